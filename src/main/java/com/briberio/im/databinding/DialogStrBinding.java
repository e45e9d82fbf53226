/*
 * Exposes four TextViews of the dialog_str layout, for cancel, content, sure and title, as final
 * fields set once by the constructor. Instances come from the inflate overloads, which build the
 * view tree from R.layout.dialog_str, or from bind, which wraps an existing view. Overloads
 * without a component argument delegate with DataBindingUtil's default component to the overloads
 * that take one.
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

public abstract class DialogStrBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Parameters are in field name order (cancel, content, sure, title), not layout order; the
   * subclass maps each slot to its place.
   */
  protected DialogStrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel,
      TextView dialogContent,
      TextView dialogSure,
      TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component looked up at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStrBinding>inflateInternal(inflater, R.layout.dialog_str, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root for the caller to attach.
    return ViewDataBinding.<DialogStrBinding>inflateInternal(inflater, R.layout.dialog_str, null, false, component);
  }

  public static DialogStrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStrBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding type for the view, and this cast narrows
    // the result to that type.
    return (DialogStrBinding)bind(component, view, R.layout.dialog_str);
  }
}
