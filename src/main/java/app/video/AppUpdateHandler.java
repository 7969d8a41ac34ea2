/*
 * Handles a loaded AppConfig for HomePagePresenter. It refreshes the home fragment's video list
 * from the presenter's repository and, when the config reports a new version, sets up and shows
 * the presenter's update dialog. invoke(Object) is the generic Function1 entry point; it casts the
 * value and forwards it to the typed invoke.
 */
package app.video;

import app.pay2.UpdateDialog;
import com.eltatec.cn.fragment.HomePageFragment;
import com.eltatec.cn.model.bean.AppConfig;
import com.eltatec.cn.presenter.HomePagePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppUpdateHandler extends Lambda implements Function1 {
   public final HomePagePresenter presenter;

   public Object invoke(Object value) {
      invoke((AppConfig) value);
      return Unit.INSTANCE;
   }

   public final void invoke(AppConfig it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The fragment is read from the presenter's ref each time and may be null. In that case the
      // list refresh is skipped, but the version check below still runs.
      HomePageFragment fragment = (HomePageFragment)this.presenter.ref.get();
      if (fragment != null) {
         fragment.setVideoList(this.presenter.getRepository().getVideoList());
      }

      // updateDialog is lazy, so each getValue returns the same dialog. Both fields are therefore
      // set on the instance that is shown.
      if (it.getHasNewVersion()) {
         UpdateDialog dialog = (UpdateDialog)this.presenter.updateDialog.getValue();
         // The force-update flag and the download URL are both copied from this config before
         // show(), so the dialog is shown with this config's values.
         dialog.forceUpdate = it.getForceUpdateSwitch();
         UpdateDialog updateDialog = (UpdateDialog)this.presenter.updateDialog.getValue();
         String downloadUrl = it.getPackageDownloadUrl();
         updateDialog.getClass();
         Intrinsics.checkNotNullParameter(downloadUrl, "<set-?>");
         updateDialog.downloadUrl = downloadUrl;
         ((UpdateDialog)this.presenter.updateDialog.getValue()).show();
      }

   }

   public AppUpdateHandler(HomePagePresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
