package app.network.config;

public final class RequestConfig implements Cloneable {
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
}
