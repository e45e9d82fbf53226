/*
 * Holds the ViewPager of the dialog_gift_pay layout as a single public final field. It offers
 * static inflate and bind factories, all of which resolve against R.layout.dialog_gift_pay.
 * Inflate overloads delegate to ViewDataBinding.inflateInternal, and bind overloads delegate to
 * ViewDataBinding's bind and cast the result. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

/**
 * Abstract, so each returned instance is a subclass that the library creates for this layout.
 */
public abstract class DialogGiftPayBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager payViewPager;

  /**
   * Receives the ViewPager already located in the tree and keeps it in a final field.
   */
  protected DialogGiftPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager payViewPager) {
    // The local field count is passed through untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.payViewPager = payViewPager;
  }

  @NonNull
  public static DialogGiftPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the tree only when attachToRoot is true.
    return ViewDataBinding.<DialogGiftPayBinding>inflateInternal(inflater, R.layout.dialog_gift_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiftPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the tree comes back unattached and without container layout
    // params.
    return ViewDataBinding.<DialogGiftPayBinding>inflateInternal(inflater, R.layout.dialog_gift_pay, null, false, component);
  }

  public static DialogGiftPayBinding bind(@NonNull View view) {
    // Binds a view that was inflated from dialog_gift_pay elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build; the cast narrows it to this type.
    return (DialogGiftPayBinding)bind(component, view, R.layout.dialog_gift_pay);
  }
}
