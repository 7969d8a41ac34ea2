// Stand-in for com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider (Tencent COS SDK, not
// served): keeps the credentials from fetchNewCredentials() and fetches again once they expire.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    /**
     * Declares no QCloudClientException, while the SDK's abstract method may throw one.
     */
    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    @Override
    public synchronized QCloudCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
