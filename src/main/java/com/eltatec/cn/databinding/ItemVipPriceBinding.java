/*
 * Holds six views in final fields set once by a subclass: a CardView card and TextViews for
 * discount, price, subtitle, title and unit. The constructor assigns them in parameter order and
 * registers zero observed fields with the base class.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVipPriceBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  public ItemVipPriceBinding(Object _bindingComponent, View _root,
      CardView card, TextView discount, TextView price, TextView subtitle, TextView title,
      TextView unit) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.discount = discount;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.unit = unit;
  }
}
