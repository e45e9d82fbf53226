/*
 * Exposes eight views of the pay_password resource as public final fields: an ImageView, a
 * GridLayout and six TextViews, text01 to text06. Static factories inflate pay_password or bind an
 * existing view. The overloads without a component substitute DataBindingUtil's default one and
 * delegate to the deprecated overloads, which end in inflateInternal or bind. A subclass must
 * locate all eight views and pass them in the constructor's parameter order.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class PayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final GridLayout passwordGridLayout;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView text03;

  @NonNull
  public final TextView text04;

  @NonNull
  public final TextView text05;

  @NonNull
  public final TextView text06;

  /**
   * The parameter order is closeImg, passwordGridLayout, then text01 to text06. Several parameters
   * share the TextView type, so a subclass that swaps two of them still compiles.
   */
  protected PayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImg,
      GridLayout passwordGridLayout,
      TextView text01,
      TextView text02,
      TextView text03,
      TextView text04,
      TextView text05,
      TextView text06) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.passwordGridLayout = passwordGridLayout;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text04 = text04;
    this.text05 = text05;
    this.text06 = text06;
  }

  @NonNull
  public static PayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayPasswordBinding>inflateInternal(inflater, R.layout.pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static PayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the returned binding's root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayPasswordBinding>inflateInternal(inflater, R.layout.pay_password, null, false, component);
  }

  public static PayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from pay_password.
    return (PayPasswordBinding)bind(component, view, R.layout.pay_password);
  }
}
