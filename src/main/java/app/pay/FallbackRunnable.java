/*
 * When run, checks whether the pay activity has been created, and if it has not, logs that. With
 * the SDK config enabled, it then marks the state started and passes the current network type name
 * to the result callback, which stores it and wakes the waiting thread.
 */
package app.pay;

import com.alipay.sdk.app.APayEntranceActivity;

import logging.Logger;
import state.ActivityState;
import config.SdkConfig;

public final class FallbackRunnable implements Runnable {
    public FallbackRunnable(PayContext payContext, PayResultCallback callback) {
        this.owner = payContext;
        this.callback = callback;
    }

    public void run() {
        ActivityState activityState = this.owner.state;
        // Nothing happens without state, or once the activity reports itself created.
        if (activityState == null || activityState.created) {
            return;
        }
        Logger.record(activityState, "biz", "ErrActNotCreated", "");
        if (SdkConfig.getInstance().enabled) {
            this.owner.state.started = true;
            String networkTypeName = deviceinfo.NetworkType.getNetworkTypeName();
            this.callback.onResult(networkTypeName);
        }
    }

    public final PayContext owner;
    public final APayEntranceActivity.ResultCallback callback;
}
