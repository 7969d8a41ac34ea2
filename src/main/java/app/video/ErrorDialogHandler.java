/*
 * Handles a failure callback: the generic invoke casts its argument to Throwable, shows that
 * error's localized message as a toast on the presenter's fragment if one is still referenced,
 * then dismisses the progress dialog either way.
 */
package app.video;

import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.fragment.MyFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogHandler extends Lambda implements Function1 {
    public final MinePresenter presenter;

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument fails this cast before anything is shown or dismissed.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The reference may already be cleared; a null result skips only the toast.
        BaseFragment myFragment = (MyFragment) presenter.ref.get();
        if (myFragment != null) {
            myFragment.showToast(it.getLocalizedMessage());
        }
        presenter.getProgressDialog().dismiss();
    }

    public ErrorDialogHandler(MinePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
