/*
 * Binds Choice items for the nested grid, sizing and colouring each label by its length and
 * selection state. The VideoEditItemClick passed in is handed to BaseAdapter, and clicks on the
 * row root go to the holder.
 */
package com.eltatec.cn.adapter;

import adapters.VideoEditItemClick;

import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.databinding.ItemVideoEditMakeItemBinding;
import com.eltatec.cn.model.bean.Choice;

import java.util.ArrayList;

public final class VideoEditMakeItemAdapter extends BaseAdapter<ItemVideoEditMakeItemBinding, Choice> {
    public VideoEditMakeItemAdapter(ArrayList list, VideoEditItemClick listener) {
        super(list, listener);
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemVideoEditMakeItemBinding binding = (ItemVideoEditMakeItemBinding)dataBinding;
        Choice data = (Choice)obj;
        // Labels over four characters get 12sp, so a five-character label is 12sp and a
        // four-character one 14sp.
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getLabel().length() > 4 ? 12.0f : 14.0f);
        binding.text.setText(data.getLabel());
        // Both backgrounds come from drawable resources fetched on each bind, so every bind sets
        // the background for the current selection state.
        binding.text.setBackground(data.isSelect() ? ContextCompat.getDrawable(binding.text.getContext(), 2131492875) :
                ContextCompat.getDrawable(binding.text.getContext(), 2131492876));
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427410;
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemVideoEditMakeItemBinding, Choice>.ViewHolder holder) {
        ((ItemVideoEditMakeItemBinding) holder.binding).getRoot().setOnClickListener(holder);
    }
}
