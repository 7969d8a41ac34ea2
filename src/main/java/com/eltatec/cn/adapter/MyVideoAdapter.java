package com.eltatec.cn.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.O0O0ou166O0O0ou8bcu166_2;
import com.bumptech.glide.O0OOou168O0OOoua9au168_2;
import com.eltatec.cn.databinding.ItemMyVideoBinding;
import com.eltatec.cn.model.bean.HistoryVideo;

import app.image.ImageLoader;

import java.util.List;

import myvideolisteners.MyVideoClickListener;

import o0Oo0u1b8o0Oo0_u1b8.O0o0ou16fO0o0ou37bu16f_2;

import o0oo0u1c5o0oo0u8eau1c5.oOooOu119oOooOu1051u119_2;

import oO000u1cboO000u677u1cb.O0Oo0u169O0Oo0uc92u169_2;

/**
 * Adapter for the user's videos; each row shows either the finished cover or generation progress,
 * chosen by the clock.
 */
public final class MyVideoAdapter extends BaseAdapter<ItemMyVideoBinding, HistoryVideo.Row> {
    public final Activity activity;

    public MyVideoAdapter(final Activity activity, List list, final MyVideoClickListener listener) {
        super(list, listener);
        this.activity = activity;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemMyVideoBinding binding = (ItemMyVideoBinding)dataBinding;
        HistoryVideo.Row data = (HistoryVideo.Row)obj;
        long millisPerSecond = 1000;
        // The row's times are compared in seconds, so the clock is divided down from milliseconds
        // first.
        long currentTimeMillis = System.currentTimeMillis() / millisPerSecond;
        // Once the predicted end time has passed, the video counts as finished: hide the progress
        // layer (8 is GONE) and show delete (0 is VISIBLE).
        if (currentTimeMillis > data.getPredictGenerateEndTime()) {
            binding.progressLayer.setVisibility(8);
            View ivDelete = binding.ivDelete;
            ivDelete.setVisibility(0);
            Activity context = this.activity;
            ImageView thumbnail = binding.thumbnail;
            String videoCoverUrl = data.getVideoCoverUrl();
            // With no activity, the cover load is skipped and the thumbnail keeps whatever it last
            // showed.
            if (context != null) {
                // Load the finished video's cover through Glide as a drawable
                O0OOou168O0OOoua9au168_2 requestManager = com.bumptech.glide.oOooou11aoOooou44eu11a_2.oOoOŞoOoO๓Ş(context)
                        .oOoooĚoOoooюĚ(context);
                O0O0ou166O0O0ou8bcu166_2 requestBuilder = new O0O0ou166O0O0ou8bcu166_2<>(requestManager.oOoOŞoOoO๓Ş,
                        requestManager, Drawable.class, requestManager.oOOooşoOOooವş);
                requestBuilder.Ooo00ƕOoo00ชƕ = videoCoverUrl;
                requestBuilder.Ooo0oƘOoo0oฑƘ = true;
                oOooOu119oOooOu1051u119_2 options = (O0O0ou166O0O0ou8bcu166_2) requestBuilder.O0ooŵO0ooॷŵ(true);
                o00o0u1a9o00o0uc36u1a9.oOooou11aoOooou44eu11a_2 decodeFormat = o00o0u1a9o00o0uc36u1a9.oOooou11aoOooou44eu11a_2.PREFER_ARGB_8888;
                O0Oo0u169O0Oo0uc92u169_2.oOoooĚoOoooюĚ(decodeFormat);
                oOooOu119oOooOu1051u119_2 formatOptions = (O0O0ou166O0O0ou8bcu166_2) options.O0oOoųO0oOoৈų(O0o0ou16fO0o0ou37bu16f_2.O00ooťO00ooӂť,
                        decodeFormat)
                        .O0oOoųO0oOoৈų(o0o00u1bco0o00u4b8u1bc.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę,
                        decodeFormat);
                ((O0O0ou166O0O0ou8bcu166_2) formatOptions.O0oOoųO0oOoৈų(o0o00u1bco0o00u4b8u1bc.O0O0ou166O0O0ou8bcu166_2.oOoooĚoOoooюĚ,
                        Boolean.TRUE)).Oo0OoƃOo0Oo෦ƃ(thumbnail);
            }
            // A finished row must not fall through to the progress branch below.
            return;
        }
        binding.progressLayer.setVisibility(0);
        View ivDelete = binding.ivDelete;
        ivDelete.setVisibility(8);
        // Generation progress in percent, capped at 99 until the video is done
        long maxPercent = 99;
        // Elapsed time as a share of the predicted duration; e.g. start 1000, end 1100, now 1050
        // gives 50.
        long generateStartTime = ((currentTimeMillis - data.getGenerateStartTime()) * 100) / (data.getPredictGenerateEndTime() - data.getGenerateStartTime());
        // 99 is the ceiling, so "100%" never appears before the row switches to its finished
        // state.
        if (generateStartTime >= maxPercent) {
            generateStartTime = maxPercent;
        }
        binding.titleText.setText(generateStartTime + "%");
        // While generating, a fixed resource image stands in for the cover.
        ImageLoader.loadResourceImage(this.activity, binding.thumbnail, 2131492909);
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427404;
    }

    /**
     * The delete icon and the whole row both report to the same holder.
     */
    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemMyVideoBinding, HistoryVideo.Row>.ViewHolder holder) {
        ((ItemMyVideoBinding)holder.binding).ivDelete.setOnClickListener(holder);
        ((ItemMyVideoBinding)holder.binding).getRoot().setOnClickListener(holder);
    }
}
