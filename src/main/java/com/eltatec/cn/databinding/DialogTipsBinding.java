/*
 * Exposes a dialog's linear layout and two text views as final non-null fields, assigned once by
 * the constructor in parameter order. The 0 passed to the base constructor means no observable
 * fields are tracked.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogTipsBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
