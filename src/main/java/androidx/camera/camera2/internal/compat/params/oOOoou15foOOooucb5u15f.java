/*
 * Three unrelated static one-line platform calls. They set a notification channel group's
 * description, read how many surfaces an OutputConfiguration may share, and read an Icon's URI.
 * Each forwards its argument directly, without checks.
 */
package androidx.camera.camera2.internal.compat.params;

import android.app.NotificationChannelGroup;
import android.graphics.drawable.Icon;
import android.hardware.camera2.params.OutputConfiguration;
import android.net.Uri;

public final class oOOoou15foOOooucb5u15f {
    public static void oOOooşoOOooವş(NotificationChannelGroup notificationChannelGroup, String str) {
        notificationChannelGroup.setDescription(str);
    }

    public static int oOooOęoOooOၑę(OutputConfiguration outputConfiguration) {
        return outputConfiguration.getMaxSharedSurfaceCount();
    }

    public static Uri oOoooĚoOoooюĚ(Icon icon) {
        return icon.getUri();
    }
}
