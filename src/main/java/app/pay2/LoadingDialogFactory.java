/*
 * Zero-argument function that builds a new LoadingDialog for the stored context on each invoke;
 * LoginDialog passes it to LazyKt.lazy, so it runs once per dialog.
 */
package app.pay2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class LoadingDialogFactory
extends Lambda<LoadingDialog>
implements Function0<LoadingDialog> {
    public final Context context;

    public LoadingDialogFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LoadingDialog invoke() {
        return new LoadingDialog(this.context);
    }
}
