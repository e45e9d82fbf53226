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

public abstract class ActivityTransferIdBinding extends ViewDataBinding {
  @NonNull
  public final EditText transferIdEdit;

  @NonNull
  public final TextView transferNextTextView;

  protected ActivityTransferIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText transferIdEdit,
      TextView transferNextTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transferIdEdit = transferIdEdit;
    this.transferNextTextView = transferNextTextView;
  }

  @NonNull
  public static ActivityTransferIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferIdBinding>inflateInternal(inflater, R.layout.activity_transfer_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferIdBinding>inflateInternal(inflater, R.layout.activity_transfer_id, null, false, component);
  }

  public static ActivityTransferIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransferIdBinding)bind(component, view, R.layout.activity_transfer_id);
  }
}
