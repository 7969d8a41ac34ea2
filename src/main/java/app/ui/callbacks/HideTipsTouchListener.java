/*
 * Hides MainActivity's tips frame on any touch by setting it to 8, View.GONE, so the frame also
 * stops taking layout space.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.MainActivity;

public final class HideTipsTouchListener implements View.OnTouchListener {
   public final MainActivity activity;

   public HideTipsTouchListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ((FrameLayout) activity._$_findCachedViewById(R.id.fl_tips)).setVisibility(8);
      // Returning true consumes every event, the first down included, so the attached view's own
      // touch handling and click listeners never run.
      return true;
   }
}
