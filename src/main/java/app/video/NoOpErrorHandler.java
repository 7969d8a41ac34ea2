/*
 * Error callback that takes a Throwable and discards it after the null check, so a failure causes
 * no dialog change or message.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandler extends Lambda implements Function1 {
   /**
    * Shared instance, since the handler holds no state.
    */
   public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

   public NoOpErrorHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "it");
   }
}
