/*
 * Handles a HistoryVideo.Row by sending an activation report through the presenter's view model
 * with callbacks that do nothing. It then copies the row's generation start time and predicted end
 * time onto the presenter, shows a loading message and schedules a progress update. When invoked,
 * the presenter's ref must still hold a MakeActivity, because the first lookup is checked as
 * non-null. The later lookup tolerates a cleared reference and then skips the update.
 */
package app.video;

import android.content.Context;

import app.model.ReportActivateKt;
import app.model.VideoTagsRepository;

import com.eltatec.cn.activity.MakeActivity;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.model.bean.HistoryVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenerateRowConsumer extends Lambda implements Function1 {
   public final VideoProgressPresenter progressPresenter;

   public GenerateRowConsumer(VideoProgressPresenter presenter) {
      super(1);
      this.progressPresenter = presenter;
   }

   @Override
   public Object invoke(Object o) {
      // Bridges the untyped Function1 call to the typed overload. Any argument that is not a Row
      // fails the cast.
      this.invoke((HistoryVideo.Row) o);
      return Unit.INSTANCE;
   }

   public final void invoke(HistoryVideo.Row it) {
      Intrinsics.checkNotNullParameter(it, "it");
      VideoTagsRepository viewModel = this.progressPresenter.getViewModel();
      MakeActivity activity = (MakeActivity)this.progressPresenter.ref.get();
      // Throws when the activity has been released, before any request is made or any presenter
      // field changes.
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
      this.progressPresenter.startTime = it.getGenerateStartTime();
      this.progressPresenter.endTime = it.getPredictGenerateEndTime();
      this.progressPresenter.showLoading(it.getGenerateDescription());
      BaseActivity baseActivity = (MakeActivity)this.progressPresenter.ref.get();
      if (baseActivity != null) {
         // Passes 1000L and a callback that runs updateProgress on this presenter. Nothing is
         // scheduled if the reference was cleared after the earlier check.
         baseActivity.launchJob(1000L, (Function0)(new Function0() {
            public Object invoke() {
               VideoProgressPresenter.updateProgress(progressPresenter);
               return Unit.INSTANCE;
            }
         }));
      }

   }
}
