/*
 * Declares the typed view handles for the normal list layout, an included empty-state binding, a
 * RecyclerView and a SmartRefreshLayout, along with the static factories that produce them. The
 * two inflate overloads without a component fill in DataBindingUtil's default component and funnel
 * into inflateInternal with this layout's resource id, so the framework picks the concrete
 * subclass. bind wraps a view that was already inflated from the same layout.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briberio.im.R;

public abstract class LayoutNormalListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  protected LayoutNormalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding empty, RecyclerView recyclerView, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    // Registering the include as a contained binding links it to this one, so the parent can
    // forward rebinds and lifecycle to it.
    setContainedBinding(this.empty);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutNormalListBinding>inflateInternal(inflater, R.layout.layout_normal_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching return a root with no parent, which the caller must
    // add to a container itself.
    return ViewDataBinding.<LayoutNormalListBinding>inflateInternal(inflater, R.layout.layout_normal_list, null, false, component);
  }

  public static LayoutNormalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNormalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against layout_normal_list, and the cast assumes the view was inflated
    // from that layout.
    return (LayoutNormalListBinding)bind(component, view, R.layout.layout_normal_list);
  }
}
