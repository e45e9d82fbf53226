/*
 * Exposes the single text view of the item_emoticon_chat layout as a public final field and
 * provides static inflate and bind factories for that layout. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.item_emoticon_chat, and the bind overloads route
 * to ViewDataBinding.bind with the same id. Whenever the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is inserted.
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

public abstract class ItemEmoticonChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView emoticonTextView;

  /**
   * Stores the one text view handed up by the subclass, taken from mapping slot 1.
   */
  protected ItemEmoticonChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emoticonTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoticonTextView = emoticonTextView;
  }

  @NonNull
  public static ItemEmoticonChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot false, root contributes only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmoticonChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The final step for both parented inflate forms, always inflating
    // R.layout.item_emoticon_chat.
    return ViewDataBinding.<ItemEmoticonChatBinding>inflateInternal(inflater, R.layout.item_emoticon_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmoticonChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmoticonChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so placing the root is left to the caller.
    return ViewDataBinding.<ItemEmoticonChatBinding>inflateInternal(inflater, R.layout.item_emoticon_chat, null, false, component);
  }

  public static ItemEmoticonChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmoticonChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_emoticon_chat for the cast to match the library's binding.
    return (ItemEmoticonChatBinding)bind(component, view, R.layout.item_emoticon_chat);
  }
}
