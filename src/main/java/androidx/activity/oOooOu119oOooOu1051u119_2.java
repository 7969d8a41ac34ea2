/*
 * Adapts a static ImageCapture routine to the arch-core Function interface, and adds a helper that
 * starts a StringBuilder from a string.
 */
package androidx.activity;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

import java.util.List;

public final class oOooOu119oOooOu1051u119_2 implements Function {
    public static StringBuilder oOooOęoOooOၑę(String str) {
        return new StringBuilder().append(str);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The input must be a List, or the cast throws ClassCastException.
        return ImageCapture.O0o00ŬO0o00̹Ŭ((List) obj);
    }
}
