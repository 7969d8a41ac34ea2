// Stand-in for com.tencent.cos.xml.CosXmlService (Tencent COS SDK cos-android, not served): holds the
// credential provider that the transfer manager uploads with (context and config are not needed
// to upload to the stand-in server).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }
}
