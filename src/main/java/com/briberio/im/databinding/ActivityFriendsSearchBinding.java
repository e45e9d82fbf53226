/*
 * Gives typed, final access to the six views of activity_friends_search, including a RecyclerView,
 * a SmartRefreshLayout and an EditText. Static factories inflate that layout or bind an existing
 * tree, and each ends in a ViewDataBinding call with the same layout id. Overloads without a
 * component use DataBindingUtil's default one. The protected constructor, called by the
 * implementing subclass, stores each resolved view once.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityFriendsSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Parameters follow alphabetical field order; emptyTextView and searchCancel share the TextView
   * type, so swapping them would still compile but bind the wrong view.
   */
  protected ActivityFriendsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTextView,
      LinearLayout noData,
      RecyclerView recyclerView,
      TextView searchCancel,
      EditText searchStr,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.searchCancel = searchCancel;
    this.searchStr = searchStr;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortest inflate with a parent uses the default component and then the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsSearchBinding>inflateInternal(inflater, R.layout.activity_friends_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree is inflated detached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsSearchBinding>inflateInternal(inflater, R.layout.activity_friends_search, null, false, component);
  }

  public static ActivityFriendsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_friends_search tree; the layout id selects the binding,
    // and the result is cast to this type.
    return (ActivityFriendsSearchBinding)bind(component, view, R.layout.activity_friends_search);
  }
}
