/*
 * Callback with the same steps as the tag load action: append the incoming tags to the repository,
 * preselect the first choice of each stored tag, then notify onComplete.
 */
package app.model;

import com.eltatec.cn.model.bean.Choice;
import com.eltatec.cn.model.bean.VideoTags;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoTagsSelectAction extends Lambda implements Function1 {
   public final VideoTagsRepository repository;
   public final Function1<List<VideoTags>, Unit> onComplete;

   public VideoTagsSelectAction(VideoTagsRepository repository, Function1<? super List<VideoTags>, Unit> onComplete) {
      super(1);
      this.repository = repository;
      this.onComplete = (Function1)onComplete;
   }

   public final void invoke(List<VideoTags> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Appending keeps the tags already stored, so repeated calls add duplicates, and the
      // selection loop covers all of them.
      this.repository.getTags().addAll(it);
      Iterator iterator = this.repository.getTags().iterator();

      // Preselect the first choice of every tag.
      while(iterator.hasNext()) {
         VideoTags tags = (VideoTags)iterator.next();
         // An empty choice list is skipped, which keeps get(0) from throwing
         // IndexOutOfBoundsException.
         if (!tags.getChoiceList().isEmpty()) {
            Choice choice = (Choice)tags.getChoiceList().get(0);
            choice.setSelect(true);
         }
      }

      // The incoming list is passed on, not the repository's full list.
      this.onComplete.invoke(it);
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((List)it);
      return Unit.INSTANCE;
   }
}
