/*
 * Declares the view references for the circle-range screen's layout and the static entry points
 * that produce a binding for it. Each inflate overload ends in inflateInternal with the
 * activity_circle_range layout, filling in DataBindingUtil's default component when none is given.
 * Each bind overload wraps a view that was already inflated. The six final fields are set once by
 * the protected constructor, which a subclass calls with the views it has located.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityCircleRangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAll;

  @NonNull
  public final ImageView imageHalf;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout rangeAll;

  @NonNull
  public final LinearLayout rangeHalf;

  @NonNull
  public final LinearLayout rangeThree;

  protected ActivityCircleRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAll,
      ImageView imageHalf,
      ImageView imageThree,
      LinearLayout rangeAll,
      LinearLayout rangeHalf,
      LinearLayout rangeThree) {
    // The local field count goes to the base class, which uses it to size its observer slots for
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAll = imageAll;
    this.imageHalf = imageHalf;
    this.imageThree = imageThree;
    this.rangeAll = rangeAll;
    this.rangeHalf = rangeHalf;
    this.rangeThree = rangeThree;
  }

  @NonNull
  public static ActivityCircleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleRangeBinding>inflateInternal(inflater, R.layout.activity_circle_range, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityCircleRangeBinding>inflateInternal(inflater, R.layout.activity_circle_range, null, false, component);
  }

  public static ActivityCircleRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to the base bind, then casts the result to this type.
    return (ActivityCircleRangeBinding)bind(component, view, R.layout.activity_circle_range);
  }
}
