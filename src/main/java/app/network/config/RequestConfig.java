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
    public static final String SETTINGS_ASSET = "settings.properties";
    public static final String SETTINGS_PATH = "src/main/assets/settings.properties";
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

    public static String get(String key) {
        return load().getProperty(key, "");
    }

    /** Reads the settings once: from the app's assets when the application context is there, else from SETTINGS_PATH. */
    public static synchronized Properties load() {
        if (settings != null) {
            return settings;
        }
        Properties properties = new Properties();
        Context context = MyApplication.instance;
        try (InputStream in = context != null ? context.getAssets().open(SETTINGS_ASSET) : new FileInputStream(SETTINGS_PATH)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            settings = properties;
        } catch (Exception e) {
            try (InputStream in = new FileInputStream(SETTINGS_PATH)) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                settings = properties;
            } catch (Exception ignored) {
                // Not cached, so a later call tries again.
            }
        }
        return properties;
    }
}
