/*
 * Media-scan completion listener whose callback turns the Uri into a string and discards it.
 */
package app.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      Objects.toString(uri);
   }
}
