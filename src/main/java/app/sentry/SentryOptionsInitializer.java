package app.sentry;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import app.network.config.RequestConfig;
import mimeTro.PaymentTracker;

/**
 * Sentry configuration hook for app start: sets the endpoint, user-interaction tracing, no
 * screenshots or view hierarchy of the screens (payment and account screens among them) on events,
 * the trace sampler, and quiet logging.
 */
public final class SentryOptionsInitializer implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    @Override
    public final void configure(SentryAndroidOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        options.setDsn(RequestConfig.getSentryDsn());
        options.setEnableUserInteractionTracing(true);
        options.setAttachScreenshot(false);
        options.setAttachViewHierarchy(false);
        // Sampling decisions for traces are delegated to PaymentTracker's customEventSampler.
        options.setTracesSampler(PaymentTracker.customEventSampler);
        options.setDebug(false);
    }
}
