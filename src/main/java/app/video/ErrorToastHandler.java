/*
 * Error callback for AuthPresenter that dismisses the loading dialog, then shows the throwable's
 * localized message as a short Toast on the activity's base context.
 */
package app.video;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

import com.eltatec.cn.activity.AuthActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ErrorToastHandler extends Lambda implements Function1 {
    public final AuthPresenter presenter;

    public ErrorToastHandler(AuthPresenter authPresenter) {
        super(1);
        this.presenter = authPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        ((app.pay2.LoadingDialog) this.presenter.loadingDialog.getValue()).dismiss();
        ContextWrapper activity = (AuthActivity) this.presenter.ref.get();
        Context baseContext;
        if (activity != null) {
            baseContext = activity.getBaseContext();
        } else {
            baseContext = null;
        }
        // A cleared activity reference leaves baseContext null, which throws here instead of
        // reaching Toast.makeText.
        Intrinsics.checkNotNull(baseContext);
        Toast.makeText(baseContext, th.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
