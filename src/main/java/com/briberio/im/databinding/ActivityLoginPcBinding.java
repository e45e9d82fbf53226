/*
 * Wraps the two text views of activity_login_pc, loginCancel and loginSure, as final fields. The
 * inflate overloads create the tree from that layout, and bind adopts an existing one. Both routes
 * end in ViewDataBinding, which builds the subclass that assigns the fields in its constructor.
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

public abstract class ActivityLoginPcBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginCancel;

  @NonNull
  public final TextView loginSure;

  /**
   * Both parameters are TextView, so the subclass must pass cancel first and sure second.
   * Reversing them still compiles.
   */
  protected ActivityLoginPcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginCancel,
      TextView loginSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginCancel = loginCancel;
    this.loginSure = loginSure;
  }

  @NonNull
  public static ActivityLoginPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPcBinding>inflateInternal(inflater, R.layout.activity_login_pc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityLoginPcBinding>inflateInternal(inflater, R.layout.activity_login_pc, null, false, component);
  }

  public static ActivityLoginPcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPcBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from activity_login_pc, and casts the result to this type.
    return (ActivityLoginPcBinding)bind(component, view, R.layout.activity_login_pc);
  }
}
