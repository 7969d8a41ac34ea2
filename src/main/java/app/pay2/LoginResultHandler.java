/*
 * Success callback that forwards the Login result to LoginDialog.onLoginSuccess and, unlike
 * LoginFinishHandler, leaves the loading indicator as it is. WechatLoginCallback wraps it in
 * LoginMemberStatusAction.
 */
package app.pay2;

import com.eltatec.cn.model.bean.Login;

public final class LoginResultHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final LoginDialog dialog;

    public LoginResultHandler(LoginDialog loginDialog) {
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
        LoginDialog.onLoginSuccess(dialog, it);
    }
}
