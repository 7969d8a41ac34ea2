/*
 * Receives the payment result by storing the code on the shared PayContext and waking one thread
 * that waits on the shared lock object.
 */
package app.pay;

import com.alipay.sdk.app.APayEntranceActivity;

import logging.Logger;

public final class PayResultCallback implements APayEntranceActivity.ResultCallback {
    public PayResultCallback(PayContext payContext, Object lockObject) {
        this.owner = payContext;
        this.lock = lockObject;
    }

    public void onResult(String resultCode) {
        // Written before the lock is taken, so the woken thread sees it once it reacquires the
        // lock.
        this.owner.result = resultCode;
        synchronized (this.lock) {
            try {
                this.lock.notify();
            } catch (Throwable ex) {
                Logger.error(this.owner.state, "biz", "BSAResultEx", ex);
            }
        }
    }

    public final PayContext owner;
    public final Object lock;
}
