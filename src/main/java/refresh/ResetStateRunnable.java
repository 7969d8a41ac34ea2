/*
 * Puts an XRecyclerView ArrowRefreshHeader back to STATE_NORMAL when run, so the reset can be
 * scheduled as a Runnable rather than applied at once.
 */
package refresh;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;

public final class ResetStateRunnable implements Runnable {
   public final ArrowRefreshHeader header;

   public ResetStateRunnable(ArrowRefreshHeader header) {
      this.header = header;
   }

   @Override
   public final void run() {
      this.header.setState(ArrowRefreshHeader.STATE_NORMAL);
   }
}
