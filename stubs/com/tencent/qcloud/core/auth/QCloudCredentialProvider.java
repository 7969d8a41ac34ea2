// Stand-in for com.tencent.qcloud.core.auth.QCloudCredentialProvider (Tencent COS SDK, not served).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    /**
     * Declares no QCloudClientException and has no refresh(), unlike the SDK interface.
     */
    QCloudCredentials getCredentials();
}
