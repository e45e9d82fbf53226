/*
 * Gives typed access to the views of the popup_wallet_screen_category layout: two text views and a
 * recycler view, which the data binding runtime passes to the constructor. Each inflate overload
 * without a component passes the default binding component to its deprecated twin. That twin calls
 * inflateInternal with this layout. bind does the same for a view that is already inflated. After
 * any of these calls, callers reach the views through the public fields.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class PopupWalletScreenCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView commitTextView;

  protected PopupWalletScreenCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTextView,
      RecyclerView categoryRecyclerView,
      TextView commitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.commitTextView = commitTextView;
  }

  @NonNull
  public static PopupWalletScreenCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWalletScreenCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and when attachToRoot is true the inflated tree is also
    // added to it.
    return ViewDataBinding.<PopupWalletScreenCategoryBinding>inflateInternal(inflater, R.layout.popup_wallet_screen_category, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWalletScreenCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWalletScreenCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is attached
    // nowhere.
    return ViewDataBinding.<PopupWalletScreenCategoryBinding>inflateInternal(inflater, R.layout.popup_wallet_screen_category, null, false, component);
  }

  public static PopupWalletScreenCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWalletScreenCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the binding found for it
    // belongs to this layout id.
    return (PopupWalletScreenCategoryBinding)bind(component, view, R.layout.popup_wallet_screen_category);
  }
}
