/*
 * Supplies a border drawable from DrawableFactory.createBorderDrawable through a shared Kotlin
 * Function0 singleton that takes no arguments.
 */
package adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import drawable.DrawableFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GreyStrokeBackground extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
   public static final GreyStrokeBackground INSTANCE = new GreyStrokeBackground();

   public GreyStrokeBackground() {
      super(0);
   }

   @Override
   public final GradientDrawable invoke() {
      // Unlike the other border call, the last argument is the literal 0, which as an ARGB int is
      // fully transparent, and the second value passed is 2 rather than 4.
      return DrawableFactory.createBorderDrawable(12, 2, Color.parseColor("#E3E3E3"), 0);
   }
}
