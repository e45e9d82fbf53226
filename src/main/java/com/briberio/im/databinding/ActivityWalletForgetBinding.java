/*
 * Holds typed references to the views of the activity_wallet_forget layout: two edit texts, two
 * text views and a check box. Callers get an instance from an inflate overload or from bind on an
 * existing view. Overloads without a component use the default one and end in inflateInternal or
 * the library bind, both keyed on activity_wallet_forget. The fields are final and set once in the
 * constructor, so a binding's views never change after it is created.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityWalletForgetBinding extends ViewDataBinding {
  @NonNull
  public final EditText newPsd;

  @NonNull
  public final TextView psdNotice;

  @NonNull
  public final EditText repeatPsd;

  @NonNull
  public final CheckBox showPassword;

  @NonNull
  public final TextView sure;

  protected ActivityWalletForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newPsd,
      TextView psdNotice,
      EditText repeatPsd,
      CheckBox showPassword,
      TextView sure) {
    // The superclass stores the root and the observable field count before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.newPsd = newPsd;
    this.psdNotice = psdNotice;
    this.repeatPsd = repeatPsd;
    this.showPassword = showPassword;
    this.sure = sure;
  }

  @NonNull
  public static ActivityWalletForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both forms inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletForgetBinding>inflateInternal(inflater, R.layout.activity_wallet_forget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null root and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityWalletForgetBinding>inflateInternal(inflater, R.layout.activity_wallet_forget, null, false, component);
  }

  public static ActivityWalletForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the binding class registered for activity_wallet_forget over the given
    // view, which is what makes this cast hold.
    return (ActivityWalletForgetBinding)bind(component, view, R.layout.activity_wallet_forget);
  }
}
