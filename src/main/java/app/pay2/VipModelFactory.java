/*
 * Stateless singleton function that hands back a newly constructed VipModel on every invoke.
 */
package app.pay2;

import app.model.VipModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipModelFactory extends Lambda<VipModel> implements Function0<VipModel> {
    public static final VipModelFactory INSTANCE = new VipModelFactory();

    public VipModelFactory() {
        super(0);
    }

    @Override
    public final VipModel invoke() {
        // Each call allocates a separate model, so callers never share one instance.
        return new VipModel();
    }
}
