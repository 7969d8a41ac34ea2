package app.pay2;

import com.eltatec.cn.model.bean.AliPayOrder;

public final class AliPayOrderHandler extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
    public final RemainPayDialog dialog;

    public AliPayOrderHandler(RemainPayDialog remainPayDialog) {
        super(1);
        this.dialog = remainPayDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((AliPayOrder) o);
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    /**
     * AliPayRunnable runs on a fresh thread, so this callback returns at once. Each order starts
     * its own thread.
     */
    public final void invoke(AliPayOrder it) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(it, "it");
        new Thread(new AliPayRunnable(this.dialog, it)).start();
    }
}
