package app.api;

import OO0o0u235OO0o0u6b0u235.O0ooou177O0ooou640u177_2;

import android.text.TextUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * This is the Logger for the interceptor built in NetworkModule$1. It receives each line that
 * interceptor emits.
 */
public final class NetworkModule$1$1 implements HttpLoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
        // 跳过常见的响应头行
        if (O0ooou177O0ooou640u177_2.O0ooŵO0ooॷŵ(message, "Accept-Charset", 0, false, 6) != -1
                || O0ooou177O0ooou640u177_2.O0ooŵO0ooॷŵ(message, "Date:", 0, false, 6) != -1
                || O0ooou177O0ooou640u177_2.O0ooŵO0ooॷŵ(message, "Transfer-Encoding", 0, false, 6) != -1
                || O0ooou177O0ooou640u177_2.O0ooŵO0ooॷŵ(message, "Connection:", 0, false, 6) != -1
                || O0ooou177O0ooou640u177_2.O0ooŵO0ooॷŵ(message, "Access-Control-Allow-", 0, false, 6) != -1) {
            // If any of the five checks gives something other than -1, the message stops here,
            // before anything below runs.
            return;
        }
        TextUtils.isEmpty(message);
    }
}
