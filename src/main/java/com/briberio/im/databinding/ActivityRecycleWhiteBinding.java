/*
 * Exposes two views of R.layout.activity_recycle_white as public final fields, a plain androidx
 * RecyclerView and a SmartRefreshLayout. It offers static inflate and bind factories for that
 * layout. Every factory passes the same layout id to ViewDataBinding with either a supplied
 * component or the default one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityRecycleWhiteBinding extends ViewDataBinding {
  /**
   * Typed as the base androidx RecyclerView, not SwipeRecyclerView, so swipe-list methods are not
   * available through this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Only a subclass can call this. Parameters are in alphabetical order, recyclerView then
   * swipeRefresh.
   */
  protected ActivityRecycleWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityRecycleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleWhiteBinding>inflateInternal(inflater, R.layout.activity_recycle_white, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleWhiteBinding>inflateInternal(inflater, R.layout.activity_recycle_white, null, false, component);
  }

  public static ActivityRecycleWhiteBinding bind(@NonNull View view) {
    // Binds an existing activity_recycle_white root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an activity_recycle_white inflation.
    return (ActivityRecycleWhiteBinding)bind(component, view, R.layout.activity_recycle_white);
  }
}
