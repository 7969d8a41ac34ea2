/*
 * Presenter for the video edit activity, which it holds through SoftRefHolder's ref. It lazily
 * creates a repository, a login model and a loading dialog, each built once on first access.
 * submitEditTask sends a result request for a task id, and its callbacks update the dialog and
 * then either reschedule the same call or leave the screen. EditResultHandler reads startTime and
 * endTime to derive the progress percentage.
 */
package app.video;

import android.content.Context;

import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.model.bean.VideoEditTaskId;

import app.base.job.SoftRefHolder;
import app.model.GetVideoResultKt;
import app.model.LoginModel;
import app.model.VideoEditCompleteAction;
import app.model.VideoTagsRepository;
import app.pay2.VideoEditLoadDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEditPresenter extends SoftRefHolder<VideoEditActivity> {
   /**
    * This is the upper bound, in seconds, of the progress window; EditResultHandler divides by
    * endTime minus startTime.
    */
   public int endTime;
   public final Lazy loadingDialog;
   public final Lazy repository$delegate;
   public final Lazy loginModel$delegate;
   /**
    * This is the lower bound, in seconds, of the progress window, compared against the clock
    * divided by 1000.
    */
   public int startTime;

   public VideoEditPresenter(VideoEditActivity view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "v");
      this.repository$delegate = LazyKt.lazy(VideoEditRepositoryFactory.INSTANCE);

      // creates the loading dialog on the held activity when first needed
      final class DialogProvider extends Lambda<VideoEditLoadDialog> implements Function0<VideoEditLoadDialog> {
         public DialogProvider() {
            super(0);
         }

         @Override
         public final VideoEditLoadDialog invoke() {
            VideoEditActivity activity = VideoEditPresenter.this.ref.get();
            // The dialog needs a live activity as its Context, so the first access after the
            // activity is gone throws here instead of building a dialog.
            Intrinsics.checkNotNull(activity);
            return new VideoEditLoadDialog((Context)activity);
         }
      }
      this.loadingDialog = LazyKt.lazy(new DialogProvider());
      this.loginModel$delegate = LazyKt.lazy(VideoEditLoginModelFactory.INSTANCE);
   }

   public static final void submitEditTask(VideoEditPresenter presenter, VideoEditTaskId editTaskId) {
      VideoTagsRepository repository = presenter.getRepository();
      Object activity = presenter.ref.get();
      Intrinsics.checkNotNull(activity);
      Context context = (Context)activity;
      int taskId = editTaskId.getTaskId();
      EditResultHandler resultHandler = new EditResultHandler(presenter, editTaskId);
      EditResultErrorHandler errorHandler = new EditResultErrorHandler(presenter);
      // Clearing first leaves taskId as the only parameter of this request and drops any left from
      // earlier calls on the shared repository.
      repository.getParams().clear();
      repository.getParams().put("taskId", taskId);
      // Failures go to EditResultErrorHandler; results reach EditResultHandler, which may schedule
      // this call again.
      repository.request((scope, cont) -> GetVideoResultKt.getVideoResult(repository, context, cont), errorHandler, new VideoEditCompleteAction(resultHandler));
   }

   public final VideoEditLoadDialog getLoadingDialog() {
      return (VideoEditLoadDialog)this.loadingDialog.getValue();
   }

   public final VideoTagsRepository getRepository() {
      return (VideoTagsRepository)this.repository$delegate.getValue();
   }

   public final LoginModel getLoginModel() {
      return (LoginModel)this.loginModel$delegate.getValue();
   }

   public final void showLoading(String message) {
      this.getLoadingDialog().message = message;
      // Repeated calls only update the message; show is called just when the dialog is not already
      // visible.
      if (!this.getLoadingDialog().isShowing()) {
         this.getLoadingDialog().show();
      }

   }
}
