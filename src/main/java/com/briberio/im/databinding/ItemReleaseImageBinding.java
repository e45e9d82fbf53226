/*
 * Holds typed references to the three ImageView children of the item_release_image layout and
 * offers static ways to inflate that layout or attach to an existing instance of it. All inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.item_release_image, and all bind
 * overloads reach the base-class bind for the same id. The deprecated overloads take the component
 * explicitly, and the others pass DataBindingUtil.getDefaultComponent(). Subclasses supply the
 * located views once, through the constructor.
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

public abstract class ItemReleaseImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemPlay;

  protected ItemReleaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemDelete,
      ImageView itemImage,
      ImageView itemPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDelete = itemDelete;
    this.itemImage = itemImage;
    this.itemPlay = itemPlay;
  }

  @NonNull
  public static ItemReleaseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout joins root. With false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReleaseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReleaseImageBinding>inflateInternal(inflater, R.layout.item_release_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReleaseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReleaseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemReleaseImageBinding>inflateInternal(inflater, R.layout.item_release_image, null, false, component);
  }

  public static ItemReleaseImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReleaseImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for views inflated from item_release_image, because that layout id is what the
    // lookup uses.
    return (ItemReleaseImageBinding)bind(component, view, R.layout.item_release_image);
  }
}
