/*
 * Lets the user supply a face photo, uploads it as the avatar, and starts a face fusion task that
 * pairs it with the video whose address arrives in the launching intent, while that video plays on
 * screen. A photo comes from the gallery or from TakeCameraActivity, through a permission request
 * when needed. onActivityResult turns either result into a file in cacheDir, which
 * compressAndUpload shrinks with Luban, uploads with a temporary key and then shows. The presenter
 * listens to the player and calls back into playVideo, and the lifecycle methods keep isPaused in
 * step with the player.
 */
package com.eltatec.cn.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.eltatec.cn.R
import com.eltatec.cn.application.MyApplication
import com.eltatec.cn.base.BaseActivity
import com.eltatec.cn.widget.IjkVideoView
import app.pay2.SelectFaceImgDialog
import app.image.ImageLoader
import app.model.createFaceFusionTask
import app.model.FaceTaskCallback
import app.model.getUploadTempKey
import app.model.UploadOssKeyCallback
import app.base.job.SoftRefHolder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import ralleRia.UserInfo2
import app.video.CosUploadAction
import app.video.DeepFacePresenter
import app.video.FaceTaskErrorCallback
import app.video.TaskIdCallback
import app.video.UploadErrorHandler
import app.model.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class DeepFaceActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * Empty means no face photo yet, so tv_make opens the photo dialog instead of creating a task;
     * set by reset from UserInfo2 or by a finished upload.
     */
    private var avatarUrl = ""
    private var videoUrl = ""
    /**
     * Serves as the player's prepared and completion listener, holds the loading dialog and
     * repository used by both uploads and tasks, and is what getPresenter returns.
     */
    private val presenter = DeepFacePresenter(this)
    /**
     * Starts true so a player prepared before onResume stays stopped; onResume clears it and
     * onPause sets it again.
     */
    private var isPaused = true
    /**
     * Screen width in pixels, read once on first use in playVideo.
     */
    private val displayWidth by lazy {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
    }


    override fun getLayoutId() = R.layout.layout_deep_face


    /**
     * Built on first show. The first callback picks from the gallery and the second takes a photo;
     * each acts at once if permitted or else requests permission with code 223 or 222, which
     * onRequestPermissionsResult matches to resume the same action.
     */
    private val selectFaceDialog by lazy {
        SelectFaceImgDialog(
            this,
            {
                if (presenter.hasStoragePermission()) {
                    //有相册权限跳转
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    startActivityForResult(intent, 10086)
                } else {
                    //没有相册权限申请权限
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 223
                    )
                }
            }, {
                if (presenter.hasCameraAndStoragePermission()) {
                    openCamera()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 222
                    )
                }
            }
        )
    }


    /**
     * Routes both player events to the presenter and both clickable views to onClickId.
     */
    override fun refresh() {
        (findCachedView(R.id.video) as IjkVideoView).setOnPreparedListener(presenter)
        (findCachedView(R.id.video) as IjkVideoView).setOnCompletionListener(presenter)
        setClickListeners(
            findCachedView(R.id.tv_make) as TextView,
            findCachedView(R.id.iv_add) as ImageView
        )
    }


    /**
     * Luban leaves files under 100 KB uncompressed and writes results to cacheDir; only onSuccess
     * continues, so a failed compression leaves avatarUrl unchanged.
     */
    private fun compressAndUpload(srcPath: String) {
        try {
            val compressBuilder = Luban.with(this)
                .load(srcPath)
                .ignoreBy(100)
                .setTargetDir(cacheDir.absolutePath)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        val avatarPath = file.absolutePath
                        presenter.loadingDialog.show()
                        // Three steps run on the repository: fetch a temporary upload key named
                        // after the compressed file, send any failure to UploadErrorHandler, and
                        // pass the key result to UploadOssKeyCallback, whose CosUploadAction
                        // uploads the file at avatarPath.
                        presenter.repository.value.launch(
                            { presenter.repository.value.getUploadTempKey(
                                File(avatarPath).name,
                                presenter.ref.get()!!
                            ) },
                            { UploadErrorHandler(
                                presenter
                            )(it) },
                            { UploadOssKeyCallback(
                                CosUploadAction(
                                    presenter,
                                    avatarPath
                                ) {
                                    // Runs after the upload with the value CosUploadAction
                                    // reports; it becomes the avatar used by tv_make and is
                                    // displayed in iv_user.
                                    avatarUrl = it
                                    (findCachedView(R.id.iv_user) as ImageView).visibility =
                                        View.VISIBLE
                                    ImageLoader.loadActivityImage(
                                        this@DeepFaceActivity,
                                        findCachedView(R.id.iv_user) as ImageView,
                                        avatarUrl
                                    )
                                    // Stored globally so reset shows this avatar on later launches
                                    // without another upload.
                                    UserInfo2.INSTANCE.avatarUrl = avatarUrl
                                }
                            )(it) }
                        )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
            compressBuilder.launch()
        } catch (e: Exception) {
        }

    }

    private fun openCamera() {
        // A cacheDir file name stamped with the current milliseconds, so each capture gets its own
        // file.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imagePath =
            cacheDir.absolutePath + "/IMG-${System.currentTimeMillis()}.jpg"
        val bundle = Bundle()
        // TakeCameraActivity receives the target path under "path"; onActivityResult reads the
        // same key back from the result data.
        bundle.putString("path", imagePath)
        //跳转到自定义相机
        val cameraIntent =
            Intent(
                MyApplication.currentActivity,
                TakeCameraActivity::class.java
            )
        cameraIntent.putExtras(bundle)
        // Started from MyApplication.currentActivity with code 10088, the code onActivityResult
        // checks for camera results.
        MyApplication.currentActivity.startActivityForResult(cameraIntent, 10088)
    }

    private var mWidth = 0
    private var mHeight = 0

    /**
     * Posted by the presenter once the player is prepared: fits the view to the screen width at the
     * video's aspect ratio, then plays unless the screen is paused.
     */
    fun playVideo() {
        val video = findCachedView(R.id.video) as IjkVideoView
        // Resizes only when reset found both extras. Example: a screen 1080 wide and a 1920×1080
        // video give height 1080 × 1080 / 1920 = 607 after integer division.
        if (mWidth > 0 && mHeight > 0) {
            video.layoutParams = video.layoutParams.apply { width = displayWidth; height = displayWidth * mHeight / mWidth }
        }
        // The prepared callback can arrive while the screen is paused; the flag keeps playback for
        // onResume.
        if (!isPaused) {
            video.start()
        }
    }

    override fun reset() {
        //获取用户头像并显示
        avatarUrl = UserInfo2.INSTANCE.avatarUrl
        // A stored avatar shows at once, so tv_make can create a task without a new photo.
        if (avatarUrl.isNotEmpty()) {
            (findCachedView(R.id.iv_user) as ImageView).visibility = View.VISIBLE
            ImageLoader.loadActivityImage(
                this@DeepFaceActivity,
                findCachedView(R.id.iv_user) as ImageView,
                avatarUrl
            )
        } else {
            avatarUrl = ""
        }
        // The intent supplies the video address and its size; missing width or height default to
        // 0, which playVideo treats as no resize.
        videoUrl = intent.getStringExtra("videoUrl") ?: ""

        //视频需要播放的宽高
        mWidth = intent.getIntExtra("width", 0)
        mHeight = intent.getIntExtra("height", 0)
        //设置播放视频

        (findCachedView(R.id.video) as IjkVideoView).setVideoPath(videoUrl)
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo dialog closes on any returned result, even a cancelled one with no data.
        selectFaceDialog.dismiss()
        if (requestCode == 10086) {
            //相册选取的照片
            if (data == null) {
                return
            } else {
                // The gallery returns a content URI, while Luban loads a path, so the image is
                // first copied into cacheDir.
                val originUri = data.data
                if (originUri != null) {
                    val destFilePath =
                        cacheDir.absolutePath + "/IMG-${System.currentTimeMillis()}.jpg"
                    try {
                        val input =
                            contentResolver.openInputStream(originUri)
                        val out =
                            FileOutputStream(destFilePath)
                        try {
                            // Copies in 1 KB chunks until read returns -1 at end of stream.
                            val buf = ByteArray(1024)
                            var len: Int = -1
                            while ((input!!.read(buf).also { len = it }) != -1) {
                                out.write(buf, 0, len)
                            }
                            out.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // A copy cut short is no face image: the check below then uploads nothing.
                            File(destFilePath).delete()
                        } finally {
                            try {
                                out.close()
                                input?.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Compression only starts if the copy produced a whole file. Close errors
                        // are only printed.
                        if (File(destFilePath).exists()) {
                            compressAndUpload(destFilePath)
                        }


                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

        } else if (requestCode == 10088) {
            if (data == null) {
                return
            } else {
                //相机回调
                try {
                    // Only an existing file at the path TakeCameraActivity returned goes on to
                    // compression and upload.
                    val path = data.getStringExtra("path") ?: ""
                    if (File(path).exists()) {
                        compressAndUpload(path)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

    }


    override fun getPresenter(): SoftRefHolder<*> {
        return presenter
    }

    override fun onClickId(id: Int?) {
        when (id) {
            R.id.iv_add -> {
                selectFaceDialog.show()
            }
            // A task needs both the intent's video and an uploaded avatar.
            R.id.tv_make -> {
                //还没有头像时 需要提醒用户去添加脸部照片
                if (avatarUrl.isEmpty()) {
                    selectFaceDialog.show()
                } else {
                    //创建任务
                    presenter.loadingDialog.show()
                    // createFaceFusionTask runs on the repository with the video and avatar
                    // addresses; failures go to FaceTaskErrorCallback and the result reaches
                    // TaskIdCallback through FaceTaskCallback, both acting on the presenter.
                    presenter.repository.value.launch(
                        { createFaceFusionTask(
                            presenter.repository.value,
                            videoUrl,
                            avatarUrl,
                            presenter.ref.get()!!
                        ) },
                        { FaceTaskErrorCallback(
                            presenter
                        )(it) }
                        ,
                        { FaceTaskCallback(
                            TaskIdCallback(
                                presenter
                            )
                        )(it) }
                    )

                }
            }
            else -> {
            }
        }
    }


    /**
     * Holds only views that were found, so an id missing from the layout is looked up again on
     * every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the view is still reachable.
        findCachedView(R.id.video)?.apply {
            (findCachedView(R.id.video) as IjkVideoView).release(false)
        }
        super.onDestroy()
    }


    override fun onPause() {
        isPaused = true
        (findCachedView(R.id.video) as IjkVideoView).pause()
        super.onPause()


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Permission is checked again instead of reading grantResults; if it is now held, the
        // action the dialog started continues.
        if (requestCode == 222 && presenter.hasCameraAndStoragePermission()) {
            openCamera()
        }else if (requestCode == 223 && presenter.hasStoragePermission()) {
            //跳转相册
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            startActivityForResult(intent, 10086)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Clears the flag before starting, so a later prepared callback also plays.
     */
    override fun onResume() {
        isPaused = false
        (findCachedView(R.id.video) as IjkVideoView).start()
        super.onResume()
    }


    /**
     * Looks up a view once with findViewById and afterwards returns the cached instance.
     */
    fun findCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }


}
