/*
 * Adds authentication and signing headers to each outgoing OkHttp request before passing it down
 * the chain. It first sets a timestamp, an optional bearer token from UserInfo2, the app key and
 * the installed version name. It then computes a JC-Sign header with SignUtils from part of the
 * URL, the same timestamp and, for non-multipart bodies, the AES-CBC encrypted body. That
 * encrypted body also replaces the original one. RequestConfig supplies the key, IV and app key,
 * and any failure is rethrown unchecked.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import android.content.Context;
import android.util.Base64;

import app.network.config.RequestConfig;
import app.pay.SignUtils;
import ralleRia.UserInfo2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AuthHeaderInterceptor implements Interceptor {

    public final Context context;

    public AuthHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Interceptor.Chain realChain = chain;
            Request originalRequest = realChain.request();
            Request.Builder builder = originalRequest.newBuilder();
            // The same timestamp string goes into both JC-TimeStamp and the signed text, so both
            // must come from this one value.
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            builder.header("JC-TimeStamp", currentTimeMillis);
            UserInfo2 userInfo = UserInfo2.INSTANCE;
            String token = userInfo.getAuthorization();
            // An empty token leaves out JC-Authorization entirely instead of sending "Bearer "
            // alone.
            if (token.length() > 0) {
                builder.header("JC-Authorization", "Bearer " + token);
            }
            builder.header("JC-AppKey", RequestConfig.getAppKey());
            // getPackageInfo can throw the checked NameNotFoundException, which the outer catch
            // passes on through sneakyThrow.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            builder.header("JC-AppVersion", versionName);
            Request request = realChain.request();
            RequestBody body = request.body();
            // Bodies of this type are signed from the URL and timestamp only; any other body is encrypted and signed with it.
            if (body instanceof MultipartBody) {
                String url = request.url().toString();
                StringBuilder sb = new StringBuilder("");
                // Only the URL after its first 28 characters is signed, and a shorter URL throws
                // StringIndexOutOfBoundsException out of intercept.
                String substring = url.substring(28);
                String sign = SignUtils.sign(sb.append(substring).append(currentTimeMillis).toString());
                builder.header("JC-Sign", sign);
            } else {
                String bodyString = "did not work";
                try {
                    Buffer buffer = new Buffer();
                    if (body != null) {
                        body.writeTo(buffer);
                    }
                    // A null body leaves the buffer empty, so an empty string is what gets
                    // encrypted.
                    bodyString = buffer.readUtf8();
                } catch (IOException e) {
                    // The fallback text is encrypted instead.
                }
                byte[] bytes = bodyString.getBytes(StandardCharsets.UTF_8);
                String encrypted;
                try {
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(RequestConfig.getAesIv().getBytes(StandardCharsets.UTF_8));
                    SecretKeySpec secretKeySpec = new SecretKeySpec(RequestConfig.getAesKey().getBytes(StandardCharsets.UTF_8), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    // Base64.DEFAULT inserts line breaks, and those breaks become part of both the
                    // signed text and the new request body.
                    encrypted = Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT);
                } catch (Exception e) {
                    e.getMessage();
                    // If encryption fails, the signature covers only the URL part and the
                    // timestamp, and the request is sent with an empty body.
                    encrypted = "";
                }
                String url = realChain.request().url().toString();
                StringBuilder sb2 = new StringBuilder("");
                String substring2 = url.substring(28);
                String sign = SignUtils.sign(sb2.append(substring2).append(currentTimeMillis).append(encrypted).toString());
                builder.header("JC-Sign", sign);
                MediaType mediaType = MediaType.get("application/json");
                // Whatever the original method was, the request goes out as a POST carrying the
                // Base64 ciphertext labelled as application/json.
                builder.method("POST", RequestBody.create(encrypted, mediaType));
            }
            return realChain.proceed(builder.build());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
