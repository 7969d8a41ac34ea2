/*
 * Handles each polling reply for a submitted video edit task. While the loading dialog shows, it
 * estimates progress from the clock between the presenter's startTime and endTime. A reply without
 * a video URL schedules another submitEditTask through EditResultRetry. A reply with a URL opens
 * VideoActivity with the cover and video URLs and closes the edit activity.
 */
package app.video;

import android.app.Activity;
import android.os.Bundle;

import com.eltatec.cn.activity.VideoActivity;
import com.eltatec.cn.activity.VideoEditActivity;
import com.eltatec.cn.base.BaseActivity;
import com.eltatec.cn.databinding.DialogVideoEditLoadBinding;
import com.eltatec.cn.model.bean.VideoEditResult;
import com.eltatec.cn.model.bean.VideoEditTaskId;

import app.crypto.AppUtils;
import app.pay2.BaseBindingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditResultHandler extends Lambda implements Function1 {
   public final VideoEditTaskId $videoEditTaskId;
   public final VideoEditPresenter this$0;

   public EditResultHandler(VideoEditPresenter presenter, VideoEditTaskId taskId) {
      super(1);
      this.this$0 = presenter;
      this.$videoEditTaskId = taskId;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((VideoEditResult)value);
      return Unit.INSTANCE;
   }

   public final void invoke(VideoEditResult result) {
      Intrinsics.checkNotNullParameter(result, "it");
      if (this.this$0.getLoadingDialog().isShowing()) {
         // Elapsed seconds as a percent of the startTime to endTime span, using integer division:
         // with startTime 1000, endTime 1100 and a clock of 1050 s, (50 * 100) / 100 gives 50.
         long progress = (System.currentTimeMillis() / 1000 - this.this$0.startTime) * 100 / (this.this$0.endTime - this.this$0.startTime);
         BaseBindingDialog dialog = (BaseBindingDialog)this.this$0.getLoadingDialog();
         StringBuilder builder = new StringBuilder();
         long shownProgress;
         // Capping at 99 keeps the dialog from showing 100% before a URL arrives; at a clock of
         // 1200 s the raw 200 becomes 99.
         if (progress >= 99) {
            shownProgress = 99;
         } else {
            shownProgress = progress;
         }

         String text = builder.append(shownProgress).append('%').toString();
         Intrinsics.checkNotNullParameter(text, "progress");
         DialogVideoEditLoadBinding binding = (DialogVideoEditLoadBinding)dialog.getBinding();
         binding.subtitleText.setText(text);
      }

      if (result.getVideoUrl() == null) {
         // not finished yet: ask again after 10 seconds
         BaseActivity activity = (VideoEditActivity)this.this$0.ref.get();
         if (activity != null) {
            VideoEditTaskId taskId = this.$videoEditTaskId;
            // The retry keeps the same task id, so polling goes on until a reply carries a URL or
            // an error reaches EditResultErrorHandler, which schedules nothing.
            activity.launchJob(10000L, new EditResultRetry(this.this$0, taskId));
         }
      } else {
         Bundle extras = new Bundle();
         extras.putString("videoCoverUrl", result.getVideoCoverUrl());
         extras.putString("videoUrl", result.getVideoUrl());
         extras.putBoolean("video_remove_duplicates", false);
         AppUtils.startActivity(VideoActivity.class, extras);
         Activity activity = (VideoEditActivity)this.this$0.ref.get();
         if (activity != null) {
            activity.finish();
         }
      }

   }
}
