/*
 * Exposes one TextView text in a final field, with no observed fields registered with the base
 * class.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoEditMakeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  public ItemVideoEditMakeItemBinding(Object _bindingComponent, View _root,
      TextView text) {
    super(_bindingComponent, _root, 0);
    this.text = text;
  }
}
