/*
 * Finishes a COS upload on the caller's behalf: when run, it dismisses the presenter's loading
 * dialog and passes the uploaded object's access URL string to the supplied callback.
 */
package app.video;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Hands the uploaded file's access URL to the upload callback. */
public final class UploadResultRunnable implements Runnable {
    public final Function1 onUpload;
    public final DeepFacePresenter presenter;
    public final COSXMLUploadTask.COSXMLUploadTaskResult uploadResult;

    public UploadResultRunnable(DeepFacePresenter presenter, Function1 onUpload, COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult) {
        this.presenter = presenter;
        this.onUpload = onUpload;
        this.uploadResult = cOSXMLUploadTaskResult;
    }

    @Override
    public final void run() {
        DeepFacePresenter deepFacePresenter = this.presenter;
        Function1 callback = this.onUpload;
        CosXmlResult result = this.uploadResult;
        Intrinsics.checkNotNullParameter(deepFacePresenter, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$onUpload");
        Intrinsics.checkNotNullParameter(result, "$uploadResult");
        // The dialog is dismissed before the callback, so any dialog the callback shows afterwards
        // is not closed here.
        deepFacePresenter.getLoadingDialog().dismiss();
        String accessUrl = result.accessUrl;
        // Throws NullPointerException if the upload result carries no access URL, so the callback
        // never receives null.
        Intrinsics.checkNotNullExpressionValue(accessUrl, "uploadResult.accessUrl");
        callback.invoke(accessUrl);
    }
}
