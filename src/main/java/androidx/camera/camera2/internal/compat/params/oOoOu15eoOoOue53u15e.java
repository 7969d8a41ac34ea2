/*
 * Static one-line helpers that add a Surface to an OutputConfiguration and set a menu item's
 * numeric shortcut together with its modifier keys.
 */
package androidx.camera.camera2.internal.compat.params;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.MenuItem;
import android.view.Surface;

public final class oOoOu15eoOoOue53u15e {
    public static void oOooOęoOooOၑę(OutputConfiguration outputConfiguration, Surface surface) {
        outputConfiguration.addSurface(surface);
    }

    public static void oOoooĚoOoooюĚ(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }
}
