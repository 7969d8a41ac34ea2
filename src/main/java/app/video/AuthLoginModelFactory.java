/*
 * Stateless factory that returns a new LoginModel on each invoke. AuthPresenter hands it to a lazy
 * delegate, so the presenter's model is created once, on first access.
 */
package app.video;

import app.model.LoginModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthLoginModelFactory extends Lambda<LoginModel> implements Function0<LoginModel> {
    public static final AuthLoginModelFactory INSTANCE = new AuthLoginModelFactory();

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }

    public AuthLoginModelFactory() {
        super(0);
    }
}
