/*
 * Exposes five views of the pop_choice_time resource as public final fields: three TextViews,
 * popCancel, popSure and popTitle, and two WheelViews, wheelHour and wheelMin. Static factories
 * inflate that resource or bind an existing view. Component-free overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that call
 * inflateInternal or bind.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.briberio.im.widget.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class PopChoiceTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popSure;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMin;

  /**
   * Parameters arrive as popCancel, popSure, popTitle, then wheelHour and wheelMin. Three share
   * TextView and two share WheelView, so a subclass that swaps same-typed arguments still
   * compiles.
   */
  protected PopChoiceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popCancel,
      TextView popSure,
      TextView popTitle,
      WheelView wheelHour,
      WheelView wheelMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popCancel = popCancel;
    this.popSure = popSure;
    this.popTitle = popTitle;
    this.wheelHour = wheelHour;
    this.wheelMin = wheelMin;
  }

  @NonNull
  public static PopChoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopChoiceTimeBinding>inflateInternal(inflater, R.layout.pop_choice_time, root, attachToRoot, component);
  }

  @NonNull
  public static PopChoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopChoiceTimeBinding>inflateInternal(inflater, R.layout.pop_choice_time, null, false, component);
  }

  public static PopChoiceTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChoiceTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only for a view inflated from pop_choice_time.
    return (PopChoiceTimeBinding)bind(component, view, R.layout.pop_choice_time);
  }
}
