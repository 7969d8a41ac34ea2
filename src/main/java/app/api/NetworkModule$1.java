package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule$1 extends Lambda<HttpLoggingInterceptor> implements Function0<HttpLoggingInterceptor> {

    public static final NetworkModule$1 INSTANCE = new NetworkModule$1();

    public NetworkModule$1() {
        super(0);
    }

    @Override
    public final HttpLoggingInterceptor invoke() {
        // Uses NetworkModule$1$1 as the Logger, so every message the interceptor emits passes
        // through its header checks.
        return new HttpLoggingInterceptor(new NetworkModule$1$1());
    }
}
