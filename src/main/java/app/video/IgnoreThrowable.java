/*
 * Shared error callback that does nothing: invoking it with a Throwable only checks that the
 * argument is non-null and returns Unit.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreThrowable extends Lambda implements Function1 {
   public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

   @Override
   public Object invoke(Object o) {
      // Untyped entry point. A non-Throwable argument fails the cast.
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public IgnoreThrowable() {
      super(1);
   }

   public final void invoke(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
