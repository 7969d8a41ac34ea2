/*
 * Configures Sentry for Android: takes the DSN from RequestConfig, enables user-interaction
 * tracing, leaves screenshots and view hierarchies out of events, samples traces with
 * PaymentTracker's sampler and turns off debug output.
 */
package app.pay2;

import io.sentry.android.core.SentryAndroidOptions;

import app.network.config.RequestConfig;
import mimeTro.PaymentTracker;

/**
 * 配置初始化
 */
public final class SentryOptionsConfigurer implements io.sentry.Sentry.OptionsConfiguration<SentryAndroidOptions> {

    @java.lang.Override()
    public final void configure(SentryAndroidOptions options) {
        options.setDsn(RequestConfig.getSentryDsn());
        options.setEnableUserInteractionTracing(true);
        options.setAttachScreenshot(false);
        options.setAttachViewHierarchy(false);
        options.setTracesSampler(PaymentTracker.customEventSampler);
        options.setDebug(false);
    }
}
