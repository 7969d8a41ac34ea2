/*
 * Exposes no view fields; only the root reaches the base class, with zero observed fields.
 */
package com.eltatec.cn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVipTagBinding extends ViewDataBinding {
  public ItemVipTagBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
