/*
 * Shared, stateless zero-argument function object that returns a new LoginModel on every invoke.
 */
package app.pay2;

import app.model.LoginModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoModelFactory extends Lambda<LoginModel> implements Function0<LoginModel> {
    public static final UserInfoModelFactory INSTANCE = new UserInfoModelFactory();

    public UserInfoModelFactory() {
        // The argument 0 gives the Lambda base class an arity of zero parameters.
        super(0);
    }

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }
}
