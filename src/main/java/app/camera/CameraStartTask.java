/*
 * Moves the controller's preview view to the front of its parent, then requests the process camera
 * provider and hands it to ProviderReadyRunnable once it is ready.
 */
package app.camera;

import android.view.ViewGroup;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraStartTask implements Runnable {
    public final CameraController controller;

    public final void run() {
        this.controller.previewView.getDisplay().getDisplayId();
        // The parent must be a ViewGroup; it is kept on the controller.
        this.controller.parent = (ViewGroup)this.controller.previewView.getParent();

        // Re-attach the preview as the parent's first child.
        this.controller.parent.removeView(this.controller.previewView);
        this.controller.parent.addView(this.controller.previewView, 0);

        ListenableFuture future = ProcessCameraProvider.getInstance(this.controller.context);
        // The listener runs on the main thread, as bindToLifecycle requires.
        future.addListener(new ProviderReadyRunnable(this.controller, future), ContextCompat.getMainExecutor(this.controller.context));
    }

    public CameraStartTask(CameraController controller) {
        this.controller = controller;
    }
}
