/*
 * Reacts to a failure by sending an activation report through the presenter's view model with
 * callbacks that do nothing. It then dismisses the presenter's dialog and shows the error's
 * localized message as a toast. The presenter's ref must still hold a MakeActivity, or the
 * non-null check throws before the dialog is dismissed.
 */
package app.video;

import android.content.Context;

import app.model.ReportActivateKt;
import app.model.VideoTagsRepository;

import com.eltatec.cn.activity.MakeActivity;
import com.eltatec.cn.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressErrorHandler extends Lambda implements Function1 {
   public final VideoProgressPresenter progressPresenter;

   public ProgressErrorHandler(VideoProgressPresenter presenter) {
      super(1);
      this.progressPresenter = presenter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      VideoTagsRepository viewModel = this.progressPresenter.getViewModel();
      MakeActivity activity = (MakeActivity)this.progressPresenter.ref.get();
      Intrinsics.checkNotNull(activity);
      Context context = (Context)activity;
      Function1 onComplete = (Function1)(new Function1() {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
         }
      });
      Function1 onError = (Function1)(new Function1() {
         public Object invoke(Object it) {
            this.invoke((Throwable) it);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
         }
      });
      // Callbacks of this request do nothing; only the request itself matters
      viewModel.request((scope, cont) -> ReportActivateKt.reportActivate(viewModel, context, cont), onError, onComplete);
      // The dismissal does not depend on the second lookup below. Only the toast is skipped if the
      // reference has been cleared by then.
      this.progressPresenter.getDialog().dismiss();
      BaseActivity baseActivity = (MakeActivity)this.progressPresenter.ref.get();
      if (baseActivity != null) {
         // getLocalizedMessage can be null for a throwable created without a message. The value is
         // passed on unchanged.
         baseActivity.showToast(it.getLocalizedMessage());
      }

   }
}
