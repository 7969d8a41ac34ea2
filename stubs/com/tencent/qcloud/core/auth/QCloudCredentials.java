// Stand-in for com.tencent.qcloud.core.auth.QCloudCredentials (Tencent COS SDK cos-android, not served).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
