/*
 * Keeps a RecyclerView list and a TextView title, supplied by a subclass, in final fields for
 * callers; the base class is told to observe no fields.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemVideoEditMakeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ItemVideoEditMakeBinding(Object _bindingComponent, View _root,
      RecyclerView list, TextView title) {
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.title = title;
  }
}
