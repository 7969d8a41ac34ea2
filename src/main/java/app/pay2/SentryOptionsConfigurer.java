package app.pay2;

import io.sentry.android.core.SentryAndroidOptions;

import sentry.Sentry;
import sentry.SentryOptions;
import tracing.AppTracesSampler;

/**
 * 配置初始化
 */
public final class SentryOptionsConfigurer implements sentry.Sentry.OptionsConfiguration {

    @java.lang.Override()
    public final void configure(sentry.SentryOptions sentryOptions) {
        SentryAndroidOptions options = (SentryAndroidOptions) sentryOptions;
        options.setDsn("http://YOUR_SENTRY_PUBLIC_KEY@203.0.113.10:60000/24");
        options.setEnableUserInteractionTracing(true);
        options.setAttachScreenshot(true);
        options.setAttachViewHierarchy(true);
        options.setTracesSampler(AppTracesSampler.INSTANCE);
        options.setDebug(false);
    }
}
