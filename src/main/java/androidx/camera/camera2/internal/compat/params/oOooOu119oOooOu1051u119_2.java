/*
 * Static helpers that ask ShortcutManager to pin a shortcut, returning the platform's boolean
 * result, and that return the list of Surfaces attached to an OutputConfiguration.
 */
package androidx.camera.camera2.internal.compat.params;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.List;

public final class oOooOu119oOooOu1051u119_2 {
    public static boolean oOoOŞoOoO๓Ş(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo, IntentSender intentSender) {
        return shortcutManager.requestPinShortcut(shortcutInfo, intentSender);
    }

    public static List oOooOęoOooOၑę(OutputConfiguration outputConfiguration) {
        return outputConfiguration.getSurfaces();
    }
}
