/*
 * Handles a failed feedback submission for FeedbackPresenter: it closes the loading dialog and, if
 * the activity is still held, shows a try-again-later toast.
 */
package app.video;

import app.pay2.LoadingDialog;
import com.eltatec.cn.activity.FeedbackActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackErrorHandler extends Lambda implements Function1 {
   public final FeedbackPresenter presenter;

   public Object invoke(Object value) {
      invoke((Throwable) value);
      return Unit.INSTANCE;
   }

   /**
    * The throwable is checked for null but otherwise ignored; the toast text is the same for every
    * error.
    */
   public final void invoke(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      ((LoadingDialog)this.presenter.loadingDialog.getValue()).dismiss();
      FeedbackActivity activity = (FeedbackActivity)this.presenter.ref.get();
      if (activity != null) {
         activity.showToast("出错了，稍后重试！");
      }

   }

   public FeedbackErrorHandler(FeedbackPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
