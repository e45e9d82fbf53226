/*
 * Gives typed, final access to the eleven views of activity_friend_more, among them a ViewPager
 * and a SlidingTabLayout. Static factories either inflate that layout or wrap an existing view,
 * and all of them end in ViewDataBinding calls keyed on the same layout id. Overloads without a
 * component fill in DataBindingUtil's default one. The implementing subclass resolves the views
 * and passes them to the protected constructor, which assigns each field once.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityFriendMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final RelativeLayout newsTitle;

  @NonNull
  public final ViewPager recordViewPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final LinearLayout titleRight;

  /**
   * Arguments arrive in alphabetical field order. Several parameters share a type (three
   * TextViews, and two each of LinearLayout, ImageView and RelativeLayout), so a swapped argument
   * would still compile but bind the wrong view.
   */
  protected ActivityFriendMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTextView,
      LinearLayout deleteLayout,
      TextView deleteTextView,
      ImageView newsIcon,
      RelativeLayout newsTitle,
      ViewPager recordViewPager,
      SlidingTabLayout tabLayout,
      ImageView titleBack,
      TextView titleName,
      RelativeLayout titleRelative,
      LinearLayout titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.deleteLayout = deleteLayout;
    this.deleteTextView = deleteTextView;
    this.newsIcon = newsIcon;
    this.newsTitle = newsTitle;
    this.recordViewPager = recordViewPager;
    this.tabLayout = tabLayout;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.titleRelative = titleRelative;
    this.titleRight = titleRight;
  }

  @NonNull
  public static ActivityFriendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a caller holding a parent, the default component is filled in before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_friend_more through the given component and
    // returns the binding for the new tree.
    return ViewDataBinding.<ActivityFriendMoreBinding>inflateInternal(inflater, R.layout.activity_friend_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is created detached and the caller adds
    // getRoot() to a parent.
    return ViewDataBinding.<ActivityFriendMoreBinding>inflateInternal(inflater, R.layout.activity_friend_more, null, false, component);
  }

  public static ActivityFriendMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_friend_more tree; the layout id tells ViewDataBinding
    // which binding to build, and the result is cast to this type.
    return (ActivityFriendMoreBinding)bind(component, view, R.layout.activity_friend_more);
  }
}
