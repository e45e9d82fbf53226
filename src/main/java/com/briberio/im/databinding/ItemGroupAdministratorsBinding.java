/*
 * Declares the binding contract for the item_group_administrators layout: a LinearLayout
 * container, a delete checkbox, an image and a name text view. Static inflate and bind overloads
 * are the only entry points shown. The overloads without a component add the default one and
 * delegate, so every path ends in a ViewDataBinding call with R.layout.item_group_administrators.
 * A subclass passes the four views to the protected constructor, which stores them in public final
 * fields.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemGroupAdministratorsBinding extends ViewDataBinding {
  /**
   * The content container, fixed at construction and never null per its annotation.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CheckBox deleteCheck;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * Parameters arrive in alphabetical field order: content, deleteCheck, itemImage, itemName. The
   * subclass must cast its slots to match this order.
   */
  protected ItemGroupAdministratorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      CheckBox deleteCheck,
      ImageView itemImage,
      TextView itemName) {
    // Must run before the field assignments, as Java requires, and passes along the observed-field
    // count from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.deleteCheck = deleteCheck;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemGroupAdministratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupAdministratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_group_administrators under root. attachToRoot decides whether the new view is
    // also added to root.
    return ViewDataBinding.<ItemGroupAdministratorsBinding>inflateInternal(inflater, R.layout.item_group_administrators, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupAdministratorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupAdministratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment yields a detached root view.
    return ViewDataBinding.<ItemGroupAdministratorsBinding>inflateInternal(inflater, R.layout.item_group_administrators, null, false, component);
  }

  /**
   * Wraps an already inflated view. The default component is added before delegating.
   */
  public static ItemGroupAdministratorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupAdministratorsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id, then narrows it to this
    // type.
    return (ItemGroupAdministratorsBinding)bind(component, view, R.layout.item_group_administrators);
  }
}
