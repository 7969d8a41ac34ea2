/*
 * Deferred action, run after the delay set in EditResultHandler, that resubmits the same edit task
 * id through VideoEditPresenter.submitEditTask to start the next poll.
 */
package app.video;

import com.eltatec.cn.model.bean.VideoEditTaskId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditResultRetry extends Lambda implements Function0 {
   /**
    * The task id is captured when the retry is created, and each run reuses it unchanged.
    */
   public final VideoEditTaskId $videoEditTaskId;
   public final VideoEditPresenter this$0;

   public EditResultRetry(VideoEditPresenter presenter, VideoEditTaskId taskId) {
      super(0);
      this.this$0 = presenter;
      this.$videoEditTaskId = taskId;
   }

   @Override
   public Object invoke() {
      this.retrySubmit();
      return Unit.INSTANCE;
   }

   public final void retrySubmit() {
      VideoEditPresenter.submitEditTask(this.this$0, this.$videoEditTaskId);
   }
}
