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

public abstract class ActivityUserPasBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSure;

  @NonNull
  public final EditText newPsd;

  @NonNull
  public final EditText oldPsd;

  @NonNull
  public final TextView psdNotice;

  @NonNull
  public final EditText repeatPsd;

  protected ActivityUserPasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSure,
      EditText newPsd,
      EditText oldPsd,
      TextView psdNotice,
      EditText repeatPsd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSure = buttonSure;
    this.newPsd = newPsd;
    this.oldPsd = oldPsd;
    this.psdNotice = psdNotice;
    this.repeatPsd = repeatPsd;
  }

  @NonNull
  public static ActivityUserPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPasBinding>inflateInternal(inflater, R.layout.activity_user_pas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPasBinding>inflateInternal(inflater, R.layout.activity_user_pas, null, false, component);
  }

  public static ActivityUserPasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserPasBinding)bind(component, view, R.layout.activity_user_pas);
  }
}
