/*
 * Reports a COS client-side failure to the user: when run, it dismisses the presenter's loading
 * dialog and, if the activity can still be obtained, shows the exception's localized message as a
 * toast.
 */
package app.video;

import com.eltatec.cn.activity.DeepFaceActivity;
import com.tencent.cos.xml.exception.CosXmlClientException;

import kotlin.jvm.internal.Intrinsics;

public final class CosClientErrorRunnable implements Runnable {
    public final DeepFacePresenter presenter;
    public final CosXmlClientException exception;

    public CosClientErrorRunnable(DeepFacePresenter presenter, CosXmlClientException cosXmlClientException) {
        this.presenter = presenter;
        this.exception = cosXmlClientException;
    }

    @Override
    public final void run() {
        DeepFacePresenter deepFacePresenter = this.presenter;
        Throwable error = this.exception;
        Intrinsics.checkNotNullParameter(deepFacePresenter, "this$0");
        deepFacePresenter.getLoadingDialog().dismiss();
        // The activity reference can return null, and then no toast is shown, though the dialog
        // has already been dismissed.
        DeepFaceActivity deepFaceActivity = deepFacePresenter.ref.get();
        if (deepFaceActivity != null) {
            String localizedMessage = error.getLocalizedMessage();
            deepFaceActivity.showToast(localizedMessage == null ? "" : localizedMessage);
        }
    }
}
