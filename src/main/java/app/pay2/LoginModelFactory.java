/*
 * Stateless Function0 building a new LoginModel on each invoke; PcDialog wraps INSTANCE in a lazy,
 * so each dialog creates one model.
 */
package app.pay2;

import app.model.LoginModel;

public final class LoginModelFactory extends kotlin.jvm.internal.Lambda<LoginModel>
        implements kotlin.jvm.functions.Function0<LoginModel> {
    public static final LoginModelFactory INSTANCE = new LoginModelFactory();

    public LoginModelFactory() {
        super(0);
    }

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }
}
