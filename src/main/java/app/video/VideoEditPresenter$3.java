package app.video;

import app.model.LoginModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the presenter's state holder. Each invoke returns a new LoginModel.
 */
public final class VideoEditPresenter$3 extends Lambda<LoginModel> implements Function0<LoginModel> {
   public static final VideoEditPresenter$3 INSTANCE = new VideoEditPresenter$3();

   public VideoEditPresenter$3() {
      super(0);
   }

   @Override
   public final LoginModel invoke() {
      return new LoginModel();
   }
}
