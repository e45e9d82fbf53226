/*
 * Declares the binding type for R.layout.activity_authentication_notice with one TextView,
 * cancelNextTextView, set once by the protected constructor. The static inflate and bind overloads
 * all end in ViewDataBinding with this layout id. The overloads without a component read
 * DataBindingUtil's default component and call the deprecated ones that take it.
 */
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

public abstract class ActivityAuthenticationNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelNextTextView;

  protected ActivityAuthenticationNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelNextTextView) {
    // The subclass decides the local field count; ActivityAuthenticationNoticeBindingImpl passes
    // 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelNextTextView = cancelNextTextView;
  }

  @NonNull
  public static ActivityAuthenticationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationNoticeBinding>inflateInternal(inflater, R.layout.activity_authentication_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationNoticeBinding>inflateInternal(inflater, R.layout.activity_authentication_notice, null, false, component);
  }

  public static ActivityAuthenticationNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding attached to a view from this layout, cast to this class.
    return (ActivityAuthenticationNoticeBinding)bind(component, view, R.layout.activity_authentication_notice);
  }
}
