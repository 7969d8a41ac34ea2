package app.pay2;

import android.content.Context;

/**
 * Builds the LoginDialog2 for PcDialog's holder from the context captured at construction.
 */
public final class DialogFactory extends kotlin.jvm.internal.Lambda<LoginDialog2>
        implements kotlin.jvm.functions.Function0<LoginDialog2> {
    public final Context context;

    public DialogFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LoginDialog2 invoke() {
        return new LoginDialog2(this.context);
    }
}
