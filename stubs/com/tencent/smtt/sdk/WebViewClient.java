// Stand-in for com.tencent.smtt.sdk.WebViewClient (Tencent X5/TBS SDK, not served): the page callbacks
// of com.tencent.smtt.sdk.WebView, fed by the system web view inside it.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    /** false: the web view loads the url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
