/*
 * Declares four views, an ImageView icon and the TextViews title, subtitle and detail, as final
 * fields set once by a subclass constructor. Zero observed fields are passed to the base class, so
 * no field changes reach onFieldChange.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVipEquityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  public ItemVipEquityBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView title, TextView subtitle, TextView detail) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
  }
}
