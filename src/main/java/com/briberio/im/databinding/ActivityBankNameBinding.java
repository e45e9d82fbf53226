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

public abstract class ActivityBankNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankName;

  @NonNull
  public final EditText bankPhone;

  @NonNull
  public final TextView sure;

  protected ActivityBankNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankName,
      EditText bankPhone,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankName = bankName;
    this.bankPhone = bankPhone;
    this.sure = sure;
  }

  @NonNull
  public static ActivityBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankNameBinding>inflateInternal(inflater, R.layout.activity_bank_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankNameBinding>inflateInternal(inflater, R.layout.activity_bank_name, null, false, component);
  }

  public static ActivityBankNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankNameBinding)bind(component, view, R.layout.activity_bank_name);
  }
}
