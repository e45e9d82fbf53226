/*
 * Holds typed references to the views of the activity_wallet_forget_data layout: five edit texts
 * and three text views. Static inflate overloads create the layout; bind attaches to a tree that
 * already exists. Any overload without a component passes the default one and delegates, so
 * creation always ends in inflateInternal or the library bind with the activity_wallet_forget_data
 * layout id. All view fields are final and assigned only in the constructor, which the binding
 * implementation calls with views taken from the mapped array.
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

public abstract class ActivityWalletForgetDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final EditText idCard;

  @NonNull
  public final TextView lookSupportBank;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final TextView sure;

  /**
   * Parameters are in alphabetical order of field name, which is the order the implementation's
   * casts must follow.
   */
  protected ActivityWalletForgetDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardName,
      EditText cardNumber,
      TextView codeButton,
      EditText idCard,
      TextView lookSupportBank,
      EditText phone,
      EditText smsCode,
      TextView sure) {
    // The superclass records the root and the observable field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.codeButton = codeButton;
    this.idCard = idCard;
    this.lookSupportBank = lookSupportBank;
    this.phone = phone;
    this.smsCode = smsCode;
    this.sure = sure;
  }

  @NonNull
  public static ActivityWalletForgetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletForgetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletForgetDataBinding>inflateInternal(inflater, R.layout.activity_wallet_forget_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletForgetDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletForgetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: no parent is given and attachToRoot is false.
    return ViewDataBinding.<ActivityWalletForgetDataBinding>inflateInternal(inflater, R.layout.activity_wallet_forget_data, null, false, component);
  }

  public static ActivityWalletForgetDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletForgetDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class registered for activity_wallet_forget_data over this
    // view, which is what makes this cast hold.
    return (ActivityWalletForgetDataBinding)bind(component, view, R.layout.activity_wallet_forget_data);
  }
}
