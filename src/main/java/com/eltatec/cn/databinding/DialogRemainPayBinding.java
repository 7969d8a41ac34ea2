/*
 * Exposes five views of a dialog as final non-null fields assigned once by the constructor: three
 * constraint layouts, an image view and a text view. Values are stored as passed, with no check,
 * and a subclass decides which found view goes into each field. The 0 sent to the base constructor
 * means no observable fields are tracked.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRemainPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView amountText;

  public DialogRemainPayBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageView iconView,
      ConstraintLayout thirdLayout, TextView amountText) {
    super(_bindingComponent, _root, 0);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.iconView = iconView;
    this.thirdLayout = thirdLayout;
    this.amountText = amountText;
  }
}
