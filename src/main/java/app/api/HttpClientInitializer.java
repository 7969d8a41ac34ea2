/*
 * Builds the OkHttpClient on the first read of NetworkModule.httpClient. It sets a 30-second
 * connect timeout and 10-second read and write timeouts, adds the lazily created logging
 * interceptor at full body level, and installs a custom hostname verifier.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public final class HttpClientInitializer extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

    public static final HttpClientInitializer INSTANCE = new HttpClientInitializer();

    public HttpClientInitializer() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);

        // 日志拦截器
        HttpLoggingInterceptor logging = (HttpLoggingInterceptor) NetworkModule.loggingInterceptor.getValue();
        // The level is set on the shared interceptor instance itself, so it applies wherever that
        // same object is used.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);

        builder.hostnameVerifier(new ApiHostnameVerifier());

        return builder.build();
    }
}
