/*
 * Handles an ID-check response for AuthPresenter. It first dismisses the loading dialog. On a
 * valid result it shows a success toast and finishes the activity; otherwise it shows the result's
 * error message and leaves the activity open.
 */
package app.video;

import com.eltatec.cn.activity.AuthActivity;
import com.eltatec.cn.model.bean.CheckIdResult;

import app.pay2.LoadingDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AuthResultHandler extends Lambda implements Function1 {
    public final AuthPresenter presenter;

    public AuthResultHandler(AuthPresenter authPresenter) {
        super(1);
        this.presenter = authPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((CheckIdResult) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(CheckIdResult checkIdResult) {
        Intrinsics.checkNotNullParameter(checkIdResult, "it");
        ((LoadingDialog) this.presenter.loadingDialog.getValue()).dismiss();
        // Each branch reads the held activity again, and checkNotNull throws if it has been
        // cleared, so the toast and finish run only while the activity is alive.
        if (checkIdResult.isValid()) {
            Object activity = this.presenter.ref.get();
            Intrinsics.checkNotNull(activity);
            ((AuthActivity) activity).showToast("提交成功、等待审核！");
            Object activity2 = this.presenter.ref.get();
            Intrinsics.checkNotNull(activity2);
            ((AuthActivity) activity2).finish();
            return;
        }
        Object activity3 = this.presenter.ref.get();
        Intrinsics.checkNotNull(activity3);
        ((AuthActivity) activity3).showToast(checkIdResult.getErrorMsg());
    }
}
