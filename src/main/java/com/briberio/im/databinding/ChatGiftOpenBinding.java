/*
 * Exposes the ten views of the chat_gift_open layout as final public fields: three ImageViews and
 * seven TextViews. Static factories inflate that layout or bind to a tree already inflated from
 * it. The short factories fill in DataBindingUtil's default component and forward to deprecated
 * overloads that take a component. Those overloads give the base class the fixed layout id, so
 * every path yields a binding for chat_gift_open.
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

public abstract class ChatGiftOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final ImageView dialogPhoto;

  @NonNull
  public final TextView giftDescribe;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyUnit;

  @NonNull
  public final TextView openTextView;

  @NonNull
  public final TextView toDetail;

  /**
   * Subclasses pass all ten views in this alphabetical field order, from dialogClose to toDetail.
   * Mixing two views of the same type would compile but store each one in the wrong field.
   */
  protected ChatGiftOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogClose,
      TextView dialogContent,
      TextView dialogName,
      ImageView dialogPhoto,
      TextView giftDescribe,
      ImageView itemImage,
      TextView money,
      TextView moneyUnit,
      TextView openTextView,
      TextView toDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogName = dialogName;
    this.dialogPhoto = dialogPhoto;
    this.giftDescribe = giftDescribe;
    this.itemImage = itemImage;
    this.money = money;
    this.moneyUnit = moneyUnit;
    this.openTextView = openTextView;
    this.toDetail = toDetail;
  }

  @NonNull
  public static ChatGiftOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root take that parent's layout parameters, and attachToRoot
    // decides whether it is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGiftOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces the same view tree.
    return ViewDataBinding.<ChatGiftOpenBinding>inflateInternal(inflater, R.layout.chat_gift_open, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGiftOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatGiftOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller gets a detached root that it must add to a parent
    // itself.
    return ViewDataBinding.<ChatGiftOpenBinding>inflateInternal(inflater, R.layout.chat_gift_open, null, false, component);
  }

  public static ChatGiftOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGiftOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns the binding mapped to chat_gift_open for this view, and the cast
    // narrows it to this type.
    return (ChatGiftOpenBinding)bind(component, view, R.layout.chat_gift_open);
  }
}
