package app.pay2;

import app.model.LoginModel;

/**
 * Same body as ModelFactory. PcDialog passes this shared INSTANCE to its model holder.
 */
public final class LoginModelFactory extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2<LoginModel>
        implements O0oOu227O0oOu27cu227.oOooOu119oOooOu1051u119_2<LoginModel> {
    public static final LoginModelFactory INSTANCE = new LoginModelFactory();

    public LoginModelFactory() {
        super(0);
    }

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }
}
