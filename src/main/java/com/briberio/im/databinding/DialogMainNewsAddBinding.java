/*
 * Exposes the four TextViews of the dialog_main_news_add layout: popAdd, popBarcode, popGroup and
 * popScan. Static inflate factories build the binding through ViewDataBinding.inflateInternal with
 * R.layout.dialog_main_news_add. Static bind factories wrap an existing tree through
 * ViewDataBinding's bind and cast the result. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

/**
 * Abstract: the factories return a subclass instance that the library picks for this layout.
 */
public abstract class DialogMainNewsAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView popAdd;

  @NonNull
  public final TextView popBarcode;

  @NonNull
  public final TextView popGroup;

  @NonNull
  public final TextView popScan;

  /**
   * Subclasses must pass the four TextViews in this alphabetical parameter order, which differs
   * from their slot order in the layout mapping.
   */
  protected DialogMainNewsAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popAdd,
      TextView popBarcode,
      TextView popGroup,
      TextView popScan) {
    // The local field count goes through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once into a final field and is never replaced.
    this.popAdd = popAdd;
    this.popBarcode = popBarcode;
    this.popGroup = popGroup;
    this.popScan = popScan;
  }

  @NonNull
  public static DialogMainNewsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMainNewsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the tree to root only when attachToRoot is true.
    return ViewDataBinding.<DialogMainNewsAddBinding>inflateInternal(inflater, R.layout.dialog_main_news_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMainNewsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMainNewsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<DialogMainNewsAddBinding>inflateInternal(inflater, R.layout.dialog_main_news_add, null, false, component);
  }

  public static DialogMainNewsAddBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from dialog_main_news_add.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMainNewsAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows it to this type.
    return (DialogMainNewsAddBinding)bind(component, view, R.layout.dialog_main_news_add);
  }
}
