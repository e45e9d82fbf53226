/*
 * Gives typed access to nine views of R.layout.activity_recycle. Besides TextViews and an
 * ImageView, these include an EditText, a LinearLayout, two fields typed only as View, a
 * SwipeRecyclerView and a SmartRefreshLayout. Static inflate and bind factories all pass the same
 * layout id down to ViewDataBinding, so they differ only in parent, attaching and component.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityRecycleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView createNew;

  @NonNull
  public final TextView groupSubNodata;

  @NonNull
  public final TextView groupSubTitle;

  /**
   * itemLine and noData are typed as plain View, so callers need a cast to use anything beyond
   * View methods.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final View noData;

  /**
   * The list and refresh fields use library widget types. The subclass casts the mapped views to
   * these exact classes, so a different widget class at that id fails at construction.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Parameters are in alphabetical field order, from createNew to swipeRefresh, and the subclass
   * must pass its slots in that order.
   */
  protected ActivityRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView createNew,
      TextView groupSubNodata,
      TextView groupSubTitle,
      View itemLine,
      View noData,
      SwipeRecyclerView recyclerView,
      LinearLayout searchLinear,
      EditText searchStr,
      SmartRefreshLayout swipeRefresh) {
    // The parent is set up before any field is assigned. Each assignment copies its parameter with
    // no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.createNew = createNew;
    this.groupSubNodata = groupSubNodata;
    this.groupSubTitle = groupSubTitle;
    this.itemLine = itemLine;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.searchLinear = searchLinear;
    this.searchStr = searchStr;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. If attachToRoot is true, the tree joins root; otherwise root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleBinding>inflateInternal(inflater, R.layout.activity_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleBinding>inflateInternal(inflater, R.layout.activity_recycle, null, false, component);
  }

  public static ActivityRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_recycle inflation for this cast to hold.
    return (ActivityRecycleBinding)bind(component, view, R.layout.activity_recycle);
  }
}
