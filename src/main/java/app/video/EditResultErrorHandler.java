/*
 * Handles a failed request for a video edit result by dismissing the presenter's loading dialog
 * and, if the edit activity is still held, showing the error's localized message as a toast.
 */
package app.video;

import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditResultErrorHandler extends Lambda implements Function1 {
   public final VideoEditPresenter this$0;

   public EditResultErrorHandler(VideoEditPresenter presenter) {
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
      BaseActivity activity = (VideoEditActivity)this.this$0.ref.get();
      // The weak reference may have lost the activity; the dialog is dismissed either way, and
      // only the toast is skipped.
      if (activity != null) {
         activity.showToast(error.getLocalizedMessage());
      }

   }
}
