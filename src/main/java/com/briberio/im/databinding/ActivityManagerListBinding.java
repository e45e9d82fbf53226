/*
 * Exposes the single SwipeRecyclerView of the manager list screen as a typed field. Callers get
 * the binding from the static inflate and bind methods for activity_manager_list, and a concrete
 * subclass fills the field once through the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityManagerListBinding extends ViewDataBinding {
  /**
   * Declared with the library's SwipeRecyclerView type, so that class's own methods can be called
   * without a cast.
   */
  @NonNull
  public final SwipeRecyclerView managerRecyclerView;

  protected ActivityManagerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView managerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerRecyclerView = managerRecyclerView;
  }

  @NonNull
  public static ActivityManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManagerListBinding>inflateInternal(inflater, R.layout.activity_manager_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityManagerListBinding>inflateInternal(inflater, R.layout.activity_manager_list, null, false, component);
  }

  public static ActivityManagerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_manager_list. The result is cast because the inherited
    // bind returns the general type.
    return (ActivityManagerListBinding)bind(component, view, R.layout.activity_manager_list);
  }
}
