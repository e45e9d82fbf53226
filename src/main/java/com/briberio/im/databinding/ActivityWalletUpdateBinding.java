/*
 * Declares handles to the views of the activity_wallet_update layout: three password EditTexts, a
 * show-password CheckBox and a confirm TextView. Static methods inflate the layout or bind an
 * existing tree. All of them route through ViewDataBinding, which builds the concrete subclass and
 * fills these final fields through the protected constructor.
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

public abstract class ActivityWalletUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText newPsd;

  @NonNull
  public final EditText oldPsd;

  @NonNull
  public final EditText repeatPsd;

  @NonNull
  public final CheckBox showPassword;

  @NonNull
  public final TextView sure;

  /**
   * Parameters are alphabetical, so newPsd precedes oldPsd even though the old password field has
   * the lower slot in the subclass table.
   */
  protected ActivityWalletUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newPsd,
      EditText oldPsd,
      EditText repeatPsd,
      CheckBox showPassword,
      TextView sure) {
    // Gives the component, root and observable field count to the base class before assigning
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.newPsd = newPsd;
    this.oldPsd = oldPsd;
    this.repeatPsd = repeatPsd;
    this.showPassword = showPassword;
    this.sure = sure;
  }

  @NonNull
  public static ActivityWalletUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true. A null root means no parent
    // layout params.
    return ViewDataBinding.<ActivityWalletUpdateBinding>inflateInternal(inflater, R.layout.activity_wallet_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the returned root has no parent.
    return ViewDataBinding.<ActivityWalletUpdateBinding>inflateInternal(inflater, R.layout.activity_wallet_update, null, false, component);
  }

  public static ActivityWalletUpdateBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_wallet_update tree; the cast relies on the binding
    // ViewDataBinding returns for that layout id.
    return (ActivityWalletUpdateBinding)bind(component, view, R.layout.activity_wallet_update);
  }
}
