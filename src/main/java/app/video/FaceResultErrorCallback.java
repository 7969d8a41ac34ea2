/*
 * Handles a failed result query: it dismisses the loading dialog and shows a fixed message asking
 * the user to retake the photo. The throwable's own text is never shown, and because retryTask is
 * not reposted, polling stops here.
 */
package app.video;

import com.eltatec.cn.activity.DeepFaceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceResultErrorCallback extends Lambda implements Function1 {
    public final DeepFacePresenter presenter;

    public FaceResultErrorCallback(DeepFacePresenter presenter) {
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
        presenter.getLoadingDialog().dismiss();
        DeepFaceActivity deepFaceActivity = presenter.ref.get();
        if (deepFaceActivity != null) {
            deepFaceActivity.showToast("出错了，可能是图片问题请重新拍摄重试！");
        }
    }
}
