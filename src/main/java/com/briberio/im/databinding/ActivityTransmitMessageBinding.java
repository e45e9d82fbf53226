package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityTransmitMessageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNormalListBinding recycler;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  protected ActivityTransmitMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNormalListBinding recycler,
      TextView timeTextView,
      ImageView titleBack,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.timeTextView = timeTextView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    setContainedBinding(this.recycler);
  }

  @NonNull
  public static ActivityTransmitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransmitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransmitMessageBinding>inflateInternal(inflater, R.layout.activity_transmit_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransmitMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransmitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransmitMessageBinding>inflateInternal(inflater, R.layout.activity_transmit_message, null, false, component);
  }

  public static ActivityTransmitMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransmitMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransmitMessageBinding)bind(component, view, R.layout.activity_transmit_message);
  }
}
