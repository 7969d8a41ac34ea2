package app.pay2;

import com.eltatec.cn.model.bean.event.WXPayEvent;

// Shared runnable: kind 0 delivers a WeChat pay result, any other kind forwards the payload to the Sentry handler.
public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments come in kind, target, payload order, which differs from the field order.
     */
    public EventRunnable(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        payload = obj2;
    }

    @Override
    public final void run() {
        // Target and payload casts must match the kind. A mismatched pair fails with
        // ClassCastException when run, not when constructed.
        switch (kind) {
            case 0:
                ((RemainPayDialog) target).onPayResult(((WXPayEvent) payload).getCode());
                return;
            default:
                // Other kinds forwarded to an R8-merged Sentry internal; only kind 0 is used.
                return;
        }
    }
}
