package app.pay2;

import android.widget.Toast;

/**
 * Success callback for the phone submission: shows a toast, closes LoadingDialog, then closes this
 * PcDialog as well.
 */
public final class CopySuccessHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final PcDialog dialog;

    public CopySuccessHandler(PcDialog pcDialog) {
        super(1);
        dialog = pcDialog;
    }

    @Override
    public Object invoke(Object o) {
        onCopied(o);
        return kotlin.Unit.INSTANCE;
    }

    public final void onCopied(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Toast.makeText(dialog.getContext(), "地址已复制", Toast.LENGTH_SHORT).show();
        ((LoadingDialog) dialog.dialogLazy.getValue()).dismiss();
        dialog.dismiss();
    }
}
