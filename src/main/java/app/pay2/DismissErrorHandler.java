package app.pay2;

import android.widget.Toast;

/**
 * Error callback for the phone submission: closes LoginDialog2 and toasts the message, but leaves
 * PcDialog open with its entries.
 */
public final class DismissErrorHandler extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final PcDialog dialog;

    public DismissErrorHandler(PcDialog pcDialog) {
        super(1);
        dialog = pcDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    public final void invoke(Throwable it) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(it, "it");
        ((LoginDialog2) dialog.dialogLazy.getValue()).dismiss();
        Toast.makeText(dialog.getContext(), it.getLocalizedMessage(), 0).show();
    }
}
