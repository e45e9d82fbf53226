/*
 * Declares the binding type for R.layout.activity_authentication_status, holding five views:
 * commitTextView, stateImage, stateLayout, stateNoneLayout and stateTextView. The protected
 * constructor passes the component, root and local field count to ViewDataBinding, then stores
 * each view once in parameter order. Static inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and call the deprecated overloads. Those
 * inflate or look up this layout id and return the binding as this class.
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

public abstract class ActivityAuthenticationStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTextView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final LinearLayout stateNoneLayout;

  @NonNull
  public final TextView stateTextView;

  /**
   * The parameter order is alphabetical by field name, not the order of the views' slots, which is
   * why ActivityAuthenticationStatusBindingImpl passes slot 5 first.
   */
  protected ActivityAuthenticationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitTextView,
      ImageView stateImage,
      LinearLayout stateLayout,
      LinearLayout stateNoneLayout,
      TextView stateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTextView = commitTextView;
    this.stateImage = stateImage;
    this.stateLayout = stateLayout;
    this.stateNoneLayout = stateNoneLayout;
    this.stateTextView = stateTextView;
  }

  @NonNull
  public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the tree is also added to it.
    return ViewDataBinding.<ActivityAuthenticationStatusBinding>inflateInternal(inflater, R.layout.activity_authentication_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationStatusBinding>inflateInternal(inflater, R.layout.activity_authentication_status, null, false, component);
  }

  public static ActivityAuthenticationStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this class.
    return (ActivityAuthenticationStatusBinding)bind(component, view, R.layout.activity_authentication_status);
  }
}
