/*
 * Shared zero-argument function that creates a new, empty mutable list of video tags on each call.
 * It serves as the lazy initializer for the tags repository.
 */
package app.model;

import com.eltatec.cn.model.bean.VideoTags;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoTagsListFactory extends Lambda<List<VideoTags>> implements Function0<List<VideoTags>> {
   public static final VideoTagsListFactory INSTANCE = new VideoTagsListFactory();

   @Override
   public final List<VideoTags> invoke() {
      // Each call returns a separate list, so every repository instance owns its own tags.
      return new ArrayList<>();
   }

   public VideoTagsListFactory() {
      super(0);
   }
}
