package app.video;

import app.model.LoginModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipPayPresenter$loginModel$2 extends Lambda<LoginModel> implements Function0<LoginModel> {
    /**
     * One shared factory instance; each invoke creates a new LoginModel.
     */
    public static final VipPayPresenter$loginModel$2 INSTANCE = new VipPayPresenter$loginModel$2();

    @Override
    public final LoginModel invoke() {
        return new LoginModel();
    }

    public VipPayPresenter$loginModel$2() {
        super(0);
    }
}
