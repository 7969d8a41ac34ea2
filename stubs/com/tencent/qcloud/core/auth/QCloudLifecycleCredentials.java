// Stand-in for com.tencent.qcloud.core.auth.QCloudLifecycleCredentials (Tencent COS SDK, not served).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /**
     * The SDK interface also has getSignKey() and getKeyTime().
     */
    boolean isValid();
}
