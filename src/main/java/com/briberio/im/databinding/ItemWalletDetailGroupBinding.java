/*
 * Gives typed access to the two TextViews of the item_wallet_detail_group layout, one for a time
 * and one for a money count. The overloads without a component argument forward DataBindingUtil's
 * default component, and those with one inflate or wrap the tree through ViewDataBinding using
 * item_wallet_detail_group. ItemWalletDetailGroupBindingImpl sets both final fields through the
 * protected constructor.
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

public abstract class ItemWalletDetailGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyCountTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Parameters are in alphabetical field order, which is the reverse of the slot order in
   * ItemWalletDetailGroupBindingImpl.
   */
  protected ItemWalletDetailGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyCountTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyCountTextView = moneyCountTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static ItemWalletDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false root only supplies layout parameters
    // and may be null.
    return ViewDataBinding.<ItemWalletDetailGroupBinding>inflateInternal(inflater, R.layout.item_wallet_detail_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<ItemWalletDetailGroupBinding>inflateInternal(inflater, R.layout.item_wallet_detail_group, null, false, component);
  }

  public static ItemWalletDetailGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletDetailGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an inflated item_wallet_detail_group layout.
    return (ItemWalletDetailGroupBinding)bind(component, view, R.layout.item_wallet_detail_group);
  }
}
