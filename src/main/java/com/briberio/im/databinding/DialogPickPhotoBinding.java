/*
 * Exposes the four TextViews of the dialog_pick_photo layout, for album, cancel, save and snap, as
 * final fields set once by the constructor. Instances come either from inflate, which builds the
 * view tree from the layout, or from bind, which wraps a view that already exists. The overloads
 * without a component argument pass DataBindingUtil's default component to the overloads that take
 * one, and those call ViewDataBinding with R.layout.dialog_pick_photo.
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

public abstract class DialogPickPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView popAlbum;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popSave;

  @NonNull
  public final TextView popSnap;

  /**
   * Parameters are in field name order (album, cancel, save, snap), which differs from the views'
   * slot order used by the subclass.
   */
  protected DialogPickPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popAlbum,
      TextView popCancel,
      TextView popSave,
      TextView popSnap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popAlbum = popAlbum;
    this.popCancel = popCancel;
    this.popSave = popSave;
    this.popSnap = popSnap;
  }

  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPickPhotoBinding>inflateInternal(inflater, R.layout.dialog_pick_photo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached for the caller to
    // place.
    return ViewDataBinding.<DialogPickPhotoBinding>inflateInternal(inflater, R.layout.dialog_pick_photo, null, false, component);
  }

  public static DialogPickPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding type for the view, and this cast narrows
    // the result to that type.
    return (DialogPickPhotoBinding)bind(component, view, R.layout.dialog_pick_photo);
  }
}
