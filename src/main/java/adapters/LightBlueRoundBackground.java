/*
 * Supplies a rounded drawable from DrawableFactory.createRoundedDrawable through a shared Kotlin
 * Function0 singleton, for callers that expect a drawable factory.
 */
package adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import drawable.DrawableFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LightBlueRoundBackground extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
   public static final LightBlueRoundBackground INSTANCE = new LightBlueRoundBackground();

   public LightBlueRoundBackground() {
      super(0);
   }

   @Override
   public final GradientDrawable invoke() {
      // It passes the same 10.0 value and null argument as the other rounded background, so only
      // the parsed colour string differs between the two.
      return DrawableFactory.createRoundedDrawable(10.0F, null, Color.parseColor("#F1FCFF"));
   }
}
