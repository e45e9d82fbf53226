/*
 * Gives typed access to five views of activity_money_ewm: one LinearLayout, two TextViews and two
 * ImageViews. The static inflate methods build the layout and bind wraps an already inflated root,
 * both through ViewDataBinding. That creates the concrete subclass, which sets the final fields
 * through the protected constructor. Overloads without a component use the default one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

/**
 * Abstract; callers get instances from the static methods below.
 */
public abstract class ActivityMoneyEwmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout saveContainer;

  @NonNull
  public final TextView sure;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Parameters follow field declaration order. The two TextViews, or the two ImageViews, could be
   * swapped without a compile error, wiring the wrong views.
   */
  protected ActivityMoneyEwmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout saveContainer,
      TextView sure,
      ImageView tagImage,
      TextView userName,
      ImageView userPhoto) {
    // The base constructor runs first and records the root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveContainer = saveContainer;
    this.sure = sure;
    this.tagImage = tagImage;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @NonNull
  public static ActivityMoneyEwmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise a non-null root still
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoneyEwmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoneyEwmBinding>inflateInternal(inflater, R.layout.activity_money_ewm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoneyEwmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoneyEwmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add getRoot() to the hierarchy.
    return ViewDataBinding.<ActivityMoneyEwmBinding>inflateInternal(inflater, R.layout.activity_money_ewm, null, false, component);
  }

  public static ActivityMoneyEwmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoneyEwmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_money_ewm; the cast narrows the general type returned
    // by the inherited bind.
    return (ActivityMoneyEwmBinding)bind(component, view, R.layout.activity_money_ewm);
  }
}
