/*
 * Abstract binding type for R.layout.activity_nickname that exposes a single EditText, strName,
 * through static factories. Each overload without a component fetches DataBindingUtil's default
 * component and forwards to the matching deprecated overload. That overload then asks
 * ViewDataBinding to inflate the layout or to look up the binding of an existing view.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText strName;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0. strName must
   * already be the EditText found in the inflated tree.
   */
  protected ActivityNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText strName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.strName = strName;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNicknameBinding>inflateInternal(inflater, R.layout.activity_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated view has no parent and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityNicknameBinding>inflateInternal(inflater, R.layout.activity_nickname, null, false, component);
  }

  public static ActivityNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_nickname and casts the binding found for it to this
    // type.
    return (ActivityNicknameBinding)bind(component, view, R.layout.activity_nickname);
  }
}
