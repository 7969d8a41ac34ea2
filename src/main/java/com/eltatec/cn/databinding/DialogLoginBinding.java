/*
 * Holds nine views of a dialog as final non-null fields assigned once by the constructor: a check
 * box, two edit fields, an image button, two linear layouts and three text views. The
 * constructor's parameter order fixes which view lands in which field, so a subclass must pass
 * them in that order. The 0 handed to the base constructor tells it there are no observable fields
 * to track.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogLoginBinding(Object _bindingComponent, View _root,
      CheckBox rememberCheckBox, EditText accountEdit, EditText passwordEdit,
      ImageButton closeButton, LinearLayout firstLayout, LinearLayout secondLayout,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, 0);
    this.rememberCheckBox = rememberCheckBox;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.closeButton = closeButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
