/*
 * Exposes the two text views of the item_chat_wallet_message layout, a title and a text, as public
 * final fields, and offers static inflate and bind factories tied to that layout. The
 * three-argument and one-argument inflate overloads add DataBindingUtil.getDefaultComponent() and
 * call the deprecated overloads, which pass R.layout.item_chat_wallet_message to
 * ViewDataBinding.inflateInternal. bind takes the same route through ViewDataBinding.bind and
 * casts the result to this type.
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

public abstract class ItemChatWalletMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView payWayTextView;

  @NonNull
  public final TextView payWayTitle;

  /**
   * Stores the two views as given, so a subclass must pass the text view before the title; the
   * implementation does this with slots 2 and 1.
   */
  protected ItemChatWalletMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payWayTextView,
      TextView payWayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payWayTextView = payWayTextView;
    this.payWayTitle = payWayTitle;
  }

  @NonNull
  public static ItemChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the parent. In either case the binding
    // is returned rather than the view, and the view is reached through getRoot().
    return ViewDataBinding.<ItemChatWalletMessageBinding>inflateInternal(inflater, R.layout.item_chat_wallet_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the item root gets no parent layout params until the
    // caller places it.
    return ViewDataBinding.<ItemChatWalletMessageBinding>inflateInternal(inflater, R.layout.item_chat_wallet_message, null, false, component);
  }

  public static ItemChatWalletMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatWalletMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, because the library resolves
    // the matching binding from the layout id.
    return (ItemChatWalletMessageBinding)bind(component, view, R.layout.item_chat_wallet_message);
  }
}
