package app.video;

import app.model.FragmentListHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy fragment list holder; Lazy calls it only on first access.
 */
public final class VideoPagerPresenter$2 extends Lambda<FragmentListHolder> implements Function0<FragmentListHolder> {
   public static final VideoPagerPresenter$2 INSTANCE = new VideoPagerPresenter$2();

   public VideoPagerPresenter$2() {
      super(0);
   }

   @Override
   public final FragmentListHolder invoke() {
      return new FragmentListHolder();
   }
}
