/*
 * Static helpers that report whether pinning shortcuts is supported and that turn on surface
 * sharing for an OutputConfiguration.
 */
package androidx.camera.camera2.internal.compat.params;

import android.content.pm.ShortcutManager;
import android.hardware.camera2.params.OutputConfiguration;

public final class oOooou11aoOooou44eu11a_2 {
    public static boolean O000oŠO000o͗Š(ShortcutManager shortcutManager) {
        return shortcutManager.isRequestPinShortcutSupported();
    }

    public static void oOOooşoOOooವş(OutputConfiguration outputConfiguration) {
        outputConfiguration.enableSurfaceSharing();
    }
}
