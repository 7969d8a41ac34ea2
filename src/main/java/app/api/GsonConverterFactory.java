/*
 * Retrofit converter factory that turns each declared request or response type into a Gson
 * TypeAdapter, looked up through TypeToken, and wraps it in GsonResponseBodyConverter or
 * GsonRequestBodyConverter. ApiClient and ApiClientInitializer each add one to their Retrofit
 * builder with the same Gson settings, so every ApiService call is decoded by the envelope logic
 * in GsonResponseBodyConverter. When gson is null, both converters receive a null adapter and
 * write or read nothing through Gson.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Gson gson = this.gson;
        // The response side needs only the adapter, since it parses from a string.
        return new GsonResponseBodyConverter(gson != null ? gson.getAdapter(TypeToken.get(type)) : null);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Gson gson = this.gson;
        // The request side also gets gson, because it needs gson to create the JsonWriter it
        // writes through.
        return new GsonRequestBodyConverter(gson, gson != null ? gson.getAdapter(TypeToken.get(type)) : null);
    }

    public GsonConverterFactory(Gson gson) {
        super();
        this.gson = gson;
    }
}
