/*
 * Gives typed access to the item_find_home layout: two plain View fields, an ImageView and a
 * TextView, filled once by the subclass and exposed as public final fields. The static inflate and
 * bind methods all pass R.layout.item_find_home to the library, either creating a new tree or
 * wrapping one already inflated.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemFindHomeBinding extends ViewDataBinding {
  /**
   * Declared as plain View, like itemLine, so any view class in the layout fits here.
   */
  @NonNull
  public final View itemDot;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  /**
   * Parameters follow alphabetical field order; itemDot and itemLine are both View, so swapping
   * them still compiles but wires the wrong view.
   */
  protected ItemFindHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemDot,
      ImageView itemImage,
      View itemLine,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDot = itemDot;
    this.itemImage = itemImage;
    this.itemLine = itemLine;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemFindHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemFindHomeBinding>inflateInternal(inflater, R.layout.item_find_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the tree gets no parent layout parameters and is not attached anywhere.
    return ViewDataBinding.<ItemFindHomeBinding>inflateInternal(inflater, R.layout.item_find_home, null, false, component);
  }

  public static ItemFindHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_find_home.
    return (ItemFindHomeBinding)bind(component, view, R.layout.item_find_home);
  }
}
