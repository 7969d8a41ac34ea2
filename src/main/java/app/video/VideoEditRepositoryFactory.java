/*
 * Supplies the VideoTagsRepository behind the presenter's lazy repository delegate. Because the
 * lazy value is kept, one repository and its params map serve all of a presenter's requests.
 */
package app.video;

import app.model.VideoTagsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the presenter's repository. Each invoke returns a new VideoTagsRepository.
 */
public final class VideoEditRepositoryFactory extends Lambda<VideoTagsRepository> implements Function0<VideoTagsRepository> {
   public static final VideoEditRepositoryFactory INSTANCE = new VideoEditRepositoryFactory();

   public VideoEditRepositoryFactory() {
      super(0);
   }

   @Override
   public final VideoTagsRepository invoke() {
      return new VideoTagsRepository();
   }
}
