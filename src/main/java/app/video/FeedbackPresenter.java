/*
 * Holds the feedback screen's activity and two members created on first use: a FeedbackModel and a
 * loading dialog the user cannot cancel. FeedbackSuccessHandler and FeedbackErrorHandler dismiss
 * that dialog when a submission finishes.
 */
package app.video;

import android.content.Context;

import app.base.job.SoftRefHolder;
import app.pay2.LoadingDialog;
import com.eltatec.cn.activity.FeedbackActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackPresenter extends SoftRefHolder<FeedbackActivity> {
   public final Lazy model;
   public final Lazy loadingDialog;

   public FeedbackPresenter(FeedbackActivity v) {
      super(v);
      Intrinsics.checkNotNullParameter(v, "v");
      this.model = LazyKt.lazy(FeedbackModelProvider.INSTANCE);
      // Runs on first access to loadingDialog. It needs the activity as the Context and throws via
      // checkNotNull if the presenter no longer holds one.
      final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
         public final LoadingDialog invoke() {
            Object activity = FeedbackPresenter.this.ref.get();
            Intrinsics.checkNotNull(activity);
            LoadingDialog dialog = new LoadingDialog((Context)activity);
            // setCancelable(false) stops the back key from closing the dialog, which leaves
            // dismissal to the success and error handlers.
            dialog.setCancelable(false);
            return dialog;
         }

         LoadingDialogFactory() {
            super(0);
         }
      }
      this.loadingDialog = LazyKt.lazy(new LoadingDialogFactory());
   }
}
