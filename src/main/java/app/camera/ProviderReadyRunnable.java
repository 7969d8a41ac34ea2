/*
 * Runs on the main thread when the provider future completes: stores the provider, picks the front
 * lens and starts the camera, or shows a short toast if any step throws.
 */
package app.camera;

import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProviderReadyRunnable implements Runnable {
    public final CameraController controller;
    public final ListenableFuture future;

    public final void run() {

        try {
            // get does not block here, as the listener fires after completion; it throws if the
            // future failed.
            this.controller.cameraProvider = (ProcessCameraProvider)this.future.get();
            controller.lensFacing = CameraSelector.LENS_FACING_FRONT;
            controller.startCamera();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(controller.context, "相机不可用，请使用系统相机或从相册中选择照片", Toast.LENGTH_SHORT).show();
        }

    }

    public ProviderReadyRunnable(CameraController controller, ListenableFuture future) {
        this.controller = controller;
        this.future = future;
    }
}
