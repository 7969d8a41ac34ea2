/*
 * Renders each Choice as a labelled checkbox whose checked state mirrors the item's selection. Row
 * clicks are not wired, so changes reach callers only through a ProcessTypeCheckedListener built
 * on each bind with this adapter and the bound position.
 */
package com.eltatec.cn.adapter;

import adapters.ProcessTypeCheckedListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.databinding.ItemProcessTypeBinding;
import com.eltatec.cn.model.bean.Choice;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProcessTypeAdapter extends BaseAdapter<ItemProcessTypeBinding, Choice> {
    /**
     * The same callback is also passed to BaseAdapter, so both hold one reference.
     */
    public final Function3<View, Integer, Integer, Unit> onSelectChanged;

    public ProcessTypeAdapter(final ArrayList list, final Function3<View, Integer, Integer, Unit> onSelectChanged) {
        super(list, onSelectChanged);
        this.onSelectChanged = onSelectChanged;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemProcessTypeBinding binding = (ItemProcessTypeBinding)dataBinding;
        Choice data = (Choice)obj;
        binding.checkBox.setText(data.getLabel());
        // Shows the preselected choice too, before this row's listener is attached; a recycled
        // checkbox drops the listener of the row it showed before, which would take this tick.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(data.isSelect());
        // A fresh listener on each bind captures the current position i, so a recycled checkbox
        // reports the row it now shows.
        binding.checkBox.setOnCheckedChangeListener(new ProcessTypeCheckedListener(this, i));
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427405;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemProcessTypeBinding, Choice>.ViewHolder holder) {
    }
}
