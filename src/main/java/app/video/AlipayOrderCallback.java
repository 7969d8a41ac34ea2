/*
 * Receives the Alipay order built by createAliOrder and starts a new thread that runs
 * AlipayPayTask with it, so the payment call does not run on the thread that delivered the order.
 */
package app.video;

import com.eltatec.cn.model.bean.AliPayOrder;

public final class AlipayOrderCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final VipPayPresenter presenter;

    public AlipayOrderCallback(VipPayPresenter vipPayPresenter) {
        super(1);
        this.presenter = vipPayPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AliPayOrder) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(AliPayOrder aliPayOrder) {
        // A null order throws here, before any thread is started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aliPayOrder, "it");
        // The Alipay SDK call blocks, so it runs on its own thread
        new Thread(new AlipayPayTask(this.presenter, aliPayOrder)).start();
    }
}
