/*
 * Exposes a ViewPager and an XTabLayout from the activity_find_hot layout as typed fields, filled
 * once by the subclass constructor. The static inflate overloads create the tree from
 * R.layout.activity_find_hot, and the bind overloads wrap a tree that already exists. The two
 * non-deprecated forms add DataBindingUtil's default component and defer to the deprecated ones.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.androidkun.xtablayout.XTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityFindHotBinding extends ViewDataBinding {
  /**
   * Found by id view_pager, which the subclass maps to slot 2.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * An XTabLayout from the androidkun library, found by id x_tablayout in slot 1.
   */
  @NonNull
  public final XTabLayout xTablayout;

  /**
   * Parameters are in field-name order, viewPager before xTablayout, and the subclass must supply
   * them in that order.
   */
  protected ActivityFindHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager,
      XTabLayout xTablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.xTablayout = xTablayout;
  }

  @NonNull
  public static ActivityFindHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityFindHotBinding>inflateInternal(inflater, R.layout.activity_find_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityFindHotBinding>inflateInternal(inflater, R.layout.activity_find_hot, null, false, component);
  }

  public static ActivityFindHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_find_hot.
    return (ActivityFindHotBinding)bind(component, view, R.layout.activity_find_hot);
  }
}
