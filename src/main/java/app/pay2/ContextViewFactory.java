package app.pay2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewFactory extends Lambda<LoginDialog2> implements Function0<LoginDialog2> {
    public final RemainPayDialog owner;

    public ContextViewFactory(RemainPayDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final LoginDialog2 invoke() {
        Context ctx = owner.getContext();
        return new LoginDialog2(ctx);
    }
}
