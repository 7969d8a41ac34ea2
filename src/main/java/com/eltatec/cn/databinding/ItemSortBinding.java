/*
 * Holds a TextView label and a plain View background supplied by a subclass, with zero observed
 * fields passed to the base class.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final View background;

  public ItemSortBinding(Object _bindingComponent, View _root,
      TextView label, View background) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.background = background;
  }
}
