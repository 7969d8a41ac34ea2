package app.api;

import android.text.TextUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * This is the Logger for the interceptor built in LoggingInterceptorInitializer. It receives each line that
 * interceptor emits.
 */
public final class HeaderSkippingLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
        // 跳过常见的响应头行
        if (message.contains("Accept-Charset")
                || message.contains("Date:")
                || message.contains("Transfer-Encoding")
                || message.contains("Connection:")
                || message.contains("Access-Control-Allow-")) {
            // A message holding any of the five headers stops here, before anything below runs.
            return;
        }
        TextUtils.isEmpty(message);
    }
}
