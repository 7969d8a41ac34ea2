package app.pay2;

import app.model.LoginModel;

/**
 * Supplier for a lazy holder. Each invoke builds a new, separate LoginModel.
 */
public final class ModelFactory extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2<LoginModel>
        implements O0oOu227O0oOu27cu227.oOooOu119oOooOu1051u119_2<LoginModel> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }
}
