/*
 * Exposes one CheckBox, checkBox, which a subclass finds in the item layout and passes to the
 * constructor.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProcessTypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  public ItemProcessTypeBinding(Object _bindingComponent, View _root, CheckBox checkBox) {
    // Passes 0 because the parent observes no fields.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
  }
}
