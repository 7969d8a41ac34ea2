package app.video;

import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.fragment.VideoFragment;

import app.base.job.SoftRefHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleHandler extends Lambda implements Function1 {
   public final VideoPresenter this$0;

   public FavoriteToggleHandler(VideoPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }

   @Override
   public Object invoke(Object value) {
      this.toggleFavorite(value);
      return Unit.INSTANCE;
   }

   /**
    * The flipped isCollected value is used as the favorite state. It picks the toast text and is
    * pushed to the fragment.
    */
   public final void toggleFavorite(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      VideoPresenter presenter = this.this$0;
      // Negates the flag, so two calls in a row restore the original value.
      presenter.isCollected = !presenter.isCollected;
      BaseFragment fragment = (VideoFragment)presenter.ref.get();
      if (fragment != null) {
         fragment.showToast(this.this$0.isCollected ? "已收藏" : "已取消收藏");
      }

      SoftRefHolder holder = this.this$0;
      VideoFragment videoFragment = (VideoFragment)holder.ref.get();
      if (videoFragment != null) {
         videoFragment.updateCollectIcon(this.this$0.isCollected);
      }

   }
}
