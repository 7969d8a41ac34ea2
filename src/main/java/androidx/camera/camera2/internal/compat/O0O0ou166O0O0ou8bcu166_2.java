/*
 * A static helper that returns the code giving the reason a ShortcutInfo is disabled.
 */
package androidx.camera.camera2.internal.compat;

import android.content.pm.ShortcutInfo;

public final class O0O0ou166O0O0ou8bcu166_2 {
    public static int oOooOęoOooOၑę(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getDisabledReason();
    }
}
