/*
 * Sets the sampling rate of each Sentry transaction from the custom sampling context passed when
 * it starts: the tag "custom_event" forces it to be kept.
 */
package mimeTro;

import io.sentry.CustomSamplingContext;
import io.sentry.SamplingContext;
import io.sentry.SentryOptions;

/**
 * Trace sampler: keeps every transaction started with the custom "tag" "custom_event"
 * (PaymentTracker, device info), and leaves the rest to the default rate.
 */
public final class CustomEventSampler implements SentryOptions.TracesSamplerCallback {
    @Override
    public Double sample(SamplingContext samplingContext) {
        CustomSamplingContext custom = samplingContext.getCustomSamplingContext();
        // Returning null rather than 0.0 lets Sentry fall back to its configured traces rate; a
        // missing context or a different tag counts as no match.
        return custom != null && "custom_event".equals(custom.get("tag")) ? 1.0 : null;
    }
}
