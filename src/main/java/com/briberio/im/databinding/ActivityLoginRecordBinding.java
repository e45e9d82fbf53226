/*
 * Exposes the included layout_normal_list as a nested binding rather than a plain view, so callers
 * reach its views through listView. The inflate and bind overloads produce the instance from
 * activity_login_record. The constructor stores the nested binding and links it to this one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityLoginRecordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNormalListBinding listView;

  /**
   * The subclass passes 1 for _localFieldCount, together with the nested binding.
   */
  protected ActivityLoginRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNormalListBinding listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    // Registers listView as contained in this binding, so its rebind requests are routed through
    // this parent.
    setContainedBinding(this.listView);
  }

  @NonNull
  public static ActivityLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginRecordBinding>inflateInternal(inflater, R.layout.activity_login_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, and the result is not attached.
    return ViewDataBinding.<ActivityLoginRecordBinding>inflateInternal(inflater, R.layout.activity_login_record, null, false, component);
  }

  public static ActivityLoginRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_login_record.
    return (ActivityLoginRecordBinding)bind(component, view, R.layout.activity_login_record);
  }
}
