/*
 * Holds typed references to the views of the activity_wallet_detail layout and offers static entry
 * points to inflate that layout or attach to an existing view. The list area is a nested binding,
 * not a plain view. Registering it in the constructor links its rebinds to this binding. Every
 * overload without a component fetches the default one and delegates, so layout lookup happens
 * only in the two inflateInternal calls and the one library bind call.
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

public abstract class ActivityWalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNormalListBinding listLayout;

  @NonNull
  public final TextView screenTextView;

  @NonNull
  public final TextView toRedRecord;

  protected ActivityWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNormalListBinding listLayout,
      TextView screenTextView,
      TextView toRedRecord) {
    // The superclass records the root and the observable field count before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.screenTextView = screenTextView;
    this.toRedRecord = toRedRecord;
    // Marks the list binding as contained, so a rebind it requests is routed through this binding
    // rather than scheduled on its own.
    setContainedBinding(this.listLayout);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this form and the deprecated form inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletDetailBinding>inflateInternal(inflater, R.layout.activity_wallet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns the inflated layout detached; the caller
    // has to add it to a parent.
    return ViewDataBinding.<ActivityWalletDetailBinding>inflateInternal(inflater, R.layout.activity_wallet_detail, null, false, component);
  }

  public static ActivityWalletDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class registered for activity_wallet_detail and builds it over
    // the existing view tree, which is what makes this cast hold.
    return (ActivityWalletDetailBinding)bind(component, view, R.layout.activity_wallet_detail);
  }
}
