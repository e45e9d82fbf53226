/*
 * Declares the public face of a binding for the item_grid_face layout: a checkbox and an image
 * view, both final. Callers get an instance through inflate or bind rather than a constructor.
 * Each overload that takes no component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its component-taking overload. Those overloads pass R.layout.item_grid_face to
 * ViewDataBinding. A subclass supplies the actual views through the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemGridFaceBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so the field refers to the same
   * CheckBox for the binding's whole life.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView faceImage;

  /**
   * The subclass must pass views in this parameter order. Swapping checkbox and faceImage would
   * fail to compile only because their types differ.
   */
  protected ItemGridFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      ImageView faceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.faceImage = faceImage;
  }

  @NonNull
  public static ItemGridFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root is used only
    // for layout parameters and may be null.
    return ViewDataBinding.<ItemGridFaceBinding>inflateInternal(inflater, R.layout.item_grid_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no parent layout
    // parameters.
    return ViewDataBinding.<ItemGridFaceBinding>inflateInternal(inflater, R.layout.item_grid_face, null, false, component);
  }

  public static ItemGridFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated item_grid_face, so the binding found
    // for it is of this type.
    return (ItemGridFaceBinding)bind(component, view, R.layout.item_grid_face);
  }
}
