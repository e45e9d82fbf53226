/*
 * Exposes three row containers of the cancellation-method layout, one each for ID card, payment
 * password and phone, as public fields. Static factories inflate
 * R.layout.activity_authentication_cancel_way or bind an existing view of it. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * variants, which do the work through inflateInternal or the base bind.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityAuthenticationCancelWayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout wayIdCardLayout;

  @NonNull
  public final LinearLayout wayPayPasswordLayout;

  @NonNull
  public final LinearLayout wayPhoneLayout;

  /**
   * A subclass passes the three located containers in field order, and each is assigned once.
   */
  protected ActivityAuthenticationCancelWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout wayIdCardLayout,
      LinearLayout wayPayPasswordLayout,
      LinearLayout wayPhoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wayIdCardLayout = wayIdCardLayout;
    this.wayPayPasswordLayout = wayPayPasswordLayout;
    this.wayPhoneLayout = wayPhoneLayout;
  }

  @NonNull
  public static ActivityAuthenticationCancelWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root can still supply layout params while the caller attaches
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationCancelWayBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationCancelWayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent, so it has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null component is allowed and is handed to inflateInternal as it is.
    return ViewDataBinding.<ActivityAuthenticationCancelWayBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_way, null, false, component);
  }

  public static ActivityAuthenticationCancelWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationCancelWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to create for the view, and the result is cast to
    // this type.
    return (ActivityAuthenticationCancelWayBinding)bind(component, view, R.layout.activity_authentication_cancel_way);
  }
}
