/*
 * Holds four TextViews of an agreement dialog layout: confirm, content, detail and title. A
 * subclass finds them and passes them in; the fields are final and are set only in this
 * constructor.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVipAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  public DialogVipAgreementBinding(Object _bindingComponent, View _root, TextView confirmText,
      TextView contentText, TextView detailText, TextView titleText) {
    // Passes 0 because no fields are observed.
    super(_bindingComponent, _root, 0);
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.detailText = detailText;
    this.titleText = titleText;
  }
}
