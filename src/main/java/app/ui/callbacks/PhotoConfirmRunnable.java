/*
 * Ends TakeCameraActivity with result code -1, Activity.RESULT_OK, and returns the activity's
 * photoPath under the extra key "path" to the activity that started it.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.eltatec.cn.activity.TakeCameraActivity;

public final class PhotoConfirmRunnable implements Runnable {
   public final TakeCameraActivity activity;

   public PhotoConfirmRunnable(TakeCameraActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Hand the saved photo path back to the caller
      Intent intent = new Intent();
      // photoPath is read when run executes, not when the runnable is built.
      intent.putExtra("path", activity.photoPath);
      activity.setResult(-1, intent);
      activity.finish();
   }
}
