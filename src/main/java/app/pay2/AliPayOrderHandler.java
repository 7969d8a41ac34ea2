/*
 * Receives an AliPay order as a one-argument callback and hands it, with the owning
 * RemainPayDialog, to AliPayRunnable on a freshly started thread, so the calling thread returns at
 * once.
 */
package app.pay2;

import com.eltatec.cn.model.bean.AliPayOrder;

public final class AliPayOrderHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final RemainPayDialog dialog;

    public AliPayOrderHandler(RemainPayDialog remainPayDialog) {
        super(1);
        this.dialog = remainPayDialog;
    }

    @Override
    public Object invoke(Object o) {
        invoke((AliPayOrder) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(AliPayOrder it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        new Thread(new AliPayRunnable(this.dialog, it)).start();
    }
}
