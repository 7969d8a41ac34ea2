/*
 * Works as a one-argument callback that checks its value is non-null, calls
 * MinePresenter.showLoggedOutState with the held presenter, and then closes that presenter's
 * progress dialog.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutConfirmAction extends Lambda implements Function1 {
    public final MinePresenter presenter;

    @Override
    public Object invoke(Object o) {
        // The argument's value is never used beyond the null check in onConfirm.
        onConfirm(o);
        return Unit.INSTANCE;
    }

    public final void onConfirm(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MinePresenter.showLoggedOutState(presenter);
        presenter.getProgressDialog().dismiss();
    }

    public LogoutConfirmAction(MinePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
