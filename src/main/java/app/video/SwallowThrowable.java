/*
 * Shared error callback: invoking it with a Throwable only checks the argument is non-null and
 * returns Unit, discarding the error.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwallowThrowable extends Lambda implements Function1 {
   public static final SwallowThrowable INSTANCE = new SwallowThrowable();

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public SwallowThrowable() {
      super(1);
   }

   /**
    * Only the non-null check runs, and the throwable is otherwise dropped.
    */
   public final void invoke(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
