/*
 * Handles a successful feedback submission: it dismisses the presenter's loading dialog, shows a
 * success toast and finishes the feedback activity.
 */
package app.video;

import app.pay2.LoadingDialog;
import com.eltatec.cn.activity.FeedbackActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSuccessHandler extends Lambda implements Function1 {
   public final FeedbackPresenter presenter;

   public Object invoke(Object value) {
      this.handleSuccess(value);
      return Unit.INSTANCE;
   }

   /**
    * The argument only has to be non-null; its value is not used.
    */
   public final void handleSuccess(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      ((LoadingDialog)this.presenter.loadingDialog.getValue()).dismiss();
      FeedbackActivity activity = (FeedbackActivity)this.presenter.ref.get();
      if (activity != null) {
         activity.showToast("提交成功");
      }

      // The activity is fetched again rather than reused, and finish() is skipped if the presenter
      // no longer holds it.
      activity = (FeedbackActivity)this.presenter.ref.get();
      if (activity != null) {
         activity.finish();
      }

   }

   public FeedbackSuccessHandler(FeedbackPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
