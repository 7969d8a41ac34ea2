package app.pay2;

import app.model.LoginModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawableHelperFactory extends Lambda<LoginModel> implements Function0<LoginModel> {
    public static final DrawableHelperFactory INSTANCE = new DrawableHelperFactory();

    public DrawableHelperFactory() {
        super(0);
    }

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }
}
