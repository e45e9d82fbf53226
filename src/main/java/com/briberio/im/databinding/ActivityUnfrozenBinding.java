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

public abstract class ActivityUnfrozenBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEditText;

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

  protected ActivityUnfrozenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEditText,
      EditText cardName,
      EditText cardNumber,
      TextView codeButton,
      EditText idCard,
      TextView lookSupportBank,
      EditText phone,
      EditText smsCode,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditText = accountEditText;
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
  public static ActivityUnfrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnfrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnfrozenBinding>inflateInternal(inflater, R.layout.activity_unfrozen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnfrozenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnfrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnfrozenBinding>inflateInternal(inflater, R.layout.activity_unfrozen, null, false, component);
  }

  public static ActivityUnfrozenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnfrozenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnfrozenBinding)bind(component, view, R.layout.activity_unfrozen);
  }
}
