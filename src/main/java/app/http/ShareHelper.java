/*
 * Fetches a URL on a background FetchThread and posts the outcome to a Handler as a Message. Text
 * fetches go over HTTPS and carry the body under "result"; image downloads carry the bytes under
 * "imgdata"; Message.what holds the mode so the handler can tell them apart. Errors and non-200
 * text responses post nothing, so the handler receives no message for them.
 */
package app.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;



public final class ShareHelper {
    public static LoadCallback callback;
    public static IWXAPI api;
    public static String wechatAppId = "";

    public static final class FetchThread extends Thread {
        public Handler handler;
        /**
         * Starts as MODE_TXT; set it to MODE_IMAGE before start() for a byte download.
         */
        public int mode;

        public String url;

        public FetchThread(Handler _handler, String _url) {
            this.handler = _handler;
            this.url = _url;
            this.mode = MODE_TXT;
        }

        @Override
        public void run() {
            if (mode == MODE_IMAGE) {
                try {
                    // A status of 300 or more yields null, which is still posted as the payload.
                    byte[] imgBytes = downloadBytes(url);
                    Message msg = Message.obtain();
                    msg.what = this.mode;
                    Bundle data = new Bundle();
                    data.putByteArray("imgdata", imgBytes);
                    msg.setData(data);
                    this.handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                URL urlo = new URL(this.url);
                HttpsURLConnection conn = (HttpsURLConnection) urlo.openConnection();
                conn.setAllowUserInteraction(false);
                conn.setInstanceFollowRedirects(true);
                conn.setRequestMethod("GET");
                conn.connect();
                int responseCode = conn.getResponseCode();
                // Only a 200 response posts a message; any other code ends the thread with nothing
                // sent.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream ins = conn.getInputStream();

                    StringBuilder sb = null;
                    String line = null;
                    // The body is read as UTF-8; line breaks become \n, a trailing \n is always
                    // added, and an empty body gives "".
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(ins, StandardCharsets.UTF_8), 8);
                    sb = new StringBuilder();
                    while ((line = buffer.readLine()) !=null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                    ins.close();
                    String cacheBuff = sb.toString();

                    Message msg = Message.obtain();
                    msg.what = this.mode;
                    Bundle data = new Bundle();
                    data.putString("result", cacheBuff);
                    msg.setData(data);
                    this.handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }


        /**
         * Reads the whole body into memory in 1024-byte reads over a plain HttpURLConnection, so
         * both http and https URLs work; getResponseCode opens the connection.
         */
        public static byte[] downloadBytes(String url) throws IOException {
            byte[] imgdata = null;
            URL imgUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imgUrl.openConnection();
            int responCode = connection.getResponseCode();
            // Any status of 300 or more returns null instead of throwing, for example a 404 or a
            // redirect that was not followed.
            if (responCode >= 300) {
                connection.disconnect();
                return imgdata;
            }

            InputStream inStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }

            imgdata = outStream.toByteArray();
            outStream.close();
            inStream.close();
            connection.disconnect();

            return imgdata;
        }

        // Message.what values: text fetch (default) and image download.
        public static final int MODE_TXT = 4;
        public static final int MODE_IMAGE = 5;

    }
}
