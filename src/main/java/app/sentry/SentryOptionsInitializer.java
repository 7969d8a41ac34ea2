package app.sentry;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.eltatec.cn.application.MyApplication;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import app.monitor.PaymentTracker;

/**
 * Sentry configuration hook for app start: sets the endpoint, user-interaction tracing,
 * screenshots and view hierarchy on events, the trace sampler, and quiet logging.
 */
public final class SentryOptionsInitializer implements Sentry.OptionsConfiguration {
    @Override
    public final void configure(SentryOptions sentryOptions) {
        SentryAndroidOptions options = (SentryAndroidOptions) sentryOptions;
        Activity activity = MyApplication.currentActivity;
        // The cast above passes null through, so this check is what fails fast, naming "options".
        Intrinsics.checkNotNullParameter(options, "options");
        options.setDsn("http://PUBLIC_KEY@203.0.113.1:60000/24");
        options.setEnableUserInteractionTracing(true);
        options.setAttachScreenshot(true);
        options.setAttachViewHierarchy(true);
        // Sampling decisions for traces are delegated to PaymentTracker's listener.
        options.setTracesSampler(PaymentTracker.emptyListener);
        options.setDebug(false);
    }
}
