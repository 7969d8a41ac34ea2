/*
 * Provides a shared three-argument Kotlin callback that takes a view, an id and a position and
 * does nothing, for use as a default where a click function is required.
 */
package app.ui.callbacks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NoopViewAction extends Lambda implements Function3 {
   public static final NoopViewAction INSTANCE = new NoopViewAction();

   public NoopViewAction() {
      super(3);
   }

   @Override
   public Object invoke(Object view, Object viewId, Object position) {
      // The arguments are still cast, so a non-View or non-Number argument throws before the empty
      // body is reached.
      invoke((View) view, ((Number) viewId).intValue(), ((Number) position).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(View view, int viewId, int position) {
   }
}
