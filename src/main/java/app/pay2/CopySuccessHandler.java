package app.pay2;

import android.widget.Toast;

/**
 * Success callback for the phone submission: shows a toast, closes LoginDialog2, then closes this
 * PcDialog as well.
 */
public final class CopySuccessHandler extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final PcDialog dialog;

    public CopySuccessHandler(PcDialog pcDialog) {
        super(1);
        dialog = pcDialog;
    }

    @Override
    public Object invoke(Object o) {
        onCopied(o);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    public final void onCopied(Object it) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(it, "it");
        Toast.makeText(dialog.getContext(), "地址已复制", 0).show();
        ((LoginDialog2) dialog.dialogLazy.getValue()).dismiss();
        dialog.dismiss();
    }
}
