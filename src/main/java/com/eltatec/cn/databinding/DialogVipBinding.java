/*
 * Keeps references to a FrameLayout root and two ImageViews, badge and close, that a subclass
 * finds in the layout and passes to the constructor.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout rootLayout;

  public DialogVipBinding(Object _bindingComponent, View _root, FrameLayout rootLayout,
      ImageView closeImage, ImageView badgeImage) {
    // Passes 0 because no fields are observed.
    super(_bindingComponent, _root, 0);
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
  }
}
