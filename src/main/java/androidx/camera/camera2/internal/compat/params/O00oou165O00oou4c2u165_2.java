/*
 * A static helper that removes a Surface from an OutputConfiguration. It calls the platform method
 * directly and does no checks of its own.
 */
package androidx.camera.camera2.internal.compat.params;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class O00oou165O00oou4c2u165_2 {
    public static void oOoooĚoOoooюĚ(OutputConfiguration outputConfiguration, Surface surface) {
        outputConfiguration.removeSurface(surface);
    }
}
