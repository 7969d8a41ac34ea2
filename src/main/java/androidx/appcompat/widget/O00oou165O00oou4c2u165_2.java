/*
 * Static helper that turns on uniform autosizing for a TextView using preset sizes.
 */
package androidx.appcompat.widget;

import android.widget.TextView;

public final class O00oou165O00oou4c2u165_2 {
    public static void oOoOŞoOoO๓Ş(TextView textView, int[] iArr) {
        // The unit argument 0 is the raw unit passed to the platform method, not a size.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, 0);
    }
}
