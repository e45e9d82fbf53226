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

public abstract class ActivityUserPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneChange;

  @NonNull
  public final TextView phoneNumber;

  protected ActivityUserPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneChange,
      TextView phoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneChange = phoneChange;
    this.phoneNumber = phoneNumber;
  }

  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPhoneBinding>inflateInternal(inflater, R.layout.activity_user_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPhoneBinding>inflateInternal(inflater, R.layout.activity_user_phone, null, false, component);
  }

  public static ActivityUserPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserPhoneBinding)bind(component, view, R.layout.activity_user_phone);
  }
}
