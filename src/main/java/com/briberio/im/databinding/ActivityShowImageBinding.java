/*
 * Holds typed references to the four views of the activity_show_image layout, a ViewPager plus two
 * TextViews and an ImageView, and offers static factories for the binding. Inflation routes to
 * ViewDataBinding.inflateInternal with the activity_show_image constant. Binding routes to
 * ViewDataBinding.bind with a cast. A subclass fills the final fields once through the protected
 * constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityShowImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentStr;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass the four views positionally in this order. contentStr and titleRight are both
   * TextView, so swapping them would compile but bind the wrong views.
   */
  protected ActivityShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentStr,
      ImageView titleBack,
      TextView titleRight,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentStr = contentStr;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot chooses between adding the view to root and only
    // borrowing root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that accepts an explicit component, which the non-deprecated form
    // supplies as the default.
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so container layout parameters are not applied.
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, null, false, component);
  }

  public static ActivityShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when ViewDataBinding.bind returns a binding for activity_show_image.
    return (ActivityShowImageBinding)bind(component, view, R.layout.activity_show_image);
  }
}
