package mimeTro;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import ooo0u207ooo0u90fu207.O0O0ou166O0O0ou8bcu166_2;
import ooo0u207ooo0u90fu207.Ooo0Ou197Ooo0Oua98u197_2;
import ooo0u207ooo0u90fu207.Ooo0ou198Ooo0oue11u198_2;
import ooo0u207ooo0u90fu207.oO0o0u1d4oO0o0u426u1d4_2;

public final class PaymentTracker {
    /**
     * Static and unsynchronized. Keyed by event name, so at most one payment-click action is held
     * at a time.
     */
    public static final LinkedHashMap pendingActions = new LinkedHashMap<>();
    public static final EmptyListener emptyListener = new EmptyListener();

    /**
     * A later call overwrites the stored action under the same key. A null metadata map serializes
     * to the JSON text "null".
     */
    public static void trackPaymentClick(HashMap metadata) {
        Map map = pendingActions;
        O0O0ou166O0O0ou8bcu166_2 context = new O0O0ou166O0O0ou8bcu166_2();
        context.oOooOęoOooOၑę.put("tag", "custom_event");
        Unit unit = Unit.INSTANCE;
        Ooo0Ou197Ooo0Oua98u197_2 action = oO0o0u1d4oO0o0u426u1d4_2.oOoOŞoOoO๓Ş()
                .O00ooťO00ooӂť("button_payment_click", "vip_page", context);
        action.O0Oo0ũO0Oo0ಒũ(new Gson().toJson(metadata));
        map.put("button_payment_click", action);
    }

    /**
     * Does nothing when no action is stored. Otherwise it calls the action once and removes it, so
     * a repeated cancel is a no-op.
     */
    public static void cancelPaymentClick() {
        LinkedHashMap map = pendingActions;
        if ((Ooo0ou198Ooo0oue11u198_2) map.get("button_payment_click") == null) {
            return;
        }
        Ooo0Ou197Ooo0Oua98u197_2 action = (Ooo0ou198Ooo0oue11u198_2) map.get("button_payment_click");
        if (action != null) {
            action.O00ooťO00ooӂť();
        }
        map.remove("button_payment_click");
    }
}
