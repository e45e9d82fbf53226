/*
 * Wraps the two ImageView children of the item_search_image layout and provides static factories
 * to inflate that layout or bind to an existing view of it. Inflation always goes through
 * ViewDataBinding.inflateInternal with R.layout.item_search_image, and binding always goes through
 * the base-class bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor assigns both view fields once.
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

public abstract class ItemSearchImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemVideo;

  protected ItemSearchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage,
      ImageView itemVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemVideo = itemVideo;
  }

  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchImageBinding>inflateInternal(inflater, R.layout.item_search_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ItemSearchImageBinding>inflateInternal(inflater, R.layout.item_search_image, null, false, component);
  }

  public static ItemSearchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is only valid for a view built from item_search_image.
    return (ItemSearchImageBinding)bind(component, view, R.layout.item_search_image);
  }
}
