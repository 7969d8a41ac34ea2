/*
 * Callback shared through INSTANCE that accepts a Throwable, throws only if it is null, and
 * otherwise drops the error without any action.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorCallback extends Lambda implements Function1 {
   public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

   public IgnoreErrorCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
