/*
 * Implements Sentry's options-configuration callback, whose configure method casts the options to
 * the Android subtype and reads a shared CoreDependency from a static field. The two static
 * helpers build a string by appending a long or an int to a given prefix.
 */
package androidx.appcompat.widget;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.o0OO0u1b4o0OO0u906u1b4_2;

import sentry.CoreDependency;
import sentry.SentryConfig;
import sentry.SentryOptions;

public final class O0OOou168O0OOoua9au168_2 implements SentryConfig.OptionsConfiguration {
    public static String oOoOŞoOoO๓Ş(String str, long j) {
        return str + j;
    }

    public static String oOoooĚoOoooюĚ(String str, int i) {
        return str + i;
    }

    @Override // sentry.SentryConfig.OptionsConfiguration
    public final void configure(SentryOptions sentryOptions) {
        // The cast throws ClassCastException if the options passed in are not the Android subtype.
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) sentryOptions;
        CoreDependency coreDependency = o0OO0u1b4o0OO0u906u1b4_2.oOooOęoOooOၑę;
    }
}
