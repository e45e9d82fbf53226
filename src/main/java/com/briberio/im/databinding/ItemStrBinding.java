/*
 * Offers the static inflate and bind entry points for the item_str layout, but exposes no child
 * views, only the root held by the base class. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_str, and bind overloads end in the base-class
 * bind with that id. Calls without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemStrBinding extends ViewDataBinding {
  protected ItemStrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot with a non-null root adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStrBinding>inflateInternal(inflater, R.layout.item_str, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds the root to a container.
    return ViewDataBinding.<ItemStrBinding>inflateInternal(inflater, R.layout.item_str, null, false, component);
  }

  public static ItemStrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStrBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_str.
    return (ItemStrBinding)bind(component, view, R.layout.item_str);
  }
}
