/*
 * Turns a failure callback into user feedback: the argument is cast to Throwable, its localized
 * message is toasted on the fragment behind presenter.ref when present, and the progress dialog is
 * dismissed afterwards.
 */
package app.video;

import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.fragment.MyFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastErrorHandler extends Lambda implements Function1 {
    public final MinePresenter presenter;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A cleared reference yields null, which skips the toast but still lets the dismiss run.
        BaseFragment myFragment = (MyFragment) presenter.ref.get();
        if (myFragment != null) {
            myFragment.showToast(it.getLocalizedMessage());
        }
        presenter.getProgressDialog().dismiss();
    }

    public ToastErrorHandler(MinePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
