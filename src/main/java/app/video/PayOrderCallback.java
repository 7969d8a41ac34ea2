/*
 * Handles a created payment order. It stores the order number on the presenter, closes the loading
 * dialog and reports the payment method and price to PaymentTracker. It then asks VipModel for a
 * channel-specific order. For Alipay, the result goes to AlipayOrderCallback and errors go to
 * AlipayErrorCallback. Otherwise a WeChat order is requested, with WxPayAction and
 * ErrorMessageHandler as its callbacks.
 */
package app.video;

import android.content.Context;

import com.eltatec.cn.model.bean.PayOrder;
import com.eltatec.cn.model.bean.ProductInfo;

import java.util.HashMap;

import app.model.VipModel;
import mimeTro.PaymentTracker;

public final class PayOrderCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final VipPayPresenter presenter;
    public final boolean isAlipay;
    public final ProductInfo productModel;

    public PayOrderCallback(VipPayPresenter vipPayPresenter, boolean z, ProductInfo productInfo) {
        super(1);
        this.presenter = vipPayPresenter;
        this.isAlipay = z;
        this.productModel = productInfo;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PayOrder) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(PayOrder payOrder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payOrder, "it");
        this.presenter.payOrderNo = payOrder.getOrderNo();
        this.presenter.getLoadingDialog().dismiss();
        HashMap hashMap = new HashMap();
        // isWechatPay is the inverse of isAlipay: with isAlipay false, the tracked value is true.
        boolean z = false;
        if (!this.isAlipay) {
            z = true;
        }
        hashMap.put("isWechatPay", Boolean.valueOf(z));
        hashMap.put("selectPrice", this.productModel.getPayPrice());
        PaymentTracker.trackPaymentClick(hashMap);
        // Only one of the two order requests is made; the return keeps the Alipay branch from also
        // creating a WeChat order.
        if (this.isAlipay) {
            VipModel model = this.presenter.getVipModel();
            Object obj = this.presenter.ref.get();
            // Throws if the presenter's reference no longer holds a context, so no order request
            // is sent.
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            model.createAliOrder((Context) obj, payOrder.getOrderNo(), new AlipayOrderCallback(this.presenter), new AlipayErrorCallback(this.presenter));
            return;
        }
        VipModel model = this.presenter.getVipModel();
        Object obj = this.presenter.ref.get();
        kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
        model.createWechatOrder((Context) obj, payOrder.getOrderNo(), new WxPayAction(this.presenter), new ErrorMessageHandler(this.presenter));
    }
}
