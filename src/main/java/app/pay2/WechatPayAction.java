/*
 * Converts a WechatOrder into a WeChat PayReq and sends it through the IWXAPI that the owning
 * RemainPayDialog holds lazily. The generic invoke casts its argument to WechatOrder and returns
 * Unit.
 */
package app.pay2;

import com.eltatec.cn.model.bean.WechatOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WechatPayAction extends Lambda implements Function1 {
    public final RemainPayDialog owner;

    public WechatPayAction(RemainPayDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object wechatOrder) {
        invoke((WechatOrder) wechatOrder);
        return Unit.INSTANCE;
    }

    public final void invoke(WechatOrder order) {
        PayReq payReq = new PayReq();
        payReq.appId = order.getAppId();
        payReq.nonceStr = order.getNonceStr();
        // Unlike the other fields, which are copied from the order, the package value is a fixed
        // literal.
        payReq.packageValue = "Sign=WXPay";
        payReq.prepayId = order.getPrepayId();
        payReq.timeStamp = order.getTimeStamp();
        payReq.partnerId = order.getPartnerId();
        payReq.sign = order.getSign();
        // The API object comes from the owner's lazy holder, so it is created on the first payment
        // and reused for later ones.
        IWXAPI api = (IWXAPI) owner.wxApiLazy.getValue();
        api.sendReq(payReq);
    }
}
