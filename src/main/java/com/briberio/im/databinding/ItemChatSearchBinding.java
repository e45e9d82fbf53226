/*
 * Exposes the four views of the item_chat_search layout (a name, a time, a content text and a
 * photo) as public final fields, and offers static factories that either inflate that layout or
 * attach to an existing view of it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_chat_search, and every bind overload ends in ViewDataBinding.bind with the
 * same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads that take
 * one.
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

public abstract class ItemChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  @NonNull
  public final TextView itemTime;

  /**
   * Only subclasses call this, and the views are stored exactly as passed, so a subclass must
   * supply them in this order: content, name, photo, time.
   */
  protected ItemChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      TextView itemName,
      ImageView itemPhoto,
      TextView itemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.itemTime = itemTime;
  }

  @NonNull
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false, root only lends layout params
    // and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatSearchBinding>inflateInternal(inflater, R.layout.item_chat_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatSearchBinding>inflateInternal(inflater, R.layout.item_chat_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_chat_search layout, because the cast expects the
   * binding that the library maps to that layout id.
   */
  public static ItemChatSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatSearchBinding)bind(component, view, R.layout.item_chat_search);
  }
}
