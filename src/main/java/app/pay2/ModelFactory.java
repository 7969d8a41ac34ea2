/*
 * Stateless Function0 whose shared INSTANCE yields a fresh LoginModel on every invoke, so callers
 * holding it share no model state.
 */
package app.pay2;

import app.model.LoginModel;

public final class ModelFactory extends kotlin.jvm.internal.Lambda<LoginModel>
        implements kotlin.jvm.functions.Function0<LoginModel> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }
}
