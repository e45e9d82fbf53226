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

public abstract class ActivityTransferWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView transferToId;

  @NonNull
  public final TextView transferToUser;

  protected ActivityTransferWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView transferToId,
      TextView transferToUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transferToId = transferToId;
    this.transferToUser = transferToUser;
  }

  @NonNull
  public static ActivityTransferWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferWayBinding>inflateInternal(inflater, R.layout.activity_transfer_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferWayBinding>inflateInternal(inflater, R.layout.activity_transfer_way, null, false, component);
  }

  public static ActivityTransferWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransferWayBinding)bind(component, view, R.layout.activity_transfer_way);
  }
}
