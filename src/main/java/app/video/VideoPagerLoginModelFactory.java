/*
 * Creates a new LoginModel on each call. Its INSTANCE is the initializer for the video pager
 * presenter's lazily built login model.
 */
package app.video;

import app.model.LoginModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoPagerLoginModelFactory extends Lambda<LoginModel> implements Function0<LoginModel> {
   public static final VideoPagerLoginModelFactory INSTANCE = new VideoPagerLoginModelFactory();

   public VideoPagerLoginModelFactory() {
      super(0);
   }

   @Override
   public final LoginModel invoke() {
      return new LoginModel();
   }
}
