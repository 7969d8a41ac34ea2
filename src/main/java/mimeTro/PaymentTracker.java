/*
 * Records a payment button click as a Sentry transaction and keeps it in a static map under a
 * fixed key until it is cancelled.
 */
package mimeTro;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;

import io.sentry.CustomSamplingContext;
import io.sentry.ISpan;
import io.sentry.ITransaction;
import io.sentry.Sentry;

public final class PaymentTracker {
    public static final LinkedHashMap pendingActions = new LinkedHashMap<>();
    public static final CustomEventSampler customEventSampler = new CustomEventSampler();

    public static void trackPaymentClick(HashMap metadata) {
        CustomSamplingContext context = new CustomSamplingContext();
        context.set("tag", "custom_event");
        ISpan action = Sentry.getCurrentHub()
                .startTransaction("button_payment_click", "vip_page", context);
        // The click metadata is stored as the transaction's description in JSON form.
        action.setDescription(new Gson().toJson(metadata));
        // The fixed key holds one pending click at a time, and a later click replaces the stored
        // one.
        pendingActions.put("button_payment_click", action);
    }

    public static void cancelPaymentClick() {
        // Returns quietly when no click is pending.
        if (pendingActions.get("button_payment_click") == null) {
            return;
        }
        ISpan action = (ITransaction) pendingActions.get("button_payment_click");
        if (action != null) {
            action.finish();
        }
        pendingActions.remove("button_payment_click");
    }
}
