/*
 * Holds a title TextView and a RecyclerView for a list item, both supplied by a subclass that has
 * found them in the inflated layout.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemMakeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ItemMakeBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      TextView titleText) {
    // Passes 0, so the parent tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
