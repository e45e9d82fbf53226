/*
 * Provides typed access to seven views of the choose_pay_way layout: a close image, a pay
 * LinearLayout, and five text views for the reason, amount, way, code button and pay action. It
 * also supplies the static factories that build a binding for it. The inflate overloads without a
 * component add DataBindingUtil's default component and end in ViewDataBinding.inflateInternal
 * with that layout id. bind wraps a view that is already inflated. The constructor stores whatever
 * views its subclass passes.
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

public abstract class ChoosePayWayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payReasonTextView;

  @NonNull
  public final TextView payTextView;

  @NonNull
  public final TextView payWayTextView;

  protected ChoosePayWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImg,
      TextView codeButton,
      TextView moneyTextView,
      LinearLayout payLayout,
      TextView payReasonTextView,
      TextView payTextView,
      TextView payWayTextView) {
    // The super call comes first, so the seven fields are unset while the superclass constructor
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.codeButton = codeButton;
    this.moneyTextView = moneyTextView;
    this.payLayout = payLayout;
    this.payReasonTextView = payReasonTextView;
    this.payTextView = payTextView;
    this.payWayTextView = payWayTextView;
  }

  @NonNull
  public static ChoosePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoosePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ChoosePayWayBinding>inflateInternal(inflater, R.layout.choose_pay_way, root, attachToRoot, component);
  }

  @NonNull
  public static ChoosePayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoosePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ChoosePayWayBinding>inflateInternal(inflater, R.layout.choose_pay_way, null, false, component);
  }

  public static ChoosePayWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoosePayWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a choose_pay_way tree, because the mapping uses that layout id
    // and the result is cast to this type.
    return (ChoosePayWayBinding)bind(component, view, R.layout.choose_pay_way);
  }
}
