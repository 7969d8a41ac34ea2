/*
 * Shows HistoryVideo rows either as finished, with a loaded cover, or as still generating, with a
 * percent counter. The branch is chosen on each bind by comparing the clock in seconds with the
 * row's predicted end time, so a row only switches state when it is bound again. Clicks on the
 * cover view and on the row root both go to the holder.
 */
package com.eltatec.cn.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.eltatec.cn.databinding.ItemMyVideoBinding;
import com.eltatec.cn.model.bean.HistoryVideo;

import app.image.ImageLoader;

import java.util.List;

import app.ui.callbacks.MyVideoItemClick;


public final class MyVideoAdapter extends BaseAdapter<ItemMyVideoBinding, HistoryVideo.Row> {
    /**
     * Context for Glide and ImageLoader; when it is null, the finished branch loads no cover and
     * leaves the thumbnail as it was.
     */
    public final Activity activity;

    public MyVideoAdapter(final Activity activity, List list, final MyVideoItemClick listener) {
        super(list, listener);
        this.activity = activity;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemMyVideoBinding binding = (ItemMyVideoBinding)dataBinding;
        HistoryVideo.Row data = (HistoryVideo.Row)obj;
        long millisPerSecond = 1000;
        // Seconds since the epoch, compared with the row's start and end times, which this code
        // treats as seconds.
        long nowSeconds = System.currentTimeMillis() / millisPerSecond;
        // Once the predicted end time has passed, the video counts as finished: hide the progress
        // layer and show delete.
        if (nowSeconds > data.getPredictGenerateEndTime()) {
            binding.loadingLayout.setVisibility(View.GONE);
            View ivDelete = binding.coverImage;
            ivDelete.setVisibility(View.VISIBLE);
            Activity context = this.activity;
            ImageView thumbnail = binding.thumbImage;
            String videoCoverUrl = data.getVideoCoverUrl();
            if (context != null) {
                // Load the finished video's cover through Glide as a drawable
                Glide.with(context).asDrawable().load(videoCoverUrl).skipMemoryCache(true)
                        .format(DecodeFormat.PREFER_ARGB_8888).dontAnimate().into(thumbnail);
            }
            // Returning here stops the progress text and placeholder below from overwriting the
            // finished row.
            return;
        }
        binding.loadingLayout.setVisibility(View.VISIBLE);
        View ivDelete = binding.coverImage;
        ivDelete.setVisibility(View.GONE);
        // Generation progress in percent, capped at 99 until the video is done
        long maxPercent = 99;
        // Multiplying by 100 before dividing keeps integer precision. With start 1000, end 1100
        // and now 1050, it gives 5000 / 100 = 50. At now 1100 it gives 100, which the cap turns
        // into 99.
        long progressPercent = ((nowSeconds - data.getGenerateStartTime()) * 100) / (data.getPredictGenerateEndTime() - data.getGenerateStartTime());
        if (progressPercent >= maxPercent) {
            progressPercent = maxPercent;
        }
        binding.titleText.setText(progressPercent + "%");
        // While the video is generating, the thumbnail shows a fixed image resource instead of the
        // cover.
        ImageLoader.loadResourceImage(this.activity, binding.thumbImage, 2131492909);
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427404;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemMyVideoBinding, HistoryVideo.Row>.ViewHolder holder) {
        ((ItemMyVideoBinding)holder.binding).coverImage.setOnClickListener(holder);
        ((ItemMyVideoBinding)holder.binding).getRoot().setOnClickListener(holder);
    }
}
