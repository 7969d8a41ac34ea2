/*
 * Applies a fetched UserInfo on the video edit screen. It dismisses the loading dialog, copies the
 * VIP level, the forever-VIP flag and the remaining count into the shared UserInfo2 singleton, and
 * shows the remaining count in the tv_remainNum text view.
 */
package app.video;

import android.widget.TextView;

import com.eltatec.cn.R;
import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.model.bean.UserInfo;

import ralleRia.UserInfo2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipInfoHandler extends Lambda implements Function1 {
   public final VideoEditPresenter this$0;

   public VipInfoHandler(VideoEditPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((UserInfo)value);
      return Unit.INSTANCE;
   }

   public final void invoke(UserInfo it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.this$0.getLoadingDialog().dismiss();
      VideoEditActivity activity = (VideoEditActivity)this.this$0.ref.get();
      // All copying happens only while the activity is still held; otherwise UserInfo2 keeps its
      // previous values even though the dialog is already closed.
      if (activity != null) {
         UserInfo2 userInfo = UserInfo2.INSTANCE;
         userInfo.setVipLevel(it.getVipLevel());
         userInfo.setForeverVip(it.isForeverVip());
         int remainNum = it.getRemainNum();
         userInfo.setRemainNum(remainNum);
         ((TextView)activity.findViewById(R.id.tv_remainNum)).setText(String.valueOf(remainNum));
      }

   }
}
