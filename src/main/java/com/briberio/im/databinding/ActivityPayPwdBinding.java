/*
 * Exposes the views of R.layout.activity_pay_pwd as public final fields and offers static
 * factories that inflate that layout or bind an already inflated root. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so callers receive the concrete
 * subclass, and its constructor fills these fields. The fields are set once at construction, and
 * nothing here changes them or holds other state.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityPayPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView button0;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView hideButton;

  /**
   * hideLinear is the only LinearLayout here; every other field is a TextView.
   */
  @NonNull
  public final LinearLayout hideLinear;

  @NonNull
  public final TextView sure;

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
   * Only a subclass can call this, passing views already found in the inflated tree.
   * _localFieldCount is the number of observable fields that subclass tracks. Parameters run in
   * alphabetical name order (button1, button11, button2), and the subclass must pass its slots in
   * that order.
   */
  protected ActivityPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button0,
      TextView button1,
      TextView button11,
      TextView button2,
      TextView button3,
      TextView button4,
      TextView button5,
      TextView button6,
      TextView button7,
      TextView button8,
      TextView button9,
      TextView buttonDelete,
      TextView hideButton,
      LinearLayout hideLinear,
      TextView sure,
      TextView text01,
      TextView text02,
      TextView text03,
      TextView text04,
      TextView text05,
      TextView text06) {
    // The parent is set up first. Each field then copies one parameter with no null check, so the
    // subclass must supply every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.button0 = button0;
    this.button1 = button1;
    this.button11 = button11;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.hideButton = hideButton;
    this.hideLinear = hideLinear;
    this.sure = sure;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text04 = text04;
    this.text05 = text05;
    this.text06 = text06;
  }

  /**
   * Uses DataBindingUtil's default component. If attachToRoot is true, the inflated tree is added
   * to root; if false, root only supplies layout params.
   */
  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument and four-argument inflate paths reach this call with the same layout
    // id.
    return ViewDataBinding.<ActivityPayPwdBinding>inflateInternal(inflater, R.layout.activity_pay_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPwdBinding>inflateInternal(inflater, R.layout.activity_pay_pwd, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_pay_pwd, using the default component.
   */
  public static ActivityPayPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_pay_pwd. A root from another layout does not
    // yield this type.
    return (ActivityPayPwdBinding)bind(component, view, R.layout.activity_pay_pwd);
  }
}
