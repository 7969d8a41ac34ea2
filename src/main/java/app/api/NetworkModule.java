/*
 * Holds two lazy singletons. Reading httpClient also forces loggingInterceptor, because the client
 * builder fetches it.
 */
package app.api;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NetworkModule {

    public static final Lazy loggingInterceptor =
            LazyKt.lazy(LoggingInterceptorInitializer.INSTANCE);
    public static final Lazy httpClient =
            LazyKt.lazy(HttpClientInitializer.INSTANCE);

}
