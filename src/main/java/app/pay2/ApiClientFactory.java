package app.pay2;

import app.model.VipModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda<VipModel> implements Function0<VipModel> {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    @Override
    public final VipModel invoke() {
        return new VipModel();
    }
}
