/*
 * Gates a video download on the user's membership status and storage permissions, then saves the
 * URL's content as a timestamp-named .mp4 in a "video" folder under the public DCIM directory. The
 * activity is held through SoftRefHolder's ref, so each use reads ref.get() at that moment.
 * Non-members see a VipDialog. Members without both storage permissions see a TipsDialog that
 * requests them.
 */
package app.video

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.job.SoftRefHolder
import app.camera.HttpDownloader
import app.pay2.VipDialog
import app.pay2.TipsDialog
import ralleRia.UserInfo2
import com.eltatec.cn.activity.VideoActivity
import java.io.File

class DownloadHolder(v: VideoActivity) : SoftRefHolder<VideoActivity>(v) {
    /**
     * Built lazily on first use, so one VipDialog instance is reused across calls; the isShowing
     * check below keeps it from being shown twice.
     */
    private val dialog by lazy { VipDialog(ref.get()!!) }

    fun downloadVideo(videoUrl: String) {
        // Only memberStatus 1 proceeds; any other value shows the dialog and returns without
        // downloading.
        if (!(UserInfo2.INSTANCE.memberStatus == 1)) {
            if (!dialog.isShowing) {
                dialog.show()
            }
            return
        }

        if (hasStoragePermissions()) {
            ref.get()?.showToast("开始下载")

            var picturesDirectory = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
                        + File.separator +
                        "video"
            )

            if (!picturesDirectory.exists()) {
                picturesDirectory.mkdirs()
            }

            // The name is the current epoch milliseconds, e.g. 1700000000000.mp4, so two calls in
            // the same millisecond map to the same file, which is deleted and recreated.
            var videoFile = File(picturesDirectory, "${System.currentTimeMillis()}.mp4")
            if (videoFile.exists()) {
                videoFile.delete()
            }
            videoFile.createNewFile()



            // The shared HttpDownloader.instance is created on first need and reused afterwards.
            if (HttpDownloader.instance == null) {
                HttpDownloader.instance = HttpDownloader()
            }
            HttpDownloader.instance!!
                .download(videoUrl,
                    videoFile.absolutePath,
                    object : HttpDownloader.DownloadCallback {
                        override fun onFailure() {
                            ref.get()?.launchJob(0) {
                                ref.get()?.showToast("下载失败")
                            }

                        }

                        override fun onProgress(progress: Int) {
                        }

                        override fun onSuccess() {
                            // Registers the finished file with the system media index so gallery
                            // apps can list it; MediaScanListener receives the scan result.
                            MediaScannerConnection.scanFile(
                                ref.get(),
                                arrayOf(videoFile?.absolutePath),
                                null,
                                MediaScanListener()
                            )
                            ref.get()?.launchJob(0) {
                                ref.get()?.showToast("下载完成")
                            }

                        }

                    })

        } else {
            // The dialog's action requests both permissions with request code 222; nothing here
            // restarts the download, so downloadVideo must be called again.
            TipsDialog(ref.get()!!) {
                ActivityCompat.requestPermissions(
                    ref.get()!!, arrayListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).toTypedArray(), 222
                )
            }.also {
                it.tipsText = "获取储存权限：是为了制作好的视频用户保存本地相册"
            }.show()
        }


    }

    /**
     * True only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted; missing
     * either sends downloadVideo to the permission dialog.
     */
    fun hasStoragePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            ref.get()!!,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            ref.get()!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
