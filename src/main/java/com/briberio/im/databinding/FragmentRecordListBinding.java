/*
 * Declares typed handles for a list layout: an included empty-state binding, a SmartRefreshLayout
 * and a RecyclerView. Static factories build a binding either by inflating fragment_record_list or
 * by attaching to a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which do the work
 * through ViewDataBinding.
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

public abstract class FragmentRecordListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final SmartRefreshLayout listViewRefresh;

  @NonNull
  public final RecyclerView lvNormalList;

  /**
   * The concrete subclass passes the local field count and the three views it found while mapping
   * the tree.
   */
  protected FragmentRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding empty,
      SmartRefreshLayout listViewRefresh,
      RecyclerView lvNormalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    // Registers the included binding as a child of this one, so the child's rebind requests are
    // routed through this binding instead of running on their own.
    setContainedBinding(this.empty);
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the attach rules are those of the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the new tree comes back
    // unattached.
    return ViewDataBinding.<FragmentRecordListBinding>inflateInternal(inflater, R.layout.fragment_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as the component form below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params from the XML are not resolved
    // against any container.
    return ViewDataBinding.<FragmentRecordListBinding>inflateInternal(inflater, R.layout.fragment_record_list, null, false, component);
  }

  public static FragmentRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_record_list; the cast assumes that the binding
    // returned for that layout id is this type.
    return (FragmentRecordListBinding)bind(component, view, R.layout.fragment_record_list);
  }
}
