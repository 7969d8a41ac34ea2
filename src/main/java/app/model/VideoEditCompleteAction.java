/*
 * Callback that checks the video edit result is non-null and passes it unchanged to onComplete,
 * with no other state change.
 */
package app.model;

import com.eltatec.cn.model.bean.VideoEditResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEditCompleteAction extends Lambda implements Function1 {
   public final Function1<VideoEditResult, Unit> onComplete;

   public VideoEditCompleteAction(Function1<? super VideoEditResult, Unit> onComplete) {
      super(1);
      this.onComplete = (Function1)onComplete;
   }

   public final void invoke(VideoEditResult it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.onComplete.invoke(it);
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((VideoEditResult)it);
      return Unit.INSTANCE;
   }
}
