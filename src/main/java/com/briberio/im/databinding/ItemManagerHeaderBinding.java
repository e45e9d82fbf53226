/*
 * Exposes the item_manager_header layout as a binding with a TextView and a nested binding for an
 * included layout. The inflate and bind overloads all resolve against
 * R.layout.item_manager_header, either through inflateInternal or through a cast of the binding
 * found for an existing view. The constructor registers the included binding as contained, so the
 * parent can drive its lifecycle and rebinds.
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

public abstract class ItemManagerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView managerTextView;

  /**
   * This is a binding for the included item_group_administrators layout, not a plain view. Its own
   * views are reached through it.
   */
  @NonNull
  public final ItemGroupAdministratorsBinding owner;

  protected ItemManagerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView managerTextView,
      ItemGroupAdministratorsBinding owner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerTextView = managerTextView;
    this.owner = owner;
    // Marks this binding as the container of the included one. The included binding then schedules
    // its rebinds through this parent instead of on its own.
    setContainedBinding(this.owner);
  }

  @NonNull
  public static ItemManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component. When attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemManagerHeaderBinding>inflateInternal(inflater, R.layout.item_manager_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ItemManagerHeaderBinding>inflateInternal(inflater, R.layout.item_manager_header, null, false, component);
  }

  public static ItemManagerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManagerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_manager_header.
    return (ItemManagerHeaderBinding)bind(component, view, R.layout.item_manager_header);
  }
}
