/*
 * Exposes the close image and RecyclerView of the choose_pay_bank layout as typed fields, with
 * static factories that produce a binding for that layout. The inflate overloads without a
 * component add DataBindingUtil's default component, then reach ViewDataBinding.inflateInternal
 * with the layout id. bind wraps a view that is already inflated. The constructor only keeps the
 * two views a subclass supplies.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ChoosePayBankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseClose;

  @NonNull
  public final RecyclerView chooseRecyclerView;

  protected ChoosePayBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chooseClose,
      RecyclerView chooseRecyclerView) {
    // The views are stored after the superclass constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseClose = chooseClose;
    this.chooseRecyclerView = chooseRecyclerView;
  }

  @NonNull
  public static ChoosePayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoosePayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and may be null.
    return ViewDataBinding.<ChoosePayBankBinding>inflateInternal(inflater, R.layout.choose_pay_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ChoosePayBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoosePayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so it is returned detached.
    return ViewDataBinding.<ChoosePayBankBinding>inflateInternal(inflater, R.layout.choose_pay_bank, null, false, component);
  }

  public static ChoosePayBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoosePayBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view is the root of a choose_pay_bank tree.
    return (ChoosePayBankBinding)bind(component, view, R.layout.choose_pay_bank);
  }
}
