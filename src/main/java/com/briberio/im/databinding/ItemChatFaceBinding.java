/*
 * Holds typed references to the item_chat_face layout's ImageView and RelativeLayout, with static
 * factories that create the binding. The factories either inflate that layout, optionally under a
 * parent, or bind a view that was already inflated from it. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding to do the work.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemChatFaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only the concrete subclass calls this, passing the image view and the rootLayout view it
   * mapped.
   */
  protected ItemChatFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true; otherwise root only provides
    // layout params.
    return ViewDataBinding.<ItemChatFaceBinding>inflateInternal(inflater, R.layout.item_chat_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root element's layout params are not resolved
    // against a container.
    return ViewDataBinding.<ItemChatFaceBinding>inflateInternal(inflater, R.layout.item_chat_face, null, false, component);
  }

  public static ItemChatFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, and the cast assumes the view was inflated from
    // item_chat_face.
    return (ItemChatFaceBinding)bind(component, view, R.layout.item_chat_face);
  }
}
