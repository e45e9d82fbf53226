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

public abstract class ActivityBankPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText bankSmsCode;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView lookSupportBank;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleCodeHint;

  protected ActivityBankPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bankSmsCode,
      TextView codeButton,
      TextView lookSupportBank,
      TextView sure,
      TextView titleCodeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankSmsCode = bankSmsCode;
    this.codeButton = codeButton;
    this.lookSupportBank = lookSupportBank;
    this.sure = sure;
    this.titleCodeHint = titleCodeHint;
  }

  @NonNull
  public static ActivityBankPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankPhoneBinding>inflateInternal(inflater, R.layout.activity_bank_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankPhoneBinding>inflateInternal(inflater, R.layout.activity_bank_phone, null, false, component);
  }

  public static ActivityBankPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankPhoneBinding)bind(component, view, R.layout.activity_bank_phone);
  }
}
