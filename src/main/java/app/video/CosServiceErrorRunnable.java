/*
 * Reports a COS service-side failure to the user: it dismisses the presenter's loading dialog and
 * shows the exception's localized message as a toast on the activity, if that activity is still
 * available.
 */
package app.video;

import com.eltatec.cn.activity.DeepFaceActivity;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import kotlin.jvm.internal.Intrinsics;

public final class CosServiceErrorRunnable implements Runnable {
    public final DeepFacePresenter presenter;
    public final CosXmlServiceException exception;

    public CosServiceErrorRunnable(DeepFacePresenter presenter, CosXmlServiceException cosXmlServiceException) {
        this.presenter = presenter;
        this.exception = cosXmlServiceException;
    }

    @Override
    public final void run() {
        DeepFacePresenter deepFacePresenter = this.presenter;
        Throwable error = this.exception;
        Intrinsics.checkNotNullParameter(deepFacePresenter, "this$0");
        deepFacePresenter.getLoadingDialog().dismiss();
        DeepFaceActivity deepFaceActivity = deepFacePresenter.ref.get();
        if (deepFaceActivity != null) {
            String localizedMessage = error.getLocalizedMessage();
            // A null message is replaced by an empty string, so showToast always receives a
            // non-null text.
            deepFaceActivity.showToast(localizedMessage == null ? "" : localizedMessage);
        }
    }
}
