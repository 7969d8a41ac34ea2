/*
 * Callback for a loaded tag list. It shows tabs on the presenter's MakeActivity if one is still
 * referenced, and does nothing once the reference has been cleared.
 */
package app.video;

import com.eltatec.cn.activity.MakeActivity;
import com.eltatec.cn.model.bean.VideoTags;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagsLoadedHandler extends Lambda implements Function1 {
   public final VideoProgressPresenter progressPresenter;

   public TagsLoadedHandler(VideoProgressPresenter presenter) {
      super(1);
      this.progressPresenter = presenter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((List) o);
      return Unit.INSTANCE;
   }

   public final void invoke(List<VideoTags> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      MakeActivity activity = (MakeActivity)this.progressPresenter.ref.get();
      if (activity != null) {
         // The tabs come from the view model's getTags, not from the list passed in. That list is
         // used only for its non-null check.
         activity.showTabs(this.progressPresenter.getViewModel().getTags());
      }

   }
}
