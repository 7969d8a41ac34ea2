/*
 * Zero-argument callback that runs the presenter's static updateProgress on the captured presenter
 * each time it is invoked, then returns Unit.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
   public final VideoProgressPresenter progressPresenter;

   public RefreshAction(VideoProgressPresenter presenter) {
      // Arity 0, as Function0 requires.
      super(0);
      this.progressPresenter = presenter;
   }

   @Override
   public Object invoke() {
      VideoProgressPresenter.updateProgress(this.progressPresenter);
      return Unit.INSTANCE;
   }
}
