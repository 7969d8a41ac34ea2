// Stand-in for com.tencent.qcloud.core.auth.SessionQCloudCredentials (Tencent COS SDK, not served):
// temporary keys (secret id, session token; the secret key signs nothing here) valid until
// expiredTime (seconds).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String token;
    private final long expiredTime;

    /**
     * secretKey is dropped, so there is no getSecretKey() here, unlike the SDK class.
     */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.secretId = secretId;
        this.token = token;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime;
    }
}
