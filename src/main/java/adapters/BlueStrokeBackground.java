/*
 * Wraps a border drawable in a shared Kotlin Function0 singleton, so callers can pass INSTANCE
 * wherever a function that takes no arguments and produces a GradientDrawable is expected.
 */
package adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import drawable.DrawableFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlueStrokeBackground extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
   public static final BlueStrokeBackground INSTANCE = new BlueStrokeBackground();

   public BlueStrokeBackground() {
      // Arity 0 tells the Kotlin runtime that this function takes no arguments.
      super(0);
   }

   @Override
   public final GradientDrawable invoke() {
      // Color.parseColor throws IllegalArgumentException on a malformed string, so both hex
      // literals must stay valid.
      return DrawableFactory.createBorderDrawable(12, 4, Color.parseColor("#668AF3"), Color.parseColor("#ECEEFF"));
   }
}
