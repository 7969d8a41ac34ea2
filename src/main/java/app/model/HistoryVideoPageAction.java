/*
 * Callback that merges one page of history video rows into the repository's row list and then
 * hands the page to a completion callback.
 */
package app.model;

import com.eltatec.cn.model.bean.HistoryVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryVideoPageAction extends Lambda implements Function1 {
   public final int page;
   public final HistoryRepository historyRepository;
   public final Function1<HistoryVideo, Unit> onComplete;

   public HistoryVideoPageAction(int page, HistoryRepository historyRepository, Function1<? super HistoryVideo, Unit> onComplete) {
      super(1);
      this.page = page;
      this.historyRepository = historyRepository;
      this.onComplete = (Function1)onComplete;
   }

   public final void invoke(HistoryVideo it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Page 1 clears the stored rows first, so a refresh replaces the list; later pages append.
      // For example, page 2 with 10 rows after 10 stored rows leaves 20.
      if (this.page == 1) {
         this.historyRepository.getRows().clear();
      }

      this.historyRepository.getRows().addAll(it.getRows());
      this.onComplete.invoke(it);
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((HistoryVideo)it);
      return Unit.INSTANCE;
   }
}
