/*
 * Supplies a rounded drawable from DrawableFactory.createRoundedDrawable through a shared Kotlin
 * Function0 singleton, for callers that take a drawable factory rather than a drawable.
 */
package adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import drawable.DrawableFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GreyRoundBackground extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
   public static final GreyRoundBackground INSTANCE = new GreyRoundBackground();

   public GreyRoundBackground() {
      super(0);
   }

   @Override
   public final GradientDrawable invoke() {
      // The 10.0 value and the null middle argument go straight to the factory, and the colour is
      // parsed from hex on every call.
      return DrawableFactory.createRoundedDrawable(10.0F, null, Color.parseColor("#EDEDED"));
   }
}
