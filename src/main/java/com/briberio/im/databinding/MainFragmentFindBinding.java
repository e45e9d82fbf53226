/*
 * Holds the typed view handles for the find screen. These cover a title bar made of several id'd
 * views plus an included title binding, a news entry with icon and count, two refresh layouts each
 * wrapping a RecyclerView, a divider view and an included empty-state binding. The constructor
 * only stores the handles passed in by the concrete class and registers both includes as contained
 * bindings, so each view lookup happens once, during mapping. The static inflate and bind
 * overloads resolve a data binding component, defaulting to DataBindingUtil's, and pass this
 * layout's id to the framework.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briberio.im.R;

public abstract class MainFragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final View itemLine;

  @NonNull
  public final SmartRefreshLayout listViewRefresh;

  @NonNull
  public final RecyclerView lvNormalList;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final TextView newsNumber;

  @NonNull
  public final RelativeLayout newsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final IncludeTitleBinding title;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final LinearLayout titleRight;

  /**
   * Arguments follow the alphabetical order of the field names rather than their order in the
   * layout, so a subclass must pass each array slot in exactly this position.
   */
  protected MainFragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding empty, View itemLine, SmartRefreshLayout listViewRefresh,
      RecyclerView lvNormalList, ImageView newsIcon, TextView newsNumber, RelativeLayout newsTitle,
      RecyclerView recyclerView, SmartRefreshLayout swipeRefresh, IncludeTitleBinding title,
      TextView titleName, RelativeLayout titleRelative, LinearLayout titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    // Both includes, empty and title, are registered so that rebinds and the lifecycle owner can
    // reach them through this binding.
    setContainedBinding(this.empty);
    this.itemLine = itemLine;
    this.listViewRefresh = listViewRefresh;
    this.lvNormalList = lvNormalList;
    this.newsIcon = newsIcon;
    this.newsNumber = newsNumber;
    this.newsTitle = newsTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    // The title include is linked the same way as the empty one.
    setContainedBinding(this.title);
    this.titleName = titleName;
    this.titleRelative = titleRelative;
    this.titleRight = titleRight;
  }

  @NonNull
  public static MainFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainFragmentFindBinding>inflateInternal(inflater, R.layout.main_fragment_find, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<MainFragmentFindBinding>inflateInternal(inflater, R.layout.main_fragment_find, null, false, component);
  }

  public static MainFragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against main_fragment_find, and the cast assumes it was inflated from
    // that layout.
    return (MainFragmentFindBinding)bind(component, view, R.layout.main_fragment_find);
  }
}
