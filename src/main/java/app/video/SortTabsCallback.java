/*
 * Callback run once tabs are loaded: it gives the repository's tabs to the fragment if the
 * fragment is still alive and, when at least one tab exists, loads videos for the first one.
 */
package app.video;

import com.eltatec.cn.fragment.SortFragment;
import com.eltatec.cn.model.bean.SortTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortTabsCallback extends Lambda implements Function1 {
   public final SortFragmentPresenter presenter;

   public SortTabsCallback(SortFragmentPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((List)value);
      return Unit.INSTANCE;
   }

   public final void invoke(List<SortTab> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      SortFragment fragment = this.presenter.ref.get();
      if (fragment != null) {
         fragment.setTabs(this.presenter.getModel().getTabs());
      }

      if (this.presenter.getModel().getTabs().size() > 0) {
         // Loads tab 0 without touching currentTabIndex or page, so both keep the values the
         // presenter already holds.
         this.presenter.loadVideos(((SortTab)this.presenter.getModel().getTabs().get(0)).getTabId());
      }

   }
}
