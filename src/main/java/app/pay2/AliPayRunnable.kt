/*
 * Calls Alipay's payV2 with the order body and hands the result to the host dialog's handler.
 */
package app.pay2

import android.app.Activity
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.eltatec.cn.model.bean.AliPayOrder

class AliPayRunnable(
    val host: RemainPayDialog,
    val order: AliPayOrder,
) : Runnable {
    override fun run() {
        val activity = host.activity as Activity
        val aliPayTask = PayTask(activity)
        val result = aliPayTask.payV2(order.body, true)
        val msg = Message().apply {
            what = 1
            obj = result
        }
        // The handler gets it as what = 1, with the raw result in obj.
        host.handler.sendMessage(msg)
    }
}
