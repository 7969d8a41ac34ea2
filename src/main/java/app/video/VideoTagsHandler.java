/*
 * Receives the result of a tags request and, if the edit activity is still held, refreshes its tab
 * list.
 */
package app.video;

import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.model.bean.VideoTags;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoTagsHandler extends Lambda implements Function1 {
   public final VideoEditPresenter this$0;

   public VideoTagsHandler(VideoEditPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((List)value);
      return Unit.INSTANCE;
   }

   public final void invoke(List<VideoTags> tags) {
      Intrinsics.checkNotNullParameter(tags, "it");
      VideoEditActivity activity = (VideoEditActivity)this.this$0.ref.get();
      if (activity != null) {
         // The list passed in is only null-checked; the tabs come from the repository's getTags,
         // so they reflect what the repository holds.
         activity.updateTabList(this.this$0.getRepository().getTags());
      }

   }
}
