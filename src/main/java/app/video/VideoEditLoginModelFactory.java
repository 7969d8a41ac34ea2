package app.video;

import app.model.LoginModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the presenter's login model. Each invoke returns a new LoginModel.
 */
public final class VideoEditLoginModelFactory extends Lambda<LoginModel> implements Function0<LoginModel> {
   public static final VideoEditLoginModelFactory INSTANCE = new VideoEditLoginModelFactory();

   public VideoEditLoginModelFactory() {
      super(0);
   }

   @Override
   public final LoginModel invoke() {
      return new LoginModel();
   }
}
