/*
 * Turns a message with what == 1 into a PayResult and reports a numeric outcome to the
 * RemainPayDialog through onPayResult. Messages are handled on whatever looper the constructor
 * receives.
 */
package app.pay2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.eltatec.cn.model.bean.PayResult;

import java.util.Map;

// Handles pay result messages on the given looper
public final class PayResultHandler extends Handler {
    public final RemainPayDialog callback;

    @SuppressLint("HandlerLeak")
    @Override
    public final void handleMessage(Message msg) {
        // Other what codes are ignored, and msg.obj must be a Map of string keys to string values,
        // or the cast fails.
        if(msg.what == 1){
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;

            PayResult payResult = new PayResult(map);

            payResult.getResult();
            if(TextUtils.equals(payResult.getResultStatus(), "9000")) {
                // 通知回调：用0表示成功
                callback.onPayResult(0);
            } else {
                // Any status other than exactly "9000" reports -2, including a missing status,
                // because TextUtils.equals treats null as unequal to a non-null string.
                callback.onPayResult(-2);
            }
        }
    }

    public PayResultHandler(RemainPayDialog onComplete, Looper mainLooper) {
        super(mainLooper);
        this.callback = onComplete;
    }
}
