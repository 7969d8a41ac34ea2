/*
 * Fills each SortVideo row with its cover image only; no text is bound. Images load through
 * ImageLoader with the owning fragment, and clicks on a row root go to the holder.
 */
package com.eltatec.cn.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.eltatec.cn.databinding.ItemSortContentBinding;
import com.eltatec.cn.fragment.SortFragment;
import com.eltatec.cn.model.bean.SortVideo;

import app.image.ImageLoader;

import java.util.List;

import app.video.sort.SortVideoClickHandler;

public final class SortContentAdapter extends BaseAdapter<ItemSortContentBinding, SortVideo.Row> {
    /**
     * Held as a plain Fragment although the constructor takes a SortFragment. It is the only
     * context used for image loading.
     */
    public final Fragment fragment;

    public SortContentAdapter(final SortFragment fragment, List list, final SortVideoClickHandler listener) {
        super(list, listener);
        this.fragment = fragment;
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemSortContentBinding binding = (ItemSortContentBinding)dataBinding;
        SortVideo.Row data = (SortVideo.Row)obj;
        Fragment context = this.fragment;
        // The URL is passed as is, so handling of an empty or null URL is left to ImageLoader.
        ImageLoader.loadFragmentImage(context, binding.icon, data.getVideoCoverUrl());
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427408;
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemSortContentBinding, SortVideo.Row>.ViewHolder holder) {
        ((ItemSortContentBinding) holder.binding).getRoot().setOnClickListener(holder);
    }
}
