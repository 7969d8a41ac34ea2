/*
 * Shows each VideoTags entry as a title over a nested three-column grid of its choices. Every bind
 * builds a new GridLayoutManager and a new VideoEditMakeItemAdapter, so the nested list is rebuilt
 * whenever the outer row is bound. Choice clicks go through a VideoEditItemClick that carries this
 * adapter and the tag's position.
 */
package com.eltatec.cn.adapter;

import adapters.VideoEditItemClick;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.databinding.ItemVideoEditMakeBinding;
import com.eltatec.cn.model.bean.VideoTags;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VideoEditAdapter extends BaseAdapter<ItemVideoEditMakeBinding, VideoTags> {
    /**
     * The same callback is also given to BaseAdapter.
     */
    public final Function3<View, Integer, Integer, Unit> onChoiceChanged;

    public VideoEditAdapter(List list, Function3<View, Integer, Integer, Unit> listener) {
        super(list, listener);
        this.onChoiceChanged = listener;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemVideoEditMakeBinding binding = (ItemVideoEditMakeBinding)dataBinding;
        VideoTags data = (VideoTags)obj;
        binding.title.setText(data.getTagName());
        RecyclerView list = binding.list;
        Context context = list.getContext();
        int spanCount = 3;
        list.setLayoutManager(new GridLayoutManager(context, spanCount));
        // The nested adapter works on its own copy of the choices
        binding.list.setAdapter(new VideoEditMakeItemAdapter(new ArrayList<>(data.getChoiceList()), new VideoEditItemClick(this, i)));
    }

    @Override
    public final int getLayoutId() {
        return 2131427409;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemVideoEditMakeBinding, VideoTags>.ViewHolder holder) {
    }
}
