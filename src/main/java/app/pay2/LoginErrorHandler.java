/*
 * Error callback for a LoginDialog request: it first closes the loading indicator, then toasts the
 * throwable's localized message on the dialog's context.
 */
package app.pay2;

import android.widget.Toast;

public final class LoginErrorHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final LoginDialog dialog;

    public LoginErrorHandler(LoginDialog loginDialog) {
        super(1);
        dialog = loginDialog;
    }

    @Override
    public Object invoke(Object o) {
        // The cast here means a non-Throwable argument fails with ClassCastException before
        // anything is dismissed.
        invoke((Throwable) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        dialog.dismissLoading();
        Toast.makeText(dialog.getContext(), it.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
