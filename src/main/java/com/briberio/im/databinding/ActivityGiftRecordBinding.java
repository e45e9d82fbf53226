/*
 * Holds typed references to the tab strip, view pager and back icon of the activity_gift_record
 * layout. It also supplies static factories that either inflate that layout or attach to a view
 * already built from it. Each factory without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. Those overloads hand the layout
 * id to ViewDataBinding, which creates the concrete subclass, and that subclass fills the three
 * final fields through the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGiftRecordBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout giftCategoryTab;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final ImageView titleBack;

  /**
   * View arguments must arrive in field order; _localFieldCount counts observed fields and is
   * passed through to ViewDataBinding unchanged.
   */
  protected ActivityGiftRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout giftCategoryTab,
      ViewPager giftViewPager,
      ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCategoryTab = giftCategoryTab;
    this.giftViewPager = giftViewPager;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the new tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftRecordBinding>inflateInternal(inflater, R.layout.activity_gift_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftRecordBinding>inflateInternal(inflater, R.layout.activity_gift_record, null, false, component);
  }

  public static ActivityGiftRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new tree.
    return (ActivityGiftRecordBinding)bind(component, view, R.layout.activity_gift_record);
  }
}
