/*
 * Handles an upload failure reported to DeepFacePresenter. It closes the presenter's loading
 * dialog and, while the activity is still held, shows the error's localized message as a toast.
 */
package app.video;

import com.eltatec.cn.activity.DeepFaceActivity;
import com.eltatec.cn.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadErrorHandler extends Lambda implements Function1 {
    public final DeepFacePresenter presenter;

    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The dialog is dismissed first, even when the activity is gone, so it does not stay on
        // screen.
        this.presenter.getLoadingDialog().dismiss();
        BaseActivity activity = (DeepFaceActivity)this.presenter.ref.get();
        if (activity != null) {
            // getLocalizedMessage can return null for exceptions created without a message; the
            // value is passed to showToast unchanged.
            String message = it.getLocalizedMessage();
            activity.showToast(message);
        }

    }

    public UploadErrorHandler(DeepFacePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
