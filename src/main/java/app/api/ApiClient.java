package app.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;

import app.network.config.RequestConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class ApiClient {
    public static ApiService headApi;

    static {
        // 以延迟初始化方式创建默认的 API 实例
        kotlin.LazyKt.lazy(ApiClientInitializer.INSTANCE);
    }

    /**
     * Builds a new OkHttpClient and Retrofit service on every call, with logging and a
     * AuthHeaderInterceptor bound to the given context, and stores it in headApi; the latest call
     * replaces the previous one.
     */
    public static final ApiService getHeadApi(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike ApiClientInitializer, this builds its own client rather than the shared
        // NetworkModule one, so these timeouts and interceptors apply only here.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(RequestConfig.getBaseUrl());
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // 设置超时时间
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS);

        // 添加其他自定义配置
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) NetworkModule.loggingInterceptor.getValue();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(new AuthHeaderInterceptor(context));

        // 构建 OkHttpClient 对象
        OkHttpClient okHttpClient = clientBuilder.build();

        // 将 OkHttpClient 对象设置给客户端
        builder.client(okHttpClient);

        // 设置默认的 Gson 转换器
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
        // Keep this date pattern identical to ApiClientInitializer's so both services read and
        // write dates alike.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            GsonConverterFactory factory = new GsonConverterFactory(gson);
            builder.addConverterFactory(factory);

            ApiService service = builder.build().create(ApiService.class);
            headApi = service;

            // Only a null from build reaches this; it is reported as an uninitialized headApi.
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headApi");
                throw null;
            }

            return service;
        }
    }
}
