/*
 * Exposes four views of a dialog as final non-null fields set once by the constructor in parameter
 * order: a linear layout, two text views and an image button. The 0 given to the base constructor
 * means no observable fields are tracked.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSelectFaceImgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView confirmText;

  public DialogSelectFaceImgBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView titleText, ImageButton closeButton, TextView confirmText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.confirmText = confirmText;
  }
}
