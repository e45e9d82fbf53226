/*
 * Gives typed access to the item_child_day layout through two public final fields: a day text and
 * an inner LinearLayout whose id is root. Static inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.item_child_day, and the bind overloads route to
 * ViewDataBinding.bind with the same id, supplying DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

public abstract class ItemChildDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDay;

  /**
   * This field holds the inner view whose id is root, not the outermost layout view that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The _root parameter is the outer view handed to the library, while the root argument is the
   * inner layout, stored separately in the field of the same name.
   */
  protected ItemChildDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDay,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDay = itemDay;
    this.root = root;
  }

  @NonNull
  public static ItemChildDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless variant below, and both inflate
    // R.layout.item_child_day.
    return ViewDataBinding.<ItemChildDayBinding>inflateInternal(inflater, R.layout.item_child_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach; the caller owns placing the returned root.
    return ViewDataBinding.<ItemChildDayBinding>inflateInternal(inflater, R.layout.item_child_day, null, false, component);
  }

  public static ItemChildDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the outer view of an inflated item_child_day, not the inner view whose id is root.
    return (ItemChildDayBinding)bind(component, view, R.layout.item_child_day);
  }
}
