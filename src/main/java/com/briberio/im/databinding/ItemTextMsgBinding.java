/*
 * Gives typed access to the views of the item_text_msg layout and the static ways to get them.
 * Each inflate or bind overload without a component argument passes DataBindingUtil's default
 * component to the sibling overload that takes one, and those siblings do the work through
 * ViewDataBinding with the layout id item_text_msg. The five view fields are final and set once by
 * the protected constructor, which ItemTextMsgBindingImpl calls with views it has found in the
 * inflated tree.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemTextMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; ItemTextMsgBindingImpl
   * passes 0.
   */
  protected ItemTextMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      LinearLayout moreLayout,
      TextView tvContent,
      TextView tvTime,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.moreLayout = moreLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ItemTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ItemTextMsgBinding>inflateInternal(inflater, R.layout.item_text_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemTextMsgBinding>inflateInternal(inflater, R.layout.item_text_msg, null, false, component);
  }

  public static ItemTextMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated item_text_msg layout, because the result is cast
    // to this type.
    return (ItemTextMsgBinding)bind(component, view, R.layout.item_text_msg);
  }
}
