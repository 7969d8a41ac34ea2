/*
 * Presenter tied to a MainActivity through a soft-reference holder. It creates a
 * FragmentListHolder and a LoginModel lazily, on first access.
 */
package app.video;

import androidx.fragment.app.Fragment;

import app.base.job.SoftRefHolder;
import app.model.FragmentListHolder;

import com.eltatec.cn.activity.MainActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPagerPresenter extends SoftRefHolder<MainActivity> {
   public final Lazy fragmentListHolder$delegate = LazyKt.lazy(FragmentListHolderFactory.INSTANCE);
   public final Lazy loginModel$delegate = LazyKt.lazy(VideoPagerLoginModelFactory.INSTANCE);
   /**
    * Starts at -1, which is outside any valid list index.
    */
   public int currentPosition = -1;

   public VideoPagerPresenter(MainActivity v) {
      super(v);
      Intrinsics.checkNotNullParameter(v, "v");
   }

   public final Fragment getFragment(int index) {
      // The first call forces both lazy layers, first the holder and then its fragment list. An
      // index outside the list throws from List.get.
      return (Fragment)((List)((FragmentListHolder)this.fragmentListHolder$delegate.getValue()).fragments$delegate.getValue()).get(index);
   }
}
