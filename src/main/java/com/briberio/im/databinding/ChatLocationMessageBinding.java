/*
 * Declares typed handles for the image view and title text view of the chat_location_message
 * layout, plus static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the default DataBindingComponent is
 * filled in when none is given. The bind overloads map an already inflated view the same way. The
 * constructor only stores the two views that a subclass hands it.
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

public abstract class ChatLocationMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  protected ChatLocationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage,
      TextView itemTitle) {
    // The views are set after super returns, so they are not yet assigned while the superclass
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ChatLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. If it is false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ChatLocationMessageBinding>inflateInternal(inflater, R.layout.chat_location_message, root, attachToRoot, component);
  }

  @NonNull
  public static ChatLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<ChatLocationMessageBinding>inflateInternal(inflater, R.layout.chat_location_message, null, false, component);
  }

  public static ChatLocationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLocationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a chat_location_message tree, because it is
    // mapped with that layout id.
    return (ChatLocationMessageBinding)bind(component, view, R.layout.chat_location_message);
  }
}
