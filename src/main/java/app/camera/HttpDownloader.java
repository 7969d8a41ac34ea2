/*
 * Downloads a URL asynchronously with OkHttp and streams the body into the file at cachePath,
 * reporting percent progress and then onSuccess or onFailure through DownloadCallback. Apart from
 * an empty url, which fails at once on the caller's thread, callbacks run on OkHttp's background
 * threads, not the main thread.
 */
package app.camera;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.text.TextUtils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HttpDownloader {
    public static HttpDownloader instance;
    public final OkHttpClient client = new OkHttpClient();


    public final void download(final String url, final String cachePath, final DownloadCallback callback) {
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure();
            return;
        }

        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        final Request request = builder.build();
        this.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.getMessage();
                callback.onFailure();

            }

            @Override
            public void onResponse(Call call, Response response) {

                InputStream inputStream = null;
                FileOutputStream fos = null;
                byte[] buff = new byte[2048];
                try {
                    inputStream = response.body().source().inputStream();
                    // An error page (404, 500 ...) is no download: the cache file stays as it was.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, which turns progress
                    // off below.
                    long total = response.body().contentLength();
                    long sum = 0L;

                    File file = new File(cachePath);
                    // Opening the FileOutputStream truncates any existing file, so from here on a
                    // failure leaves it partial or empty.
                    fos = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);

                    int length;
                    while ((length = inputStream.read(buff)) != -1) {
                        fos.write(buff, 0, length);
                        sum += (long)length;
                        // Called once per chunk as a percent of the declared length, e.g. 512 of
                        // 2048 bytes reports 25; a body of unknown length reports none.
                        if (total > 0L) {
                            callback.onProgress((int)((float)sum * 1.0F / (float)total * 100.0F));
                        }
                    }

                    fos.flush();
                    // onSuccess runs before the streams are closed in finally; an exception it
                    // throws is reported as onFailure too.
                    callback.onSuccess();
                } catch (Exception ex) {
                    ex.getMessage();
                    callback.onFailure();
                } finally {
                    // Each stream is closed separately so a close error on one doesn't skip the
                    // other.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException closeError) {
                            closeError.getMessage();
                        }
                    }

                    if (fos != null) {
                        try {fos.close();} catch (IOException closeError) {closeError.getMessage();}
                    }


                }

            }
        });
     }

    /**
     * Receives progress as 0 to 100 while the body is written, then onSuccess or onFailure.
     */
    public interface DownloadCallback {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }
}
