/*
 * Typed handle for the zhuanzhang tips dialog layout. It exposes two TextViews, dialogCancel and
 * dialogSure, and an EditText, searchStr, as final fields. The inflate overloads supply
 * DataBindingUtil's default component when none is given and end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_zhuanzhang_tips. The bind overloads cast
 * the binding found for an existing view. A concrete subclass locates the three views and passes
 * them to the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class DialogZhuanzhangTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final EditText searchStr;

  /**
   * Views arrive in the order dialogCancel, dialogSure, searchStr, and each is assigned to the
   * field of the same name. A subclass that swaps them would store the wrong view under a name.
   */
  protected DialogZhuanzhangTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel,
      TextView dialogSure,
      EditText searchStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.searchStr = searchStr;
  }

  @NonNull
  public static DialogZhuanzhangTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogZhuanzhangTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root inflates without layout parameters from a parent. A non-null root with
    // attachToRoot true adds the view to that parent as well.
    return ViewDataBinding.<DialogZhuanzhangTipsBinding>inflateInternal(inflater, R.layout.dialog_zhuanzhang_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZhuanzhangTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogZhuanzhangTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<DialogZhuanzhangTipsBinding>inflateInternal(inflater, R.layout.dialog_zhuanzhang_tips, null, false, component);
  }

  public static DialogZhuanzhangTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogZhuanzhangTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogZhuanzhangTipsBinding)bind(component, view, R.layout.dialog_zhuanzhang_tips);
  }
}
