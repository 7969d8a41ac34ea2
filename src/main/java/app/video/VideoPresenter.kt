/*
 * Drives one video page: it plays the fragment's video when the player is ready and loops it at
 * the end, and it downloads the clip to the shared DCIM/video folder. Every reach into the
 * fragment goes through ref.get(), which can be null once the page is gone. Downloads pass three
 * gates in order: login, member status 1 and storage permission. A failed gate opens a login, VIP
 * or permission dialog instead.
 */
package app.video

import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.job.SoftRefHolder
import app.camera.HttpDownloader
import app.model.LazyRepository
import ralleRia.UserInfo2
import app.pay2.VipDialog
import app.pay2.LoginDialog
import app.pay2.TipsDialog
import com.eltatec.cn.R
import com.eltatec.cn.activity.VideoActivity
import com.eltatec.cn.application.MyApplication
import com.eltatec.cn.fragment.VideoFragment
import com.eltatec.cn.widget.IjkVideoView
import java.io.File
import kotlinx.android.synthetic.main.fragment_video.iv_cover
import kotlinx.android.synthetic.main.fragment_video.video
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPresenter(v: VideoFragment) : SoftRefHolder<VideoFragment>(v), IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener {
    var videoId = 0
    @JvmField var isCollected = false
    /**
     * Created on first use from the fragment's activity; the !! throws if the fragment is already
     * gone at that moment.
     */
    private val progressDialog by lazy { LoginDialog(ref.get()!!.requireActivity()) }
    var videoUrl = ""
    /**
     * Held as a Lazy object rather than a delegate, so callers must read repository.value to get
     * the instance.
     */
    val repository = lazy { LazyRepository() }
    val alertDialog: VipDialog by lazy { VipDialog(ref.get()!!.requireActivity()) }
    /**
     * Shows the dialog at most once at a time and returns the login state, so callers can just
     * stop when it is false.
     */
    fun checkReadyAndShowDialog(): Boolean {
        if (!UserInfo2.INSTANCE.isLogin && !progressDialog.isShowing) {
            progressDialog.show()
        }
        return UserInfo2.INSTANCE.isLogin

    }

    fun startDownload() {
        if (checkReadyAndShowDialog()) {
            // Only memberStatus 1 may download; any other value, such as 0, opens the VIP dialog
            // at the else branch below.
            if (UserInfo2.INSTANCE.memberStatus == 1) {
                if(hasStoragePermissions()){
                    ref.get()?.showToast("开始下载")
                    val saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "video"
                    val f = File(saveDir)
                    if (!f.exists()) {
                        f.mkdirs()
                    }
                    // Naming by epoch milliseconds gives names like 1234567890123.mp4; a clash
                    // only happens within the same millisecond, and the delete clears that stale
                    // file first.
                    val outputFile = File(saveDir, System.currentTimeMillis().toString() + ".mp4")
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    outputFile.createNewFile()
                    // The downloader is a shared instance, made here on first use and reused for
                    // later downloads.
                    if (HttpDownloader.instance == null) {
                        HttpDownloader.instance = HttpDownloader()
                    }
                    HttpDownloader.instance!!.download(
                        videoUrl,
                        outputFile.absolutePath,
                        object : HttpDownloader.DownloadCallback {
                            override fun onProgress(progress: Int) {

                            }

                            override fun onFailure() {
                                // A failed download leaves no broken video in the gallery folder.
                                outputFile.delete()
                                // The fragment is looked up again inside the job, so no toast
                                // appears if the page closed during the download.
                                ref.get()?.launchJob {
                                    ref.get()?.showToast("下载失败")
                                }

                            }

                            override fun onSuccess() {
                                // Scanning the saved file lets it show up in the device gallery;
                                // the app's context does it, as the page may be gone by now.
                                MediaScannerConnection.scanFile(
                                    MyApplication.instance, arrayOf(
                                        outputFile.absolutePath
                                    ), null, ScanCompletedListener()
                                )
                                ref.get()?.launchJob {
                                    ref.get()?.showToast("下载完成")
                                }
                            }

                        })
                }else{
                    // The block passed to the dialog asks for both storage permissions under
                    // request code 222; the grant result comes back to the activity, and the user
                    // must tap download again.
                    TipsDialog(ref.get()!!.requireActivity()) {
                        val permissionList: ArrayList<String> =
                            ArrayList()
                        permissionList.add("android.permission.READ_EXTERNAL_STORAGE")
                        permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                        ActivityCompat.requestPermissions(
                            ref.get()!!.requireActivity(), permissionList.toTypedArray(), 222
                        )
                    }.apply {
                        tipsText = "获取储存权限：是为了制作好的视频用户保存本地相册"
                    }.show()
                }
            } else {
                // Guarded so repeated taps do not stack VIP dialogs.
                if (!alertDialog.isShowing) {
                    alertDialog.show()
                }
            }
        }

    }

    fun hasStoragePermissions(): Boolean {
        // Both checks use the fragment's activity, so this throws if called after the fragment is
        // released.
        val readPermission = ContextCompat.checkSelfPermission(ref.get()!!.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")
        // The write permission is only checked once the read permission is granted
        return readPermission == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(ref.get()!!.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Setting looping here means the first playback ends once, and later ones repeat without
     * another callback.
     */
    override fun onCompletion(mp: IMediaPlayer?) {
        mp?.isLooping = true
        mp?.start()
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        // Playback is held until the checks below decide whether this page may start the video.
        mp?.pause()
        ref.get()?.apply {
            iv_cover.visibility = View.GONE
            // Starts only if the page is not paused, the view still exists, and either sequence is
            // 0 or VideoActivity is the current activity.
            if (!isPaused && video != null && (UserInfo2.sequence == 0 || MyApplication.currentActivity is VideoActivity)) {
                video.start()
            }
        }


    }

}
