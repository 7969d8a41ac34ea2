/*
 * Exposes four views of a dialog as final non-null fields, assigned once by the constructor in
 * parameter order: two AppCompat edit fields, a text view and an AppCompat text view. The 0 given
 * to the base constructor means no observable fields are tracked.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText firstEdit;

  @NonNull
  public final AppCompatEditText secondEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatTextView submitText;

  public DialogPcBinding(Object _bindingComponent, View _root,
      AppCompatEditText firstEdit, AppCompatEditText secondEdit, TextView hintText,
      AppCompatTextView submitText) {
    super(_bindingComponent, _root, 0);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.hintText = hintText;
    this.submitText = submitText;
  }
}
