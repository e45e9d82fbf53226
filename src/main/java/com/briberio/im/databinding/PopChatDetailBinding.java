/*
 * Exposes the pop_chat_detail resource's RecyclerView as the functionRecyclerView field, together
 * with static factories that inflate that resource or bind an existing view to it. Overloads
 * lacking a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or bind with the pop_chat_detail id.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class PopChatDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView functionRecyclerView;

  /**
   * The subclass supplies the located RecyclerView, and the base stores the component, the root
   * and the local field count.
   */
  protected PopChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionRecyclerView = functionRecyclerView;
  }

  @NonNull
  public static PopChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parameter, when present, supplies layout params, and attachToRoot decides whether
    // the inflated tree is added to it.
    return ViewDataBinding.<PopChatDetailBinding>inflateInternal(inflater, R.layout.pop_chat_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PopChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopChatDetailBinding>inflateInternal(inflater, R.layout.pop_chat_detail, null, false, component);
  }

  public static PopChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from pop_chat_detail.
    return (PopChatDetailBinding)bind(component, view, R.layout.pop_chat_detail);
  }
}
