/*
 * Abstract binding for the activity_choice_friends layout, exposing a RecyclerView, a LinearLayout
 * and an EditText as public final fields set once by the constructor. The inflate overloads load
 * R.layout.activity_choice_friends, with or without a parent, and bind attaches to a view already
 * inflated from it. The overloads lacking a component pass DataBindingUtil's default.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityChoiceFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchStr;

  /**
   * A subclass supplies the three views in field order, and _localFieldCount says how many
   * observable fields it tracks.
   */
  protected ActivityChoiceFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      LinearLayout searchLinear,
      EditText searchStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchLinear = searchLinear;
    this.searchStr = searchStr;
  }

  @NonNull
  public static ActivityChoiceFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoiceFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoiceFriendsBinding>inflateInternal(inflater, R.layout.activity_choice_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoiceFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoiceFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attach, so the view is returned unparented.
    return ViewDataBinding.<ActivityChoiceFriendsBinding>inflateInternal(inflater, R.layout.activity_choice_friends, null, false, component);
  }

  public static ActivityChoiceFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoiceFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for view under this layout id and casts it to the abstract type.
    return (ActivityChoiceFriendsBinding)bind(component, view, R.layout.activity_choice_friends);
  }
}
