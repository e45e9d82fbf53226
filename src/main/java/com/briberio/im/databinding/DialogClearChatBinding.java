/*
 * Holds the two TextViews of the dialog_clear_chat layout as public final fields. It also offers
 * static factories that either inflate that layout or wrap a view tree that already exists. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_clear_chat, and
 * both bind overloads end in ViewDataBinding's bind with the same id. Overloads that take no
 * component fill it in from DataBindingUtil.getDefaultComponent().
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
 * The class is abstract, so callers always receive a subclass instance that the library builds for
 * this layout.
 */
public abstract class DialogClearChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popSave;

  /**
   * Takes views that were already found in the inflated tree. Each is stored once in a final field
   * and is never swapped afterwards.
   */
  protected DialogClearChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popCancel,
      TextView popSave) {
    // The local field count passes straight to ViewDataBinding. A subclass gives 0 when nothing in
    // the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.popCancel = popCancel;
    this.popSave = popSave;
  }

  @NonNull
  public static DialogClearChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was ever set; root and attachToRoot keep their
    // usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClearChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_clear_chat under root and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<DialogClearChatBinding>inflateInternal(inflater, R.layout.dialog_clear_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClearChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, so this path never attaches
    // to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClearChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new tree is returned on its own, without a
    // container's layout params.
    return ViewDataBinding.<DialogClearChatBinding>inflateInternal(inflater, R.layout.dialog_clear_chat, null, false, component);
  }

  public static DialogClearChatBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, such as one that was set as dialog content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClearChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is then cast
    // down to this type.
    return (DialogClearChatBinding)bind(component, view, R.layout.dialog_clear_chat);
  }
}
