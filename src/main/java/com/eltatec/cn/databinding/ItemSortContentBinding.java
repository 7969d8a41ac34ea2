/*
 * Exposes the single ImageView icon to callers, set once in the constructor and never replaced.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSortContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  public ItemSortContentBinding(Object _bindingComponent, View _root,
      ImageView icon) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }
}
