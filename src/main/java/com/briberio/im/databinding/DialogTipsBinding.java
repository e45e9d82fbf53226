/*
 * Holds typed references to the dialog_tips layout: a plain View used as a button divider, cancel,
 * content and sure TextViews, and a title TextView, each final and set once by the constructor.
 * Instances come from inflate, which builds the view tree from R.layout.dialog_tips, or from bind,
 * which wraps an existing view. Overloads without a component argument delegate with
 * DataBindingUtil's default component to the ones that take it, and a concrete subclass supplies
 * the located views.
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

public abstract class DialogTipsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so only base View operations such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters are in field name order: divider, cancel, content, sure, title. A subclass must
   * pass the views in this order, since four of them share the TextView type and a swap would not
   * be caught.
   */
  protected DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonDivider,
      TextView dialogCancel,
      TextView dialogContent,
      TextView dialogSure,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogSure = dialogSure;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is looked up on every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a root that the caller must add to a container.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, null, false, component);
  }

  public static DialogTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding type for the view, and this cast narrows
    // the result to that type.
    return (DialogTipsBinding)bind(component, view, R.layout.dialog_tips);
  }
}
