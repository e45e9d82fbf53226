/*
 * Exposes two TextView children of the item_result_reason layout, along with static helpers that
 * inflate the layout or bind to a view already built from it. Each inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.item_result_reason, and each bind path ends in the
 * base-class bind with that id. Overloads lacking a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). The two fields are set once, in the constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemResultReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView titleTextView;

  protected ItemResultReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemResultReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to inflateInternal. A true flag with a non-null root adds
    // the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResultReasonBinding>inflateInternal(inflater, R.layout.item_result_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned view is not attached anywhere.
    return ViewDataBinding.<ItemResultReasonBinding>inflateInternal(inflater, R.layout.item_result_reason, null, false, component);
  }

  public static ItemResultReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResultReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_result_reason for the cast to hold.
    return (ItemResultReasonBinding)bind(component, view, R.layout.item_result_reason);
  }
}
