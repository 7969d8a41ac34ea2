/*
 * Holds references to the subtitle and title TextViews of a dialog layout; a subclass constructor
 * sets them once and they are never reassigned.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVideoEditLoadBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DialogVideoEditLoadBinding(Object _bindingComponent, View _root, TextView subtitleText,
      TextView titleText) {
    // Passes 0 because nothing in this binding is observed.
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
