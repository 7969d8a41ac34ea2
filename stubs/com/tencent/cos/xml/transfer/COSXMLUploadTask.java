// Stand-in for com.tencent.cos.xml.transfer.COSXMLUploadTask (Tencent COS SDK cos-android, not served).
// Uploads the file on a worker thread to the stand-in server: PUT <baseUrl>upload/<cosPath> with the
// temporary keys (header x-cos-security-token = session token, Authorization names the secret id),
// the server answering the envelope {code, msg, data:{key, url}}. The listener is called on the
// worker thread, as the SDK does, once the upload has ended and a listener is set.
package com.tencent.cos.xml.transfer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.network.config.RequestConfig;

public class COSXMLUploadTask {
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private CosXmlResultListener listener;
    private boolean finished;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    /**
     * bucket is dropped: every upload goes to the base URL's upload path instead of the bucket's
     * COS host.
     */
    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(cosPath);
        this.srcPath = srcPath;
    }

    void start() {
        Thread worker = new Thread(this::upload, "cos-upload");
        worker.setDaemon(true);
        worker.start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
            if (!finished) {
                return;
            }
        }
        deliver();
    }

    private void upload() {
        try {
            result = put();
        } catch (CosXmlServiceException e) {
            serviceException = e;
        } catch (CosXmlClientException e) {
            clientException = e;
        } catch (Exception e) {
            clientException = new CosXmlClientException(String.valueOf(e.getMessage()), e);
        }
        synchronized (this) {
            finished = true;
            if (listener == null) {
                return;
            }
        }
        deliver();
    }

    private void deliver() {
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }

    private CosXmlResult put() throws CosXmlClientException, CosXmlServiceException, IOException {
        QCloudCredentials credentials = service.getCredentialProvider() == null ? null
                : service.getCredentialProvider().getCredentials();
        if (!(credentials instanceof SessionQCloudCredentials)) {
            throw new CosXmlClientException("no temporary credentials", null);
        }
        SessionQCloudCredentials keys = (SessionQCloudCredentials) credentials;
        File file = new File(srcPath);
        if (!file.isFile()) {
            throw new CosXmlClientException("source file not found: " + srcPath, null);
        }
        StringBuilder path = new StringBuilder();
        for (String segment : request.getCosPath().split("/")) {
            if (path.length() > 0) {
                path.append('/');
            }
            path.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(RequestConfig.getBaseUrl() + "upload/" + path).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("x-cos-security-token", keys.getToken());
        // No signature is computed: the header only names the secret id, where COS expects an
        // HMAC-SHA1 signature of the request.
        connection.setRequestProperty("Authorization", "q-sign-algorithm=sha1&q-ak=" + keys.getSecretId());
        // The whole file goes in one PUT, with no multipart upload and no progress callbacks as
        // the SDK has.
        connection.setFixedLengthStreamingMode(file.length());
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        int status = connection.getResponseCode();
        InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = body == null ? "" : readAll(body);
        connection.disconnect();
        if (status >= 300) {
            throw new CosXmlServiceException(text);
        }
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
        JsonElement data = envelope.get("data");
        if (code != 0 || data == null || !data.isJsonObject()) {
            String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : text;
            throw new CosXmlServiceException(msg);
        }
        COSXMLUploadTaskResult uploaded = new COSXMLUploadTaskResult();
        uploaded.accessUrl = data.getAsJsonObject().get("url").getAsString();
        return uploaded;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
