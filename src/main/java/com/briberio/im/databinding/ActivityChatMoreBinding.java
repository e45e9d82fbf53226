/*
 * Abstract binding for the activity_chat_more layout, holding seven views as public final fields
 * set once in the constructor. Callers get an instance through the inflate overloads, which load
 * R.layout.activity_chat_more, or through bind, which wraps a view that is already inflated. The
 * overloads without a component argument supply DataBindingUtil's default one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityChatMoreBinding extends ViewDataBinding {
  /**
   * Declared as plain View, like chatDetail, chatFind and singleReport, so widget-specific methods
   * need a cast.
   */
  @NonNull
  public final View chatClear;

  @NonNull
  public final View chatDetail;

  /**
   * One of three ImageView fields, along with chatHide and chatTop.
   */
  @NonNull
  public final ImageView chatDisturb;

  @NonNull
  public final View chatFind;

  @NonNull
  public final ImageView chatHide;

  @NonNull
  public final ImageView chatTop;

  @NonNull
  public final View singleReport;

  /**
   * Parameters come in the same order as the fields, and the impl maps each one to its slot, such
   * as chatClear from bindings[5].
   */
  protected ActivityChatMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chatClear,
      View chatDetail,
      ImageView chatDisturb,
      View chatFind,
      ImageView chatHide,
      ImageView chatTop,
      View singleReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatClear = chatClear;
    this.chatDetail = chatDetail;
    this.chatDisturb = chatDisturb;
    this.chatFind = chatFind;
    this.chatHide = chatHide;
    this.chatTop = chatTop;
    this.singleReport = singleReport;
  }

  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMoreBinding>inflateInternal(inflater, R.layout.activity_chat_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so no layout params from a container are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMoreBinding>inflateInternal(inflater, R.layout.activity_chat_more, null, false, component);
  }

  public static ActivityChatMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for activity_chat_more is this type.
    return (ActivityChatMoreBinding)bind(component, view, R.layout.activity_chat_more);
  }
}
