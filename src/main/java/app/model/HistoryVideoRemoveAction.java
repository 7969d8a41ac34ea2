/*
 * Callback that removes the row at a fixed position from the history repository's rows and then
 * passes its argument on to a completion callback.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryVideoRemoveAction extends Lambda implements Function1 {
   public final HistoryRepository historyRepository;
   public final int position;
   public final Function1<Object, Unit> onComplete;

   public HistoryVideoRemoveAction(HistoryRepository historyRepository, int position, Function1<Object, Unit> onComplete) {
      super(1);
      this.historyRepository = historyRepository;
      this.position = position;
      this.onComplete = onComplete;
   }

   public final void handle(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The position is captured when the action is built. The removal runs before onComplete, so
      // the callback sees the list without that row.
      this.historyRepository.getRows().remove(this.position);
      this.onComplete.invoke(it);
   }

   @Override
   public Object invoke(Object it) {
      this.handle(it);
      return Unit.INSTANCE;
   }
}
