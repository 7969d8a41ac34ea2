// Stand-in for the Walle channel reader (com.meituan.android.walle), which is not served:
// returns the channel named in the manifest meta-data "CHANNEL", or "official".
package com.baidu.appwalle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReader {
    private ChannelReader() {
    }

    public static String get(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (Exception ignored) {
            // no channel
        }
        return "official";
    }
}
