/*
 * Passes page events of the X5 web view on to a BaseView. Title and progress go straight through.
 * For a file input, the page's callback is stored in a public field before the picker opens, so
 * the screen's result handler can read that field and answer it. The single-value callback and the
 * array callback are kept in separate fields, one for each chooser path.
 */
package x5;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebChromeClient of X5WebViewActivity: title and progress go to the view; a page's file input
 * keeps its callback here and opens a picker through the view, request 1 for the single-file
 * chooser and 2 for the multi-file one. The screen's onActivityResult answers the callback.
 */
public final class FileChooser extends WebChromeClient {
    public final BaseView view;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;

    public FileChooser(BaseView view) {
        this.view = view;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        view.showTitle(title);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        view.updateProgress(newProgress);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadMessage = uploadFile;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // An absent or empty accept type opens the picker for any file type.
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        view.startForResult(Intent.createChooser(intent, null), 1);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // A chooser still open from before gets no file.
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
        }
        // Replaced before the picker starts, so the result handler always answers the newest
        // request.
        uploadMessageArray = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        view.startForResult(Intent.createChooser(intent, null), 2);
        // Returning true tells the web view the callback was taken and will be answered later.
        return true;
    }
}
