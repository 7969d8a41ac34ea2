/*
 * Shows an image-capture failure's message as a toast on TakeCameraActivity. The Toast API
 * requires run to execute on a thread with a Looper, such as the main thread.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;

import com.eltatec.cn.activity.TakeCameraActivity;

public final class ShowErrorToastRunnable implements Runnable {
   public final TakeCameraActivity activity;
   public final ImageCaptureException exception;

   public ShowErrorToastRunnable(TakeCameraActivity activity, ImageCaptureException exception) {
      this.activity = activity;
      this.exception = exception;
   }

   @Override
   public final void run() {
      // Duration 1 is Toast.LENGTH_LONG, and a null exception message yields a toast with no text.
      Toast.makeText(activity, exception.getMessage(), 1).show();
   }
}
