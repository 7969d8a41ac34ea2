/*
 * Failure callback for a LoginDialog request that dismisses loading, then shows the throwable's
 * localized message as a short toast on the dialog's context.
 */
package app.pay2;

import android.widget.Toast;

public final class LoginFailureHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final LoginDialog dialog;

    public LoginFailureHandler(LoginDialog loginDialog) {
        super(1);
        dialog = loginDialog;
    }

    @Override
    public Object invoke(Object o) {
        // A value that is not a Throwable throws ClassCastException at this cast, so loading stays
        // up.
        invoke((Throwable) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        dialog.dismissLoading();
        Toast.makeText(dialog.getContext(), it.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
