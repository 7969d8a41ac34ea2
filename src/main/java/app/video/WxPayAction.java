/*
 * Turns a server WechatOrder into a WeChat PayReq by copying its app, partner, prepay, nonce,
 * timestamp and sign fields, then sends it through the presenter's lazily created IWXAPI.
 */
package app.video;

import com.eltatec.cn.model.bean.WechatOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WxPayAction extends Lambda<Unit> implements Function1<WechatOrder, Unit> {

    private final VipPayPresenter presenter;

    public WxPayAction(VipPayPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    /**
     * Returns as soon as the request is handed to sendReq. The first wxApi access builds the API
     * from the presenter's activity, which must still be held or checkNotNull throws.
     */
    public Unit invoke(WechatOrder wechatOrder) {
        Intrinsics.checkNotNullParameter(wechatOrder, "it");
        PayReq request = new PayReq();
        request.appId = wechatOrder.getAppId();
        request.nonceStr = wechatOrder.getNonceStr();
        // A fixed value the WeChat SDK expects for app payments, not taken from the order.
        request.packageValue = "Sign=WXPay";
        request.prepayId = wechatOrder.getPrepayId();
        request.timeStamp = wechatOrder.getTimeStamp();
        request.partnerId = wechatOrder.getPartnerId();
        request.sign = wechatOrder.getSign();
        ((IWXAPI) presenter.wxApi.getValue()).sendReq(request);
        return Unit.INSTANCE;
    }
}
