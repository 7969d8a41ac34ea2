/*
 * Success callback for a LoginDialog request that passes the Login result to
 * LoginDialog.onLoginSuccess and only afterwards dismisses the loading indicator.
 */
package app.pay2;

import com.eltatec.cn.model.bean.Login;

public final class LoginFinishHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final LoginDialog dialog;

    public LoginFinishHandler(LoginDialog loginDialog) {
        super(1);
        dialog = loginDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Login) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Login it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Runs before dismissLoading, so the indicator stays up while success handling executes.
        LoginDialog.onLoginSuccess(dialog, it);
        dialog.dismissLoading();
    }
}
