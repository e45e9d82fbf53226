/*
 * Holds the views of the activity_group_rank_set layout: a RecyclerView and a LinearLayout that
 * contains a cancel TextView and a delete TextView. The fields are final and are set once by the
 * protected constructor, which the concrete subclass calls with views it has already resolved. The
 * static inflate methods build the layout through ViewDataBinding.inflateInternal, and the bind
 * methods wrap an existing view. The overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGroupRankSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final RecyclerView rankRecyclerView;

  /**
   * Parameters come in alphabetical order, so the subclass must match each view to its position. A
   * wrong order between the two TextViews would still compile.
   */
  protected ActivityGroupRankSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTextView,
      LinearLayout deleteLayout,
      TextView deleteTextView,
      RecyclerView rankRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.deleteLayout = deleteLayout;
    this.deleteTextView = deleteTextView;
    this.rankRecyclerView = rankRecyclerView;
  }

  @NonNull
  public static ActivityGroupRankSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupRankSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_group_rank_set and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityGroupRankSetBinding>inflateInternal(inflater, R.layout.activity_group_rank_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupRankSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupRankSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree for the caller to place.
    return ViewDataBinding.<ActivityGroupRankSetBinding>inflateInternal(inflater, R.layout.activity_group_rank_set, null, false, component);
  }

  public static ActivityGroupRankSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupRankSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.activity_group_rank_set, and the cast gives the caller
    // this type.
    return (ActivityGroupRankSetBinding)bind(component, view, R.layout.activity_group_rank_set);
  }
}
