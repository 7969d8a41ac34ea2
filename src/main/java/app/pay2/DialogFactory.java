package app.pay2;

import android.content.Context;

/**
 * Builds the LoadingDialog for PcDialog's holder from the context captured at construction.
 */
public final class DialogFactory extends kotlin.jvm.internal.Lambda<LoadingDialog>
        implements kotlin.jvm.functions.Function0<LoadingDialog> {
    public final Context context;

    public DialogFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LoadingDialog invoke() {
        return new LoadingDialog(this.context);
    }
}
