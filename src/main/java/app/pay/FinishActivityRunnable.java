/*
 * Finishes the given activity when run, so the call can be scheduled as a Runnable.
 */
package app.pay;

import android.app.Activity;

public final class FinishActivityRunnable implements Runnable {
    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.finish();
    }

    public final Activity activity;
}
