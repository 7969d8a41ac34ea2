/*
 * Reacts to a failed request on the video edit screen by dismissing the presenter's loading dialog
 * and, while the activity is still held, toasting the error's localized message. Its body matches
 * EditResultErrorHandler's.
 */
package app.video;

import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorHandler extends Lambda implements Function1 {
   public final VideoEditPresenter this$0;

   public LoadErrorHandler(VideoEditPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "it");
      this.this$0.getLoadingDialog().dismiss();
      // The reference may have lost the activity; the dialog is dismissed regardless, and only the
      // toast is skipped.
      BaseActivity activity = (VideoEditActivity)this.this$0.ref.get();
      if (activity != null) {
         activity.showToast(error.getLocalizedMessage());
      }

   }
}
