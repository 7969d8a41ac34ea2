/*
 * Takes one photo with CameraX and writes it to a file path supplied in the intent. reset builds a
 * CameraController over the preview view, registers this activity as its save callback and posts
 * the camera start. The shutter click writes to photoPath, and the switch click flips the lens and
 * restarts the camera. CameraX reports the outcome through onImageSaved or onError, which move
 * their work to the UI thread; onDestroy shuts down the controller's executor.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;

import java.io.File;
import java.util.LinkedHashMap;

import app.ui.callbacks.PhotoConfirmRunnable;

import app.ui.callbacks.ShowErrorToastRunnable;

import app.video.TakeCameraPresenter;

import app.camera.CameraController;
import app.camera.CameraStartTask;

import app.base.job.SoftRefHolder;

/**
 * Description: 拍照页面
 */
public final class TakeCameraActivity extends BaseActivity implements ImageCapture.OnImageSavedCallback {
    public static final int DEFAULT_MODE = 0;
    public CameraController cameraHelper;
    public final TakeCameraPresenter presenter;

    public TakeCameraActivity() {
        viewCache = new LinkedHashMap<>();
        presenter = new TakeCameraPresenter(this);
        photoPath = "";
    }

    // 页面布局资源
    @Override
    public final int getLayoutId() {
        return 2131427365;
    }

    @Override
    public final void onClickId(Integer num) {
        // Nothing happens if reset has not yet created the controller or the controller has no
        // ImageCapture. Every path through this block returns, so the lens-switch check below is
        // reached only for other ids.
        if (num != null && num.intValue() == R.id.rf_iv_take) {
            CameraController cameraController = cameraHelper;
            if (cameraController != null) {
                String photoPath = this.photoPath;
                File file = new File(photoPath);
                ImageCapture.OutputFileOptions.Builder optionsBuilder = new ImageCapture.OutputFileOptions.Builder(file);
                ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                // With lensFacing 0 the saved image is flagged as horizontally mirrored; with any
                // other value it is not.
                metadata.setReversedHorizontal(cameraController.lensFacing == 0);
                ImageCapture.OutputFileOptions outputOptions = optionsBuilder.setMetadata(metadata).build();
                ImageCapture imageCapture = cameraController.imageCapture;
                if (imageCapture != null) {
                    // CameraX delivers the result to saveCallback on the controller's executor,
                    // not on the main thread.
                    imageCapture.takePicture(outputOptions, cameraController.executor, cameraController.saveCallback);
                    return;
                }
                return;
            }
            return;
        }
        if (num == null || num.intValue() != R.id.rf_iv_camera_change) {
            return;
        }
        CameraController cameraController = cameraHelper;
        if (cameraController != null) {
            // 0 becomes 1 and any other value becomes 0; startCamera then rebinds the camera using
            // the new value.
            cameraController.lensFacing = cameraController.lensFacing == 0 ? 1 : 0;
            cameraController.startCamera();
        }
    }

    public String photoPath;

    @Override
    public final SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override
    public final void refresh() {
        setClickListeners((ImageView) findCachedView(R.id.rf_iv_take), (ImageView) findCachedView(R.id.rf_iv_camera_change));
    }

    @Override
    public final void reset() {
        String stringExtra = getIntent().getStringExtra("path");
        // A missing extra is stored as an empty string, so photoPath is never null.
        this.photoPath = stringExtra == null ? "" : stringExtra;
        PreviewView rf_view_finder = (PreviewView) findCachedView(R.id.rf_view_finder);
        CameraController cameraController = new CameraController(rf_view_finder, this);
        cameraHelper = cameraController;
        // This must be set before the start task runs, because shutter clicks pass saveCallback
        // straight to takePicture.
        cameraController.saveCallback = this;
        // View.post queues the start on the main thread, so it runs after reset returns rather
        // than inside it.
        rf_view_finder.post(new CameraStartTask(cameraController));
    }

    @Override
    public final void onDestroy() {
        // The controller's capture and analysis thread goes with the page.
        if (cameraHelper != null)
            cameraHelper.executor.shutdown();
        super.onDestroy();
    }


    @Override
    public final void onError(ImageCaptureException imageCaptureException) {
        Intrinsics.checkNotNullParameter(imageCaptureException, "exception");
        // Both callbacks run on the capture executor, so the toast is posted with runOnUiThread.
        runOnUiThread(new ShowErrorToastRunnable(this, imageCaptureException));
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
        // The photo is already written to photoPath at this point; only the follow-up step is
        // posted to the UI thread.
        runOnUiThread(new PhotoConfirmRunnable(this));
    }

    public LinkedHashMap viewCache;

    /**
     * Non-null views are cached by id; a lookup that finds nothing is not stored and is tried
     * again on the next call.
     */
    public final View findCachedView(int i) {
        View cachedView = (View) viewCache.get(Integer.valueOf(i));
        if (cachedView == null) {
            cachedView = findViewById(i);
            if (cachedView != null) {
                viewCache.put(i, cachedView);
            }
            else {
                cachedView = null;
            }
        }
        return cachedView;
    }
}
