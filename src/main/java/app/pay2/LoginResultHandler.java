package app.pay2;

import com.eltatec.cn.model.bean.Login;

/**
 * Success callback that only forwards the login to the dialog; unlike LoginFinishHandler it leaves
 * the loading indicator alone.
 */
public final class LoginResultHandler extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final LoginDialog dialog;

    public LoginResultHandler(LoginDialog loginDialog) {
        super(1);
        dialog = loginDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Login) o);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    public final void invoke(Login it) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(it, "it");
        LoginDialog.onLoginSuccess(dialog, it);
    }
}
