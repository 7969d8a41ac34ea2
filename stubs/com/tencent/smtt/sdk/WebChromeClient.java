// Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5/TBS SDK, not served): title, progress
// and file-chooser callbacks of com.tencent.smtt.sdk.WebView, fed by the system web view inside it.
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** Single-file chooser of older pages (X5's openFileChooser). */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }

    /** false: the chooser is not handled, the page gets no file. */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    /**
     * Lacks getTitle() and getFilenameHint(), which the SDK's FileChooserParams has.
     */
    public abstract static class FileChooserParams {
        public abstract int getMode();

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract Intent createIntent();
    }
}
