/*
 * Binds ProductInfo entries into price-option rows of the item_vip_price layout. prepareHolder
 * makes each row root clickable through its holder. bindItem fills in the texts and picks one of
 * two lazily built stroke backgrounds from the item's select flag, so a change of selection shows
 * only after the row is bound again.
 */
package com.eltatec.cn.adapter;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.R;
import com.eltatec.cn.databinding.ItemVipPriceBinding;
import com.eltatec.cn.model.bean.ProductInfo;

import java.util.List;

import adapters.GreyStrokeBackground;
import adapters.BlueStrokeBackground;

import kotlin.Lazy;

public final class VipPriceAdapter extends BaseAdapter<ItemVipPriceBinding, ProductInfo> {
    /**
     * Each drawable is built on first use and then shared by every row of this adapter.
     */
    public final Lazy selectedBackground = LazyKt.lazy(BlueStrokeBackground.INSTANCE);
    public final Lazy normalBackground = LazyKt.lazy(GreyStrokeBackground.INSTANCE);

    public VipPriceAdapter(List<ProductInfo> list, kotlin.jvm.functions.Function3 onHolderClickListener) {
        super(list, onHolderClickListener);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_vip_price;
    }

    @Override
    public final void prepareHolder(BaseAdapter<ItemVipPriceBinding, ProductInfo>.ViewHolder holder) {
        // The holder becomes the row root's click listener, so a tap anywhere on the row goes
        // through the holder's click handling.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ItemVipPriceBinding) holder.binding).getRoot().setOnClickListener(holder);
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object item, int position) {
        ItemVipPriceBinding dataBinding = (ItemVipPriceBinding) binding;
        ProductInfo data = (ProductInfo) item;
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        Intrinsics.checkNotNullParameter(data, "data");

        dataBinding.title.setBackground(dataBinding.getRoot().getContext().getDrawable(R.drawable.item_layer_recycle_view));
        // Only the row at position 0 shows the title header. Other rows hide it with GONE, so it
        // takes no space.
        dataBinding.title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        dataBinding.card.setBackground(data.isSelect() ? (GradientDrawable) selectedBackground.getValue() : (GradientDrawable) normalBackground.getValue());

        TextView discount = dataBinding.discount;
        discount.setText(data.getProductName());

        TextView price = dataBinding.price;
        // The pay price is divided by 100 with no float cast, unlike the per-day price below.
        price.setText(String.valueOf(data.getPayPrice() / 100));

        TextView pricePerDay = dataBinding.subtitle;
        // Casting the divisor to float keeps the fraction: a per-day value of 1990 is shown as
        // 19.9 followed by the unit character.
        pricePerDay.setText("" + (data.getPricePerDay() / (float) 100) + "元");

        TextView unit = dataBinding.unit;
        String unitTxt = "/";
        int vipCycle = data.getVipCycle();
        String unitStr = "";
        if (vipCycle == 5) {
            unitStr = "";
        } else if (vipCycle == 4) {
            unitStr = "";
        } else if (vipCycle == 3) {
            unitStr = "";
        } else if (vipCycle == 2) {
            unitStr = "";
        }
        // The unit text always starts with a slash, followed by the string chosen from the VIP
        // cycle value.
        unitTxt = unitTxt + unitStr;
        unit.setText(unitTxt);

    }
}
