/*
 * Handles a created payment order. It stores the order number on the dialog, records a
 * payment-click event with the channel and price, then asks VipModel to start either the Alipay or
 * the WeChat payment for that order. Each branch gives the model its own success and error
 * handlers, bound to the same dialog.
 */
package app.pay2;

import android.content.Context;

import com.eltatec.cn.model.bean.PayOrder;
import com.eltatec.cn.model.bean.ProductInfo;

import java.util.HashMap;

import app.model.VipModel;
import mimeTro.PaymentTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 订单创建回调
public final class PayOrderCallback extends Lambda implements Function1 {
    public final RemainPayDialog this$0;
    public final boolean viaAlipay;
    public final ProductInfo chosenProduct;

    @Override
    public Object invoke(Object order) {
        this.invoke((PayOrder)order);
        return Unit.INSTANCE;
    }

    public final void invoke(PayOrder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The order number is stored before either payment call, so the dialog already holds it
        // when the payment handlers run.
        this.this$0.orderNo = it.getOrderNo();
        HashMap eventData = new HashMap<>();
        // The flag is inverted, so Alipay is recorded as false.
        eventData.put("isWechatPay", !this.viaAlipay);
        eventData.put("selectPrice", this.chosenProduct.getPayPrice());
        PaymentTracker.trackPaymentClick(eventData);
        if (this.viaAlipay) {
            VipModel viewModel = this.this$0.getViewModel();
            Context context = this.this$0.getContext();
            // This throws if the dialog has no context, and then no order is started.
            Intrinsics.checkNotNullExpressionValue(context, "context");
            viewModel.createAliOrder(context, it.getOrderNo(), new AliPayOrderHandler(this.this$0), new PayErrorHandler(this.this$0));
        } else {
            VipModel viewModel = this.this$0.getViewModel();
            Context context = this.this$0.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            viewModel.createWechatOrder(context, it.getOrderNo(), new WechatPayAction(this.this$0), new PayErrorAction(this.this$0));
        }

    }

    public PayOrderCallback(RemainPayDialog payFragment, boolean isAlipay, ProductInfo productModel) {
        super(1);
        this.this$0 = payFragment;
        this.viaAlipay = isAlipay;
        this.chosenProduct = productModel;
    }
}
