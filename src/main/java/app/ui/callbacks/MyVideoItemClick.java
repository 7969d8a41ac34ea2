/*
 * Handles clicks on MyVideoActivity's video list through the activity's presenter. One view id
 * stores the position in presenter.lastId and shows a confirmation dialog. Any other click opens
 * VideoActivity, after copying the row's cover URL, video URL, record id, height and width into
 * the presenter's bundle. It does this only once the row's predicted generation end time has
 * passed, and otherwise it shows a toast.
 */
package app.ui.callbacks;

import android.view.View;

import app.crypto.AppUtils;
import app.pay2.TipsDialog;

import com.eltatec.cn.activity.MyVideoActivity;
import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.model.bean.HistoryVideo;
import com.eltatec.cn.presenter.MyVideoPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MyVideoItemClick extends Lambda implements Function3 {
   public final MyVideoActivity activity;

   public MyVideoItemClick(MyVideoActivity activity) {
      super(3);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object view, Object viewId, Object position) {
      invoke((View) view, ((Number) viewId).intValue(), ((Number) position).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(View view, int viewId, int position) {
      MyVideoPresenter presenter = this.activity.presenter;
      // Any id other than this literal, the item root included, takes the open-video branch.
      if (viewId == 2131230988) {
         // Delete button: ask for confirmation first
         presenter.lastId = position;
         TipsDialog dialog = (TipsDialog) presenter.tipsDialog$delegate.getValue();
         dialog.tipsText = "\u786e\u5b9a\u8981\u5220\u9664\u8be5\u89c6\u9891\u5417\uff1f";
         // The dialog is read from a delegate on each access, and the isShowing check avoids
         // calling show() on a dialog that is already visible.
         if (!((TipsDialog) presenter.tipsDialog$delegate.getValue()).isShowing()) {
            ((TipsDialog) presenter.tipsDialog$delegate.getValue()).show();
         }
      } else {
         // Open the video only once its predicted generation end time has passed
         if (System.currentTimeMillis() / 1000 > ((HistoryVideo.Row) presenter.getLoader()
               .getRows().get(position)).getPredictGenerateEndTime()) {
            // This point is reached only when the current time in seconds (millis / 1000) is
            // strictly above the end time. With 5,500 ms against an end time of 5, the test is 5 >
            // 5, which is false, so the toast branch runs instead.
            presenter.getBundle()
                  .putString("videoCoverUrl",
                  ((HistoryVideo.Row) presenter.getLoader().getRows().get(position))
                  .getVideoCoverUrl());
            // Every launch reuses the same presenter bundle, so each put overwrites the value left
            // by the previous click.
            presenter.getBundle()
                  .putString("videoUrl",
                  ((HistoryVideo.Row) presenter.getLoader().getRows().get(position))
                  .getVideoUrl());
            presenter.getBundle()
                  .putInt("videoId",
                  ((HistoryVideo.Row) presenter.getLoader().getRows().get(position))
                  .getRecordId());
            presenter.getBundle()
                  .putInt("height",
                  ((HistoryVideo.Row) presenter.getLoader().getRows().get(position)).getHeight());
            presenter.getBundle()
                  .putInt("width",
                  ((HistoryVideo.Row) presenter.getLoader().getRows().get(position)).getWidth());
            // The row is looked up by position on each put, so the list must still hold that index
            // when the click arrives.
            AppUtils.startActivity(VideoActivity.class, presenter.getBundle());
         } else {
            // If the presenter's reference yields null, no toast is shown and the click is
            // ignored.
            BaseActivity baseActivity = (MyVideoActivity) presenter.ref.get();
            if (baseActivity != null) {
               baseActivity.showToast("\u89c6\u9891\u6b63\u5728\u5236\u4f5c\u4e2d");
            }
         }
      }
   }
}
