package app.util;

import android.content.Context;

import app.deviceid.Setup;

/**
 * Android id of this device (Settings.Secure.ANDROID_ID), "" when unavailable.
 */
public final class AndroidIdHelper {
    public static String getAndroidId(Context context) {
        return Setup.getAndroidId(context);
    }
}
