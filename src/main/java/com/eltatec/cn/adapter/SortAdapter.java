/*
 * Draws SortTab entries as tabs whose label colour and background view follow the selection flag.
 * The row root forwards clicks to the holder.
 */
package com.eltatec.cn.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.databinding.ItemSortBinding;
import com.eltatec.cn.model.bean.SortTab;

import java.util.List;

public final class SortAdapter extends BaseAdapter<ItemSortBinding, SortTab> {
    /**
     * The Function3 listener goes straight to BaseAdapter, and this adapter keeps no reference to
     * it.
     */
    public SortAdapter(List list, kotlin.jvm.functions.Function3<android.view.View, Integer, Integer, kotlin.Unit> listener) {
        super(list, listener);
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemSortBinding binding = (ItemSortBinding)dataBinding;
        SortTab data = (SortTab)obj;
        boolean isSelect = data.isSelect();
        // Selected tabs get black text and unselected ones light gray.
        int textColor = Color.BLACK;
        if (!isSelect) {
            textColor = Color.LTGRAY;
        }
        binding.label.setTextColor(textColor);
        binding.label.setText(data.getTabName());
        // Unlike INVISIBLE, GONE also drops the background view from layout measurement.
        binding.background.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427407;
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemSortBinding, SortTab>.ViewHolder holder) {
        ((ItemSortBinding) holder.binding).getRoot().setOnClickListener(holder);
    }
}
