package app.pay2;

import android.widget.Toast;

/**
 * Error callback for the phone submission: closes LoadingDialog and toasts the message, but leaves
 * PcDialog open with its entries.
 */
public final class DismissErrorHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final PcDialog dialog;

    public DismissErrorHandler(PcDialog pcDialog) {
        super(1);
        dialog = pcDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ((LoadingDialog) dialog.dialogLazy.getValue()).dismiss();
        Toast.makeText(dialog.getContext(), it.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
