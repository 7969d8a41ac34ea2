/*
 * Empty media-scan completion listener: the scanned path and URI are received and ignored.
 */
package app.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
