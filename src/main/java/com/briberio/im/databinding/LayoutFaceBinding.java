/*
 * Exposes the layout_face resource's horizontal scroll view and ViewPager as public final fields
 * and provides static factories that inflate that resource or bind an existing view.
 * Component-free overloads pass DataBindingUtil's default component to the deprecated
 * component-taking overloads, which call inflateInternal or bind with the layout_face id.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class LayoutFaceBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView faceTabLayout;

  @NonNull
  public final ViewPager faceViewPager;

  /**
   * Subclasses pass in the two views they located, and the binding base receives the component,
   * the root and the local field count.
   */
  protected LayoutFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView faceTabLayout,
      ViewPager faceViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceTabLayout = faceTabLayout;
    this.faceViewPager = faceViewPager;
  }

  @NonNull
  public static LayoutFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated root, and attachToRoot
    // decides whether the tree is also added to it.
    return ViewDataBinding.<LayoutFaceBinding>inflateInternal(inflater, R.layout.layout_face, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFaceBinding>inflateInternal(inflater, R.layout.layout_face, null, false, component);
  }

  public static LayoutFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFaceBinding)bind(component, view, R.layout.layout_face);
  }
}
