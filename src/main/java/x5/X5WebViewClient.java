/*
 * Keeps navigation inside the X5 web view and forwards page start and finish to the BaseView,
 * ignoring the URL and favicon.
 */
package x5;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebViewClient of X5WebViewActivity: pages load inside the web view, and page start and finish
 * go to the view.
 */
public final class X5WebViewClient extends WebViewClient {
    public final BaseView view;

    public X5WebViewClient(BaseView view) {
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the web view load every URL itself instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        view.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.onPageFinished();
    }
}
