/*
 * Exposes a single TextView, nameText, passed in by a subclass that found it in the layout.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMakeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  public ItemMakeItemBinding(Object _bindingComponent, View _root, TextView nameText) {
    // Passes 0 because nothing is observed.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
  }
}
