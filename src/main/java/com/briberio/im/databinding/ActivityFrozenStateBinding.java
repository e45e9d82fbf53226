/*
 * Gives typed access to the four views of the activity_frozen_state layout: one image view and
 * three text views. It also exposes static factories that produce such a binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_frozen_state. Each bind
 * overload casts the base bind result for a view that was already inflated from that layout. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityFrozenStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView stateImage;

  /**
   * Takes views that a subclass has already resolved, in this exact order, and stores each one
   * once in its final field.
   */
  protected ActivityFrozenStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completeBtn,
      TextView describeText,
      TextView resultText,
      ImageView stateImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeBtn = completeBtn;
    this.describeText = describeText;
    this.resultText = resultText;
    this.stateImage = stateImage;
  }

  @NonNull
  public static ActivityFrozenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root; a null root gives the top view no
    // parent layout params.
    return ViewDataBinding.<ActivityFrozenStateBinding>inflateInternal(inflater, R.layout.activity_frozen_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrozenStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, and the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ActivityFrozenStateBinding>inflateInternal(inflater, R.layout.activity_frozen_state, null, false, component);
  }

  public static ActivityFrozenStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrozenStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_frozen_state, otherwise the cast to this type does
    // not hold.
    return (ActivityFrozenStateBinding)bind(component, view, R.layout.activity_frozen_state);
  }
}
