/*
 * Maps the active network to a NetworkType: a mobile connection goes by its subtype, Wi-Fi maps to
 * WIFI, and no connection, any other type or an exception gives NONE.
 */
package app.pay;

import android.content.Context;
import android.net.NetworkInfo;

import network.NetworkHelper;

public final class NetworkTypeUtils {

    public static NetworkTypeUtils instance;

    public static final int[] networkIconIds = {2130903041, 2130903042};

    public static NetworkType getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = NetworkHelper.getActiveNetworkInfo(context);
            // Types 0 and 1 are Android's ConnectivityManager.TYPE_MOBILE and TYPE_WIFI.
            if (networkInfo != null && networkInfo.getType() == 0) {
                return NetworkType.fromSubtype(networkInfo.getSubtype());
            } else if (networkInfo != null && networkInfo.getType() == 1) {
                return NetworkType.WIFI;
            }
        } catch (Exception ignored) {
        }
        return NetworkType.NONE;
    }
}
