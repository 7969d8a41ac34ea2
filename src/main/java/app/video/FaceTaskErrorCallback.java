/*
 * Handles a failure by showing the throwable's localized message as a toast, if the activity is
 * still available, and then dismissing the presenter's loading dialog.
 */
package app.video;

import com.eltatec.cn.activity.DeepFaceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceTaskErrorCallback extends Lambda implements Function1 {
    public final DeepFacePresenter presenter;

    public FaceTaskErrorCallback(DeepFacePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        DeepFaceActivity deepFaceActivity = this.presenter.ref.get();
        if (deepFaceActivity != null) {
            String localizedMessage = th.getLocalizedMessage();
            // getLocalizedMessage can be null, so an empty string is shown instead.
            if (localizedMessage == null) {
                localizedMessage = "";
            }
            deepFaceActivity.showToast(localizedMessage);
        }
        // Runs even when the activity is gone, so the dialog is closed in both cases.
        this.presenter.getLoadingDialog().dismiss();
    }
}
