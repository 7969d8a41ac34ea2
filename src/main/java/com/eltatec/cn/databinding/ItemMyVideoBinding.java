/*
 * Holds the views of a video list item: two ImageViews for cover and thumbnail, a loading
 * LinearLayout and a title TextView. A subclass passes them in once, and each field is final.
 */
package com.eltatec.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView titleText;

  public ItemMyVideoBinding(Object _bindingComponent, View _root, ImageView coverImage,
      ImageView thumbImage, LinearLayout loadingLayout, TextView titleText) {
    // Passes 0 because nothing is observed.
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
  }
}
