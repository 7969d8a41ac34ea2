/*
 * Builds the default ApiService that ApiClient's static block passes to lazy, so it runs at most
 * once and only on first use. It pairs the base URL from RequestConfig with the shared client held
 * in NetworkModule.httpClient, unlike getHeadApi, which builds a fresh client with an auth
 * interceptor. Responses and requests go through GsonConverterFactory, whose Gson uses the
 * "yyyy-MM-dd HH:mm:ss" date format and writes null fields instead of dropping them.
 */
package app.api;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import app.network.config.RequestConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ApiClientInitializer extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiClientInitializer INSTANCE = new ApiClientInitializer();

    @Override
    public final ApiService invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(RequestConfig.getBaseUrl());

        OkHttpClient okHttpClient = (OkHttpClient) NetworkModule.httpClient.getValue();
        // A null from the lazy client fails here with the message "client == null" rather than
        // later inside Retrofit.
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.client(okHttpClient);

        Gson gson = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }

        GsonConverterFactory factory = new GsonConverterFactory(gson);
        builder.addConverterFactory(factory);
        return builder.build().create(ApiService.class);
    }

    public ApiClientInitializer() {
        // The 0 is the arity Lambda records, matching the no-argument invoke of Function0.
        super(0);
    }
}
