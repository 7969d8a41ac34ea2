package app.web;

import com.tencent.smtt.sdk.QbSdk;

/**
 * X5 (TBS) core set-up callback used after consent (AgreementDialog); the app needs no action on
 * either outcome, so both are ignored.
 */
public final class X5InitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
    }
}
