/*
 * Holds typed references to six views of a version update dialog: two LinearLayouts, a ProgressBar
 * and three TextViews. A subclass supplies views it has already found, and the constructor only
 * stores them in final fields.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, so callers must pass views by position
   * matching this signature.
   */
  public DialogVersionUpdateBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
      LinearLayout contentLayout, ProgressBar progressBar, TextView confirmText, TextView messageText,
      TextView titleText) {
    // The 0 tells ViewDataBinding that there are no local fields to observe.
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
