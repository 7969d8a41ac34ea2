/*
 * Lists ProductInfo entries as price cards that show the product name and the pay price divided by
 * 100. The card background is one of two drawable resources, chosen by whether the product is
 * selected. Clicks anywhere on a card root go to the holder.
 */
package com.eltatec.cn.adapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.databinding.ItemRemainPayBinding;
import com.eltatec.cn.model.bean.ProductInfo;

import java.util.List;

import app.pay2.PriceItemClickListener;

public final class RemainPriceAdapter extends BaseAdapter<ItemRemainPayBinding, ProductInfo> {
    public RemainPriceAdapter(List list, PriceItemClickListener listener) {
        super(list, listener);
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void bindItem(final ViewDataBinding dataBinding, final Object obj, final int i) {
        ItemRemainPayBinding binding = (ItemRemainPayBinding)dataBinding;
        ProductInfo data = (ProductInfo)obj;
        // Both backgrounds are looked up again on every bind, so a recycled card always gets the
        // state of its current item.
        binding.container.setBackground(data.isSelect() ? ContextCompat.getDrawable(binding.container.getContext(), 2131492868) :
                ContextCompat.getDrawable(binding.container.getContext(), 2131492866));
        binding.secondaryText.setText(data.getProductName());
        // If getPayPrice returns an integer type, the remainder is dropped, so 1999 shows as 19.
        binding.primaryText.setText(String.valueOf(data.getPayPrice() / 100));
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final int getLayoutId() {
        return 2131427406;
    }

    @Override// com.eltatec.cn.adapter.BaseAdapter
    public final void prepareHolder(final BaseAdapter<ItemRemainPayBinding, ProductInfo>.ViewHolder holder) {
        ((ItemRemainPayBinding) holder.binding).getRoot().setOnClickListener(holder);
    }
}
