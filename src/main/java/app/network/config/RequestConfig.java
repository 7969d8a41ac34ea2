package app.network.config;

import android.content.Context;

import com.eltatec.cn.application.MyApplication;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class RequestConfig implements Cloneable {
    /** The settings file: an asset of the app, and the same file on disk for the stand-in backend. */
    private static final String SETTINGS_ASSET = "settings.properties";
    private static final String SETTINGS_PATH = "src/main/assets/settings.properties";
    private static Properties settings;


    public String appKey = "";
    public String appSecret = "";
    public String deviceId = "";
    public String requestId = "";
    public String signature = "";
    public String nonce = "";
    public String userToken = "";
    public String url = "";
    public String extra = "";
    public int retryCount = 0;
    public String contentType = "";
    public long requestTime = 0L;
    public int status = 0;
    public String bodyJson = "";
    public String version = "";
    public String tag = "";
    public long expireTime = 0L;
    public int pageSize = 0;

    public static String getBaseUrl() { return get("baseUrl"); }
    public static String getAesKey() { return get("aesKey"); }
    public static String getAesIv() { return get("aesIv"); }
    public static String getAppKey() { return get("appKey"); }
    public static String getWechatAppId() { return get("wechatAppId"); }
    public static String getSentryDsn() { return get("sentryDsn"); }

    private static String get(String key) {
        return load().getProperty(key, "");
    }

    /** Reads the settings once: from the app's assets when they are there, else from SETTINGS_PATH. */
    private static synchronized Properties load() {
        if (settings != null) {
            return settings;
        }
        Properties properties = new Properties();
        try (InputStream in = open()) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            settings = properties;
        } catch (Exception ignored) {
            // Not cached, so a later call tries again.
        }
        return properties;
    }

    private static InputStream open() throws Exception {
        Context context = MyApplication.instance;
        if (context != null) {
            try {
                return context.getAssets().open(SETTINGS_ASSET);
            } catch (Exception e) {
                // Not packaged as an asset: the file on disk.
            }
        }
        return new FileInputStream(SETTINGS_PATH);
    }
}
