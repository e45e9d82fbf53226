/*
 * Typed handle for the fragment_main_find layout. It exposes a ViewPager, recordViewPager, and a
 * SlidingTabLayout, tabLayout, as final fields. The inflate overloads fill in DataBindingUtil's
 * default component and end in ViewDataBinding.inflateInternal with R.layout.fragment_main_find.
 * The bind overloads cast the binding for a view that is already inflated. A concrete subclass
 * finds both views and passes them to the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class FragmentMainFindBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager recordViewPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Views arrive as recordViewPager then tabLayout and are stored unchanged. Linking the tabs to
   * the pager is left to whoever uses the binding.
   */
  protected FragmentMainFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager recordViewPager,
      SlidingTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordViewPager = recordViewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentMainFindBinding>inflateInternal(inflater, R.layout.fragment_main_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root view has to be added
    // by the caller.
    return ViewDataBinding.<FragmentMainFindBinding>inflateInternal(inflater, R.layout.fragment_main_find, null, false, component);
  }

  public static FragmentMainFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainFindBinding)bind(component, view, R.layout.fragment_main_find);
  }
}
