/*
 * Exposes two views of R.layout.activity_recycle_nospace, a SwipeRecyclerView and a
 * SmartRefreshLayout, as public final fields. It offers static factories that inflate that layout
 * or bind an existing root. Each factory forwards the same layout id to ViewDataBinding with
 * either a supplied component or the default one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityRecycleNospaceBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Only a subclass can call this. recyclerView comes before swipeRefresh by name, and the
   * subclass passes its slots in that order.
   */
  protected ActivityRecycleNospaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView,
      SmartRefreshLayout swipeRefresh) {
    // The parent is set up first, then both fields are copied without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityRecycleNospaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The root and attachToRoot arguments have LayoutInflater's usual
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleNospaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleNospaceBinding>inflateInternal(inflater, R.layout.activity_recycle_nospace, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleNospaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleNospaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleNospaceBinding>inflateInternal(inflater, R.layout.activity_recycle_nospace, null, false, component);
  }

  public static ActivityRecycleNospaceBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_recycle_nospace, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleNospaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for the root of an activity_recycle_nospace inflation.
    return (ActivityRecycleNospaceBinding)bind(component, view, R.layout.activity_recycle_nospace);
  }
}
