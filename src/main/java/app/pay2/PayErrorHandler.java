/*
 * Error callback for a RemainPayDialog request that shows the throwable's localized message
 * through the dialog's showToast; it closes nothing itself.
 */
package app.pay2;

public final class PayErrorHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final RemainPayDialog dialog;

    public PayErrorHandler(RemainPayDialog remainPayDialog) {
        super(1);
        this.dialog = remainPayDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // getLocalizedMessage may be null when the throwable carries no message.
        this.dialog.showToast(it.getLocalizedMessage());
    }
}
