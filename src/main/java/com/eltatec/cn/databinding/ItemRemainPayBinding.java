/*
 * Declares the three views a subclass must supply for this item layout and keeps them in final
 * fields, so callers reach the container and both texts directly.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRemainPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ItemRemainPayBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, TextView primaryText, TextView secondaryText) {
    // Zero observed fields, so no field changes are ever watched.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
