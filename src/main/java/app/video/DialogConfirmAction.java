/*
 * Acts as a one-argument callback whose value is only null-checked: invoke forwards to onConfirm,
 * which calls MinePresenter.showLoggedOutState on the held presenter and then dismisses its
 * progress dialog.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogConfirmAction extends Lambda implements Function1 {
    public final MinePresenter presenter;

    @Override
    public Object invoke(Object o) {
        onConfirm(o);
        return Unit.INSTANCE;
    }

    public final void onConfirm(Object it) {
        // A null argument throws here, so neither later step runs.
        Intrinsics.checkNotNullParameter(it, "it");
        MinePresenter.showLoggedOutState(presenter);
        presenter.getProgressDialog().dismiss();
    }

    public DialogConfirmAction(MinePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
