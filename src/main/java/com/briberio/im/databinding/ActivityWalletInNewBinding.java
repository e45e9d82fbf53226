/*
 * Holds typed references to the two views of the activity_wallet_in_new layout, an edit text and a
 * text view, plus static factories for it. Overloads without a component use the default one and
 * delegate, so every path ends in inflateInternal or the library bind with the
 * activity_wallet_in_new layout id.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityWalletInNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText walletOut;

  @NonNull
  public final TextView walletSure;

  protected ActivityWalletInNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText walletOut,
      TextView walletSure) {
    // The superclass records the root and observable field count before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletOut = walletOut;
    this.walletSure = walletSure;
  }

  @NonNull
  public static ActivityWalletInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletInNewBinding>inflateInternal(inflater, R.layout.activity_wallet_in_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletInNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leads to a detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must attach the result.
    return ViewDataBinding.<ActivityWalletInNewBinding>inflateInternal(inflater, R.layout.activity_wallet_in_new, null, false, component);
  }

  public static ActivityWalletInNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletInNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the binding registered for activity_wallet_in_new over this view, which
    // is what makes this cast hold.
    return (ActivityWalletInNewBinding)bind(component, view, R.layout.activity_wallet_in_new);
  }
}
