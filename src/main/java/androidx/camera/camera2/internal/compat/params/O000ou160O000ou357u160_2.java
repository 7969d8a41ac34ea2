/*
 * A static helper that ties an OutputConfiguration to one physical camera ID inside a logical
 * camera.
 */
package androidx.camera.camera2.internal.compat.params;

import android.hardware.camera2.params.OutputConfiguration;

public final class O000ou160O000ou357u160_2 {
    public static void oOooOęoOooOၑę(OutputConfiguration outputConfiguration, String str) {
        outputConfiguration.setPhysicalCameraId(str);
    }
}
