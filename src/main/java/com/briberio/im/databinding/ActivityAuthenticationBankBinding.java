/*
 * Gives typed access to the activity_authentication_bank layout. Eight final fields hold its
 * views: two LinearLayout rows, a bank-name TextView, three EditText inputs for name, card number
 * and ID number, and two TextViews. Static inflate and bind factories create the binding.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on, and each path ends
 * in inflateInternal or bind with R.layout.activity_authentication_bank, which returns the
 * subclass that fills the fields.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityAuthenticationBankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bankAddressLayout;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final LinearLayout bankNameLayout;

  /**
   * The binding keeps no copy of typed text, so callers read each EditText's getText() at the
   * moment they need it.
   */
  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText idCardNumber;

  @NonNull
  public final TextView lookSupportBank;

  @NonNull
  public final TextView sure;

  /**
   * Protected, so only a subclass calls it, and it must pass all eight views in this exact order,
   * or fields get the wrong views.
   */
  protected ActivityAuthenticationBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bankAddressLayout,
      TextView bankName,
      LinearLayout bankNameLayout,
      EditText cardName,
      EditText cardNumber,
      EditText idCardNumber,
      TextView lookSupportBank,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAddressLayout = bankAddressLayout;
    this.bankName = bankName;
    this.bankNameLayout = bankNameLayout;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.idCardNumber = idCardNumber;
    this.lookSupportBank = lookSupportBank;
    this.sure = sure;
  }

  @NonNull
  public static ActivityAuthenticationBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAuthenticationBankBinding>inflateInternal(inflater, R.layout.activity_authentication_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes are not applied until the caller
    // adds the view.
    return ViewDataBinding.<ActivityAuthenticationBankBinding>inflateInternal(inflater, R.layout.activity_authentication_bank, null, false, component);
  }

  public static ActivityAuthenticationBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_authentication_bank.
    return (ActivityAuthenticationBankBinding)bind(component, view, R.layout.activity_authentication_bank);
  }
}
