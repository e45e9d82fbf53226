/*
 * Gives typed access to a list screen part made of a SmartRefreshLayout, a SwipeRecyclerView and
 * an included empty layout, whose own binding is exposed as the empty field. The overloads without
 * a component argument forward DataBindingUtil's default component, and those with one inflate or
 * wrap the tree through ViewDataBinding using layout_delete_list. The protected constructor stores
 * the three parts and links the included binding to this one.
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

public abstract class LayoutDeleteListBinding extends ViewDataBinding {
  /**
   * This field is a nested binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  protected LayoutDeleteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding empty,
      SwipeRecyclerView recyclerView,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    // Registers the included binding as contained in this one, so its rebind requests go through
    // this binding; it must run after the field is assigned.
    setContainedBinding(this.empty);
  }

  @NonNull
  public static LayoutDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, and
    // root may then be null.
    return ViewDataBinding.<LayoutDeleteListBinding>inflateInternal(inflater, R.layout.layout_delete_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutDeleteListBinding>inflateInternal(inflater, R.layout.layout_delete_list, null, false, component);
  }

  public static LayoutDeleteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeleteListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_delete_list, because the result is cast to this
    // type.
    return (LayoutDeleteListBinding)bind(component, view, R.layout.layout_delete_list);
  }
}
