/*
 * Base type for a dialog binding that exposes no view fields and tracks no observable fields.
 */
package com.eltatec.cn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  public DialogLoadingBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
