// Stand-in for the vendor device-id/OAID SDK (MSA OAID helper): there is no vendor identifier
// provider here, so after init the OAID is empty (what the SDK reports on unsupported devices);
// the Android id is read from Settings.Secure.
package app.deviceid;

import android.content.Context;
import android.provider.Settings;

public final class Setup {
    public static final class Ids {
        public static final Ids INSTANCE = new Ids();
        public volatile String oaid;
    }

    public static void init(Context context) {
        if (Ids.INSTANCE.oaid == null) {
            Ids.INSTANCE.oaid = "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
