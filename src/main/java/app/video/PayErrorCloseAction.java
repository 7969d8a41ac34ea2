/*
 * Handles a failed payment step: shows the throwable's localized message through the presenter's
 * showError, which also dismisses its loading dialog, then finishes the VipActivity if the
 * presenter still holds one.
 */
package app.video;

import com.eltatec.cn.activity.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayErrorCloseAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    private final VipPayPresenter presenter;

    public PayErrorCloseAction(VipPayPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public Unit invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        VipPayPresenter p = presenter;
        String message = throwable.getLocalizedMessage();
        p.showError(message);
        // ref.get() may return null once the activity is gone, and finishing is skipped in that
        // case.
        Object activity = presenter.ref.get();
        if (activity != null) {
            ((VipActivity) activity).finish();
        }
        return Unit.INSTANCE;
    }
}
