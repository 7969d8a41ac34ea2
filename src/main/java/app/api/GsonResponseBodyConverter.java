/*
 * Decodes every response body by reading it as a string and unwrapping a JSON envelope keyed by
 * "code" and "data" before handing the payload to the Gson adapter. Server-side failures become
 * ApiException, so Retrofit callers receive them as thrown errors rather than values. A body that
 * is not a JSON object, or a "code" that is not an integer, raises JSONException, which escapes
 * unwrapped.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import retrofit2.Converter;

import org.json.JSONException;
import org.json.JSONObject;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final TypeAdapter<T> adapter;

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody)value;
        Intrinsics.checkNotNullParameter(body, "value");
        Object parsed;
        // string() reads the whole body into memory, so the body cannot be read again afterwards.
        String res = body.string();

        try {
            JSONObject json = new JSONObject(res);
            // This check comes before any look at "code", so a "false" value here throws even when
            // code is 0.
            if (json.has("isValidCodeLogin") && Intrinsics.areEqual("false", json.getString("isValidCodeLogin"))) {
                throw new ApiException(json.getString(""));
            } else {
                Object result;
                if (json.has("code")) {
                    json.getInt("code");
                    // For example, {"code":0,"data":[1,2]} parses "[1,2]",
                    // {"code":0,"data":{"a":1}} parses "{"a":1}", and a primitive or null data
                    // value parses the whole object instead.
                    if (json.getInt("code") == 0) {
                        if (!json.has("data")) {
                            // With no "data" key, the raw JSON text is returned as a String, not
                            // run through the adapter.
                            result = json.toString();
                        } else if (json.optJSONArray("data") != null) {
                            if (this.adapter != null) {
                                parsed = this.adapter.fromJson(json.getJSONArray("data").toString());
                            } else {
                                parsed = null;
                            }

                            result = parsed;
                        } else if (json.optJSONObject("data") != null) {
                            if (this.adapter != null) {
                                parsed = this.adapter.fromJson(json.getJSONObject("data").toString());
                            } else {
                                parsed = null;
                            }

                            result = parsed;
                        } else {
                            if (this.adapter != null) {
                                parsed = this.adapter.fromJson(json.toString());
                            } else {
                                parsed = null;
                            }

                            result = parsed;
                        }
                    } else {
                        // Code 500 is mapped to a fixed "login expired, please log in again"
                        // message, whatever "msg" says.
                        if (json.getInt("code") == 500) {
                            throw new ApiException("登录过期请重新登录");
                        }

                        if (json.has("msg")) {
                            json.getString("msg");
                            throw new ApiException(json.getString("msg"));
                        }

                        // Any other nonzero code without "msg" closes the body and yields null
                        // instead of throwing.
                        body.close();
                        result = null;
                    }
                } else {
                    // Bodies with no "code" key at all are treated as the payload itself.
                    if (this.adapter != null) {
                        parsed = this.adapter.fromJson(json.toString());
                    } else {
                        parsed = null;
                    }

                    result = parsed;
                }

                return result;
            }
        } catch (JSONException e) {
            // The cast inside rethrow is erased, so the checked JSONException leaves without a
            // wrapper or a throws clause; the returned type only lets this line read as a throw.
            throw GsonResponseBodyConverter.<RuntimeException>rethrow(e);
        }
    }

    public GsonResponseBodyConverter(TypeAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    // 不包装地重新抛出受检异常
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
