/*
 * Repository that keeps a list of video tags. The list is created empty on the first getTags call
 * and is then kept and changed in place by the tag callbacks.
 */
package app.model;

import com.eltatec.cn.model.bean.VideoTags;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoTagsRepository extends BaseRepository {
   public final Lazy tags$delegate;

   public VideoTagsRepository() {
      this.tags$delegate = LazyKt.lazy(VideoTagsListFactory.INSTANCE);
   }

   public final List<VideoTags> getTags() {
      // The lazy delegate runs the factory once, so every call returns the same list instance.
      return (List)this.tags$delegate.getValue();
   }
}
