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

public abstract class ActivityBankPsdBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final TextView psdNotice;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView text03;

  @NonNull
  public final TextView text04;

  @NonNull
  public final TextView text05;

  @NonNull
  public final TextView text06;

  protected ActivityBankPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankTitle,
      TextView psdNotice,
      EditText pwd,
      TextView text01,
      TextView text02,
      TextView text03,
      TextView text04,
      TextView text05,
      TextView text06) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankTitle = bankTitle;
    this.psdNotice = psdNotice;
    this.pwd = pwd;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text04 = text04;
    this.text05 = text05;
    this.text06 = text06;
  }

  @NonNull
  public static ActivityBankPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankPsdBinding>inflateInternal(inflater, R.layout.activity_bank_psd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankPsdBinding>inflateInternal(inflater, R.layout.activity_bank_psd, null, false, component);
  }

  public static ActivityBankPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankPsdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankPsdBinding)bind(component, view, R.layout.activity_bank_psd);
  }
}
