package app.video;

import app.model.VideoTagsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the presenter's repository. Each invoke returns a new VideoTagModel.
 */
public final class VideoEditPresenter$1 extends Lambda<VideoTagsRepository> implements Function0<VideoTagsRepository> {
   public static final VideoEditPresenter$1 INSTANCE = new VideoEditPresenter$1();

   public VideoEditPresenter$1() {
      super(0);
   }

   @Override
   public final VideoTagsRepository invoke() {
      return new VideoTagsRepository();
   }
}
