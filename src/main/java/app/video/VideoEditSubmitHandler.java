/*
 * Success callback for a video-edit request: given the returned task id, it asks the
 * still-referenced activity to launch a job that passes the presenter and that id to
 * VideoEditPresenter.submitEditTask.
 */
package app.video;

import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.model.bean.VideoEditTaskId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEditSubmitHandler extends Lambda implements Function1 {
   public final VideoEditPresenter presenter;

   public VideoEditSubmitHandler(VideoEditPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((VideoEditTaskId)value);
      return Unit.INSTANCE;
   }

   public final void invoke(VideoEditTaskId it) {
      Intrinsics.checkNotNullParameter(it, "it");
      BaseActivity activity = this.presenter.ref.get();
      if (activity != null) {
         // If the activity has been collected, nothing is launched and the task id is dropped.
         activity.launchJob(10000L, new Function0<Object>() {
            @Override
            public Object invoke() {
               VideoEditPresenter.submitEditTask(VideoEditSubmitHandler.this.presenter, it);
               return Unit.INSTANCE;
            }
         });
      }

   }
}
