/*
 * Holds typed references to three text views of the activity_wallet_left layout and static ways to
 * obtain the binding. The inflate overloads create the layout, and bind wraps an existing view.
 * Every overload without a component supplies the default one and delegates, so every path reaches
 * inflateInternal or the library bind with the activity_wallet_left layout id.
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

public abstract class ActivityWalletLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView walletIn;

  @NonNull
  public final TextView walletMoney;

  @NonNull
  public final TextView walletOut;

  /**
   * The parameters are in alphabetical order of field name, so an implementation must pass its
   * views in this order.
   */
  protected ActivityWalletLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView walletIn,
      TextView walletMoney,
      TextView walletOut) {
    // The superclass stores the root and observable field count before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletIn = walletIn;
    this.walletMoney = walletMoney;
    this.walletOut = walletOut;
  }

  @NonNull
  public static ActivityWalletLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletLeftBinding>inflateInternal(inflater, R.layout.activity_wallet_left, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leads to a detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root still has to be added
    // by the caller.
    return ViewDataBinding.<ActivityWalletLeftBinding>inflateInternal(inflater, R.layout.activity_wallet_left, null, false, component);
  }

  public static ActivityWalletLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for activity_wallet_left over this view, which is
    // what makes this cast hold.
    return (ActivityWalletLeftBinding)bind(component, view, R.layout.activity_wallet_left);
  }
}
