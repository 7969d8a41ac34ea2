// Stand-in for Tencent X5/TBS QbSdk (com.tencent.tbs:tbssdk): no X5 core is downloaded here; the
// web views hand on to android.webkit.WebView, so init just reports the system core as ready.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            // Both callbacks fire before initX5Environment returns; the SDK calls them later, once
            // its core has loaded.
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** The TBS settings tune the X5 core, which the system web view does not have: nothing to apply. */
    public static void initTbsSettings(Map<String, Object> map) {
    }
}
