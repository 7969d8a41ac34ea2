/*
 * Binds VipEquity items into rows of the item_vip_equity layout for a list built on BaseAdapter.
 * The base class gets the item list and the click callback. This class supplies the layout id and
 * fills each row's views in bindItem, giving every row one background drawable that is created on
 * first use.
 */
package com.eltatec.cn.adapter;

import kotlin.jvm.functions.Function3;

import kotlin.LazyKt;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.R;
import com.eltatec.cn.databinding.ItemVipEquityBinding;
import com.eltatec.cn.model.bean.VipEquity;

import java.util.List;

import adapters.LightBlueRoundBackground;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class VipEquityAdapter extends BaseAdapter<ItemVipEquityBinding, VipEquity> {
    /**
     * The same callback object that is passed to the base constructor.
     */
    public final Function3<View, Integer, Integer, Unit> clickListener;
    /**
     * Built on the first getValue() call, then set as the background of every row this adapter
     * binds, so all rows share one drawable instance.
     */
    public final Lazy backgroundDrawable = LazyKt.lazy(LightBlueRoundBackground.INSTANCE);

    public VipEquityAdapter(
        List<VipEquity> list,
        final Function3<View, Integer, Integer, Unit> onHolderClickListener
    ) {
        super(list, onHolderClickListener);
        Intrinsics.checkNotNullParameter(onHolderClickListener, "onHolderClickListener");

        this.clickListener = onHolderClickListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_vip_equity;
    }

    @Override
    public final void prepareHolder(BaseAdapter<ItemVipEquityBinding, VipEquity>.ViewHolder holder) {
        // No click listener is attached to the row here, unlike VipPriceAdapter, which makes the
        // holder the row root's listener.
        Intrinsics.checkNotNullParameter(holder, "holder");

    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object item, int position) {
        ItemVipEquityBinding dataBinding = (ItemVipEquityBinding) binding;
        VipEquity data = (VipEquity) item;
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        Intrinsics.checkNotNullParameter(data, "data");

        View root = dataBinding.getRoot();
        root.setBackground((GradientDrawable) backgroundDrawable.getValue());

        ImageView icon = dataBinding.icon;
        icon.setImageResource(data.getIcon());
        TextView detail = dataBinding.detail;
        // The binding's detail view shows the item title, and its title view shows the content.
        detail.setText(data.getTitle());
        TextView content = dataBinding.title;
        content.setText(data.getContent());
        TextView tvCount = dataBinding.subtitle;
        // Appending an empty string turns the count into text. Passing the number straight to
        // setText would pick the overload that reads an int as a string resource id.
        tvCount.setText(data.getCount() + "");
        Intrinsics.checkNotNullExpressionValue(tvCount, "dataBinding.tvCount");
        // Only the first item shows its count
        boolean isCount = position == 0;
        tvCount.setVisibility(isCount ? View.VISIBLE : View.GONE);
    }
}
