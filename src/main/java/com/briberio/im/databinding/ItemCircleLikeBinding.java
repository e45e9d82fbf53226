/*
 * Binds the item_circle_like layout without exposing any child view as a field; it only supplies
 * factories for that layout. The inflate overloads pass R.layout.item_circle_like to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind, adding
 * DataBindingUtil.getDefaultComponent() when no component is given. Callers reach the content only
 * through getRoot().
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemCircleLikeBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so a subclass has nothing to hand up beyond the component, the root
   * and the field count.
   */
  protected ItemCircleLikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCircleLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the returned binding is the
    // same either way.
    return ViewDataBinding.<ItemCircleLikeBinding>inflateInternal(inflater, R.layout.item_circle_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root carries no parent layout params.
    return ViewDataBinding.<ItemCircleLikeBinding>inflateInternal(inflater, R.layout.item_circle_like, null, false, component);
  }

  public static ItemCircleLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_circle_like for this cast to match the library's binding
    // for that layout.
    return (ItemCircleLikeBinding)bind(component, view, R.layout.item_circle_like);
  }
}
