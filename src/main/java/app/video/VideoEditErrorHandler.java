/*
 * Error callback for video-edit requests: it dismisses the presenter's loading dialog and, if the
 * activity is still referenced, shows the error's localized message as a toast.
 */
package app.video;

import com.eltatec.cn.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEditErrorHandler extends Lambda implements Function1 {
   public final VideoEditPresenter presenter;

   public VideoEditErrorHandler(VideoEditPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The dismissal runs even when the activity is gone, so the dialog is closed either way.
      this.presenter.getLoadingDialog().dismiss();
      BaseActivity activity = this.presenter.ref.get();
      if (activity != null) {
         activity.showToast(it.getLocalizedMessage());
      }

   }
}
