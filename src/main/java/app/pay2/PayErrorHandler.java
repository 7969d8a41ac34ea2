package app.pay2;

/**
 * Error callback for payment requests: shows the localized message through the dialog's own
 * showToast.
 */
public final class PayErrorHandler extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final RemainPayDialog dialog;

    public PayErrorHandler(RemainPayDialog remainPayDialog) {
        super(1);
        this.dialog = remainPayDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    public final void invoke(Throwable it) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(it, "it");
        this.dialog.showToast(it.getLocalizedMessage());
    }
}
