/*
 * Turns an AppBarLayout's vertical offsets into three states and reports only changes of state to
 * subclasses through onStateChanged.
 */
package refresh;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
   /**
    * Because the state starts at 3, a first offset that is neither 0 nor the full range fires no
    * callback.
    */
   public int offsetState = 3;

   // Receives the new state: 1 expanded, 2 collapsed, 3 in between
   public abstract void onStateChanged(int state);

   @Override
   public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
      if (offset == 0) {
         if (this.offsetState != 1) {
            this.onStateChanged(1);
         }

         this.offsetState = 1;
      } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
         if (this.offsetState != 2) {
            this.onStateChanged(2);
         }

         this.offsetState = 2;
      } else {
         if (this.offsetState != 3) {
            this.onStateChanged(3);
         }

         this.offsetState = 3;
      }

   }
}
