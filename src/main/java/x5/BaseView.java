/*
 * Callback surface the X5 web clients report to: FileChooser sends title, progress and file picks,
 * and X5WebViewClient sends page start and finish.
 */
package x5;

import android.content.Intent;

/**
 * What the X5 web clients report to their screen (X5WebViewActivity): title, page start/finish,
 * load progress, and a file chooser to start for a result.
 */
public interface BaseView {
    void showTitle(String title);

    void onPageStarted();

    void onPageFinished();

    void updateProgress(int progress);

    void startForResult(Intent intent, int requestCode);
}
