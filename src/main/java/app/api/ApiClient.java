package app.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import retrofit2.Retrofit;

public final class ApiClient {
    public static ApiService headApi;

    static {
        // 以延迟初始化方式创建默认的 API 实例
        O0oo0u174O0oo0u1009u174.oOooOu119oOooOu1051u119_2.oOOooşoOOooವş(ApiClientInitializer.INSTANCE);
    }

    /**
     * Builds a new OkHttpClient and Retrofit service on every call, with logging and a
     * ContextInterceptor bound to the given context, and stores it in headApi; the latest call
     * replaces the previous one.
     */
    public static final ApiService getHeadApi(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike ApiClientInitializer, this builds its own client rather than the shared
        // NetworkModule one, so these timeouts and interceptors apply only here.
        Lazy httpClientLazy = NetworkModule.httpClient;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.oOooOęoOooOၑę();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // 设置超时时间
        clientBuilder.oOooOęoOooOၑę(30, TimeUnit.SECONDS);
        clientBuilder.oOoooĚoOoooюĚ(10, TimeUnit.SECONDS);
        clientBuilder.OOo0ŻOOo0૭Ż = OOOou241OOOou107u241.oOoOu15eoOoOue53u15e.oOoooĚoOoooюĚ(10, TimeUnit.SECONDS);

        // 添加其他自定义配置
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) NetworkModule.loggingInterceptor.getValue();
        loggingInterceptor.getClass();
        O0ooOu22cO0ooOu848u22c.O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę(4, "level");
        loggingInterceptor.oOoooĚoOoooюĚ = 4;
        clientBuilder.oOoOŞoOoO๓Ş.add(loggingInterceptor);
        clientBuilder.oOoOŞoOoO๓Ş.add(new ContextInterceptor(context));

        // 构建 OkHttpClient 对象
        OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);

        // 将 OkHttpClient 对象设置给客户端
        builder.oOoooĚoOoooюĚ = okHttpClient;

        // 设置默认的 Gson 转换器
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd hh:mm:ss")
                .serializeNulls()
                .create();
        // Keep this date pattern identical to ApiClientInitializer's so both services read and
        // write dates alike.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            GsonConverterFactory factory = new GsonConverterFactory(gson);
            builder.oOOooşoOOooವş.add(factory);

            ApiService service = (ApiService) builder.build().oOoooĚoOoooюĚ();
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
