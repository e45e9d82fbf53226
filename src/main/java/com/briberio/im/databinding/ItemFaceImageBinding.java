/*
 * Gives typed access to the item_face_image layout. It keeps the single ImageView found in that
 * tree and offers static factories that either inflate the layout or wrap a view already inflated
 * from it. Every factory ends in inflateInternal or bind with R.layout.item_face_image, and the
 * concrete subclass supplies the view reference.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemFaceImageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards, so it keeps pointing at the view from
   * the tree this binding was made for.
   */
  @NonNull
  public final ImageView faceImage;

  protected ItemFaceImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceImage = faceImage;
  }

  @NonNull
  public static ItemFaceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFaceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemFaceImageBinding>inflateInternal(inflater, R.layout.item_face_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFaceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFaceImageBinding>inflateInternal(inflater, R.layout.item_face_image, null, false, component);
  }

  public static ItemFaceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from item_face_image.
    return (ItemFaceImageBinding)bind(component, view, R.layout.item_face_image);
  }
}
