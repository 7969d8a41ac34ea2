package app.video;

import android.content.Context;

import com.eltatec.cn.model.bean.PayOrder;
import com.eltatec.cn.model.bean.ProductInfo;

import java.util.HashMap;

import app.model.VipModel;
import app.stats.PaymentTracker;

public final class PayOrderCallback extends O0ooOu22cO0ooOu848u22c.O0o0ou16fO0o0ou37bu16f_2
        implements O0oOu227O0oOu27cu227.O0o0ou16fO0o0ou37bu16f_2 {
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
        return ooo0ou208ooo0ou2b9u208.O0o00u16cO0o00u339u16c_2.oOooOęoOooOၑę;
    }

    public final void invoke(PayOrder payOrder) {
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.O00ooťO00ooӂť(payOrder, "it");
        // The order number is saved on the presenter before either payment path starts.
        this.presenter.orderNo = payOrder.getOrderNo();
        // The loading dialog closes as soon as the order exists, before tracking and payment
        // begin.
        this.presenter.getLoadingDialog().dismiss();
        HashMap hashMap = new HashMap();
        // isWechatPay is the inverse of isAlipay, so every non-Alipay order is reported as WeChat.
        boolean z = false;
        if (!this.isAlipay) {
            z = true;
        }
        hashMap.put("isWechatPay", Boolean.valueOf(z));
        hashMap.put("selectPrice", this.productModel.getPayPrice());
        PaymentTracker.report(hashMap);
        // Each provider gets its own success and error callbacks. The return keeps the WeChat path
        // from also running after Alipay.
        if (this.isAlipay) {
            VipModel model = this.presenter.getModel();
            Object obj = this.presenter.viewHolder.get();
            O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.oOoOŞoOoO๓Ş(obj);
            model.payAlipay((Context) obj, payOrder.getOrderNo(), new AlipayOrderCallback(this.presenter), new AlipayErrorCallback(this.presenter));
            return;
        }
        VipModel model = this.presenter.getModel();
        Object obj = this.presenter.viewHolder.get();
        O0ooOu22cO0ooOu848u22c.O0o00u16cO0o00u339u16c_2.oOoOŞoOoO๓Ş(obj);
        model.payWechat((Context) obj, payOrder.getOrderNo(), new WechatOrderCallback(this.presenter), new ErrorMessageHandler(this.presenter));
    }
}
