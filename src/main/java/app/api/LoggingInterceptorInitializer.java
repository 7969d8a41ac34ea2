package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorInitializer extends Lambda<HttpLoggingInterceptor> implements Function0<HttpLoggingInterceptor> {

    public static final LoggingInterceptorInitializer INSTANCE = new LoggingInterceptorInitializer();

    public LoggingInterceptorInitializer() {
        super(0);
    }

    @Override
    public final HttpLoggingInterceptor invoke() {
        // Uses HeaderSkippingLogger as the Logger, so every message the interceptor emits passes
        // through its header checks.
        return new HttpLoggingInterceptor(new HeaderSkippingLogger());
    }
}
