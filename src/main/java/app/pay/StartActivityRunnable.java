/*
 * Launches the pay intent from the PayContext's activity, or from the state's context when that
 * activity is null. A launch that throws is logged and reported, and the waiting thread is woken
 * with the result set to "scheme_failed".
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

public final class StartActivityRunnable implements Runnable {
    public StartActivityRunnable(PayContext payContext, Intent targetIntent,
            Object lockObject) {
        this.context = payContext;
        this.intent = targetIntent;
        this.lock = lockObject;
    }

    public void run() {
        try {
            Activity activity = this.context.activity;
            if (activity != null) {
                activity.startActivity(this.intent);
                return;
            }
            Logger.record(this.context.state, "biz", "ErrActNull2", "");
            // This fallback is reached only after logging that the activity was null; if this
            // context is null too, nothing is started and nothing is notified.
            Context applicationContext = this.context.state.context;
            if (applicationContext != null) {
                applicationContext.startActivity(this.intent);
            }
        } catch (Throwable exception) {
            Logger.error(this.context.state, "biz", "ErrActEx2", exception);
            PayContext payContext = this.context;
            ErrorReporter.report(payContext.activity, payContext.state, "startActivityEx");
            synchronized (this.lock) {
                try {
                    // The result is set inside the lock and before notify, so the waiter reads it
                    // when it wakes.
                    this.context.result = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable ex) {
                    Logger.error(this.context.state, "biz", "BSAResultEx", ex);
                }
            }
        }
    }

    public final Intent intent;
    public final Object lock;
    public final PayContext context;
}
