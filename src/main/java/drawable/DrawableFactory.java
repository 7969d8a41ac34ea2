/*
 * Static helpers that build rectangle GradientDrawables for view backgrounds. Each call returns a
 * new drawable, so a caller that changes one does not affect others.
 */
package drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * Background shapes built in code. Sizes are pixels, as GradientDrawable takes them.
 */
public final class DrawableFactory {
    /**
     * There are no instances, only the static methods.
     */
    private DrawableFactory() {
    }

    /** A filled rectangle: one corner radius, or radii (8 values, x/y per corner) when given. */
    public static GradientDrawable createRoundedDrawable(float radius, float[] radii, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        if (radii != null) {
            // radii take precedence over radius when both are given, and GradientDrawable expects
            // eight values in radii.
            drawable.setCornerRadii(radii);
        } else {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    /** A rounded rectangle with a border of strokeWidth in strokeColor, filled with fillColor. */
    public static GradientDrawable createBorderDrawable(int radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // The border factories pass a fillColor of 0, which gives a transparent body inside this
        // stroke.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
