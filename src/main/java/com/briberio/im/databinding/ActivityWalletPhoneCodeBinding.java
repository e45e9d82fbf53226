/*
 * Declares handles to two views of the activity_wallet_phone_code layout, an editable phone field
 * and a clickable confirm text, along with the static inflate and bind entry points. Every entry
 * point goes through ViewDataBinding, which constructs the concrete subclass that supplies both
 * views to the protected constructor.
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

public abstract class ActivityWalletPhoneCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sure;

  /**
   * phone comes before sure because parameters are alphabetical. A subclass must pass the EditText
   * first.
   */
  protected ActivityWalletPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phone,
      TextView sure) {
    // Hands the component, root and observable field count to ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.phone = phone;
    this.sure = sure;
  }

  @NonNull
  public static ActivityWalletPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_wallet_phone_code into root, attaching only when asked, and binds the new
    // tree.
    return ViewDataBinding.<ActivityWalletPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_wallet_phone_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach. The caller must place the returned root view itself.
    return ViewDataBinding.<ActivityWalletPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_wallet_phone_code, null, false, component);
  }

  public static ActivityWalletPhoneCodeBinding bind(@NonNull View view) {
    // Binds an already-inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout's tree for the cast to hold.
    return (ActivityWalletPhoneCodeBinding)bind(component, view, R.layout.activity_wallet_phone_code);
  }
}
