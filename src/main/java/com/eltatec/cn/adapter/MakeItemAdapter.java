/*
 * Binds Choice items into rows that show the label, shrink the text for long labels and swap the
 * background by selection state. Selected rows get a drawable resource looked up on each bind.
 * Unselected rows share one GradientDrawable that is built lazily. Clicks on a row root go to the
 * holder.
 */
package com.eltatec.cn.adapter;

import adapters.GreyRoundBackground;
import adapters.MakeItemClick;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.databinding.ItemMakeItemBinding;
import com.eltatec.cn.model.bean.Choice;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MakeItemAdapter extends BaseAdapter<ItemMakeItemBinding, Choice> {
    /**
     * Built from GreyRoundBackground on the first unselected bind, then the same instance is
     * handed to every later unselected row.
     */
    public final Lazy unselectedBackground;

    public MakeItemAdapter(List list, final MakeItemClick listener) {
        super(list, listener);
        this.unselectedBackground = LazyKt.lazy(GreyRoundBackground.INSTANCE);
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemMakeItemBinding binding = (ItemMakeItemBinding)dataBinding;
        final Choice data = (Choice)obj;
        // Labels over four characters get 12sp, so a five-character label is 12sp and a
        // four-character one 14sp.
        binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getLabel().length() > 4 ? 12.0f : 14.0f);
        binding.nameText.setText(data.getLabel());
        binding.nameText.setBackground(data.isSelect() ? ContextCompat.getDrawable(binding.nameText.getContext(), 2131165347) :
                (GradientDrawable)unselectedBackground.getValue());
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427403;
    }

    @Override // com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemMakeItemBinding, Choice>.ViewHolder holder) {
        ((ItemMakeItemBinding)holder.binding).getRoot().setOnClickListener(holder);
    }
}
