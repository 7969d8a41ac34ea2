package refresh;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;

public final class ResetStateRunnable implements Runnable {
   public final ArrowRefreshHeader header;

   public ResetStateRunnable(ArrowRefreshHeader header) {
      this.header = header;
   }

   @Override
   public final void run() {
      // Returns the header to state 0 whenever this task runs.
      this.header.setState(0);
   }
}
