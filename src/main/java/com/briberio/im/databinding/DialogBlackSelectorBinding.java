/*
 * Gives typed access to the two text views of the dialog_black_selector layout, plus static
 * factories that build a binding for it. The inflate overloads without a component add
 * DataBindingUtil's default component and reach ViewDataBinding.inflateInternal with the layout
 * id. The bind overloads wrap a view that is already inflated. The constructor only stores the two
 * views a subclass supplies.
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

public abstract class DialogBlackSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteOther;

  @NonNull
  public final TextView otherDelete;

  protected DialogBlackSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteOther,
      TextView otherDelete) {
    // Both fields are assigned after the superclass constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteOther = deleteOther;
    this.otherDelete = otherDelete;
  }

  @NonNull
  public static DialogBlackSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlackSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and may be null.
    return ViewDataBinding.<DialogBlackSelectorBinding>inflateInternal(inflater, R.layout.dialog_black_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBlackSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlackSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so it is detached.
    return ViewDataBinding.<DialogBlackSelectorBinding>inflateInternal(inflater, R.layout.dialog_black_selector, null, false, component);
  }

  public static DialogBlackSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlackSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a dialog_black_selector tree.
    return (DialogBlackSelectorBinding)bind(component, view, R.layout.dialog_black_selector);
  }
}
