/*
 * Exposes the three TextViews of the dialog_pick_media layout, for album, cancel and snap, as
 * final fields set once by the constructor. Instances come from the inflate overloads, which build
 * the view tree from the layout, or from bind, which wraps an existing view. The overloads without
 * a component argument pass DataBindingUtil's default component to the overloads that take one,
 * which then call into ViewDataBinding with R.layout.dialog_pick_media.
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

public abstract class DialogPickMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView popAlbum;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popSnap;

  /**
   * Parameters follow field name order, not the views' order in the layout; the subclass matches
   * each view to its parameter.
   */
  protected DialogPickMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popAlbum,
      TextView popCancel,
      TextView popSnap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popAlbum = popAlbum;
    this.popCancel = popCancel;
    this.popSnap = popSnap;
  }

  @NonNull
  public static DialogPickMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, the parent is used only for layout parameters
    // and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPickMediaBinding>inflateInternal(inflater, R.layout.dialog_pick_media, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.<DialogPickMediaBinding>inflateInternal(inflater, R.layout.dialog_pick_media, null, false, component);
  }

  public static DialogPickMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding type for the view, and this cast narrows
    // the result to that type.
    return (DialogPickMediaBinding)bind(component, view, R.layout.dialog_pick_media);
  }
}
