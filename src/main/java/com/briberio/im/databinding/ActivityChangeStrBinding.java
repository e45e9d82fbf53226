/*
 * Abstract binding for the activity_change_str layout that exposes its one EditText as a public
 * field and offers static inflate and bind entry points. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout
 * resource to ViewDataBinding's inflateInternal or bind.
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

public abstract class ActivityChangeStrBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor; the impl passes the view from bindings slot 1 here.
   */
  @NonNull
  public final EditText tagStr;

  protected ActivityChangeStrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tagStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagStr = tagStr;
  }

  @NonNull
  public static ActivityChangeStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeStrBinding>inflateInternal(inflater, R.layout.activity_change_str, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeStrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeStrBinding>inflateInternal(inflater, R.layout.activity_change_str, null, false, component);
  }

  public static ActivityChangeStrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeStrBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view and the activity_change_str layout to this type.
    return (ActivityChangeStrBinding)bind(component, view, R.layout.activity_change_str);
  }
}
