/*
 * Uploads the local file at path to Tencent Cloud Object Storage once an UploadOssKey with
 * temporary credentials arrives. invoke builds a transfer config, an HTTPS service for the
 * ap-shanghai region and a credential provider from the key, then starts an upload to the key's
 * bucket and object key. The result comes back through a listener, which posts a success or
 * failure runnable on DeepFaceActivity's UI thread. On success that runnable also gets the
 * onUpload callback. Nothing is posted if the presenter no longer holds the activity.
 */
package app.video;

import android.content.Context;

import com.eltatec.cn.activity.DeepFaceActivity;
import com.eltatec.cn.model.bean.UploadOssKey;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CosUploadAction extends Lambda implements Function1 {
    public final DeepFacePresenter presenter;
    public final String path;
    public final Function1<String, Unit> onUpload;

    public Object invoke(Object value) {
        invoke((UploadOssKey) value);
        return Unit.INSTANCE;
    }

    /**
     * A new service and transfer manager are built on every call, so each key received starts its
     * own upload.
     */
    public final void invoke(final UploadOssKey ossKey) {
        Intrinsics.checkNotNullParameter(ossKey, "ossKey");
        TransferConfig transferConfig = (new TransferConfig.Builder()).build();
        CosXmlServiceConfig serviceConfig = (new CosXmlServiceConfig.Builder()).setRegion("ap-shanghai").isHttps(true).builder();
        // The presenter's held object is used as the Android Context. checkNotNull throws if it
        // has already been cleared, and then no upload starts.
        Object context = this.presenter.ref.get();
        Intrinsics.checkNotNull(context);
        // Whenever the SDK asks for new credentials, the provider builds them from the captured
        // ossKey, so a refresh reuses the same temporary secret and token with a new expiry.
        BasicLifecycleCredentialProvider credentialProvider = new BasicLifecycleCredentialProvider() {
            public QCloudLifecycleCredentials fetchNewCredentials() {
                String tmpSecretId = ossKey.getTmpSecretId();
                String tmpSecretKey = ossKey.getTmpSecretKey();
                String sessionToken = ossKey.getSessionToken();
                // temporary credentials are treated as valid for 30 minutes from now (in seconds)
                long expiredTime = (System.currentTimeMillis() / 1000) + 1800L;
                return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, expiredTime);
            }
        };

        CosXmlService cosXmlService = new CosXmlService((Context)context, serviceConfig, credentialProvider);
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = ossKey.getBucketName();
        String cosPath = ossKey.getKey();
        // The last argument is null, so no upload ID is passed; path is the local source file.
        final COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, path, null);
        // The presenter and callback are copied into finals so the anonymous listener can capture
        // them.
        final DeepFacePresenter owner = this.presenter;
        final Function1<String, Unit> callback = this.onUpload;
        CosXmlResultListener cosXmlResultListener = new CosXmlResultListener() {
            public final void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(result, "result");
                // The generic result is cast to the upload task's own result type, which is what
                // UploadResultRunnable receives.
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult)result;
                DeepFaceActivity activity = (DeepFaceActivity)owner.ref.get();
                if (activity != null) {
                    activity.runOnUiThread(new UploadResultRunnable(owner, callback, cosxmlResult));
                }

            }

            // A client exception takes precedence. Otherwise the service exception must be
            // non-null, and checkNotNull throws if both are null.
            public final void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                Intrinsics.checkNotNullParameter(request, "request");
                DeepFaceActivity activity;
                if (clientException != null) {
                    clientException.printStackTrace();
                    activity = (DeepFaceActivity)owner.ref.get();
                    if (activity != null) {
                        activity.runOnUiThread(new CosClientErrorRunnable(owner, clientException));
                    }
                } else {
                    Intrinsics.checkNotNull(serviceException);
                    serviceException.printStackTrace();
                    activity = (DeepFaceActivity)owner.ref.get();
                    if (activity != null) {
                        activity.runOnUiThread(new CosServiceErrorRunnable(owner, serviceException));
                    }
                }

            }
        };
        cosxmlUploadTask.setCosXmlResultListener(cosXmlResultListener);
    }

    /**
     * onUpload is stored with a narrowed generic type. Within this class it is used only when it
     * is handed to UploadResultRunnable after a successful upload.
     */
    public CosUploadAction(DeepFacePresenter presenter, String path, Function1<? super String, Unit> onUpload) {
        super(1);
        this.presenter = presenter;
        this.path = path;
        this.onUpload = (Function1<String, Unit>) onUpload;
    }
}
