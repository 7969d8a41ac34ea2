/*
 * Passes a compound button's checked-state change at one list position on to the
 * ProcessTypeAdapter's itemClickListener.
 */
package adapters;

import android.widget.CompoundButton;

import com.eltatec.cn.adapter.ProcessTypeAdapter;

public final class ProcessTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final ProcessTypeAdapter adapter;
   public final int position;

   public ProcessTypeCheckedListener(ProcessTypeAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * The argument order differs from the click adapters: the checked flag comes second and the
    * position third, so switching item 3 on sends (button, 1, 3).
    */
   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // The checked state is passed on as 1 or 0
      adapter.itemClickListener.invoke(button, isChecked ? 1 : 0, position);
   }
}
