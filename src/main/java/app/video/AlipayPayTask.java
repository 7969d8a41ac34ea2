/*
 * Runs the Alipay SDK payment for one order on a worker thread. It takes the activity from the
 * presenter's reference, calls payV2 with the order body, and posts the resulting map to the
 * presenter's handler with what set to 1.
 */
package app.video;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.eltatec.cn.model.bean.AliPayOrder;

import java.util.Map;

public final class AlipayPayTask implements Runnable {
    public final VipPayPresenter presenter;
    public final AliPayOrder order;

    public AlipayPayTask(VipPayPresenter vipPayPresenter, AliPayOrder aliPayOrder) {
        this.presenter = vipPayPresenter;
        this.order = aliPayOrder;
    }

    @Override
    public final void run() {
        VipPayPresenter presenter = this.presenter;
        AliPayOrder aliPayOrder = this.order;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aliPayOrder, "$it");
        // If the reference no longer yields an activity, checkNotNull throws and the payment never
        // starts.
        Object obj = presenter.ref.get();
        kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
        // Passing true asks the SDK to show its own loading view; the returned map holds the
        // payment outcome.
        Map<String, String> payV2 = new PayTask((Activity) obj).payV2(aliPayOrder.getBody(), true);
        // The SDK result goes back to the presenter's handler as message 1
        Message message = new Message();
        message.what = 1;
        message.obj = payV2;
        presenter.handler.sendMessage(message);
    }
}
