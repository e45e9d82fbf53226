/*
 * Exposes the six TextViews of the chat_complain_message layout as final public fields. Static
 * factories inflate the layout or bind an already inflated tree. The short overloads supply
 * DataBindingUtil's default component and delegate to deprecated overloads that take a component,
 * and those hand the fixed layout id to the base class.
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

public abstract class ChatComplainMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView complainTimeTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView remarkTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView typeTextView;

  /**
   * The six text views must be passed in this alphabetical field order, from complainTimeTextView
   * to typeTextView. Each one is stored once in a final field.
   */
  protected ChatComplainMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView complainTimeTextView,
      TextView contentTextView,
      TextView remarkTextView,
      TextView timeTextView,
      TextView titleTextView,
      TextView typeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complainTimeTextView = complainTimeTextView;
    this.contentTextView = contentTextView;
    this.remarkTextView = remarkTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
  }

  @NonNull
  public static ChatComplainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here, so callers only choose the parent and whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatComplainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatComplainMessageBinding>inflateInternal(inflater, R.layout.chat_complain_message, root, attachToRoot, component);
  }

  @NonNull
  public static ChatComplainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatComplainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<ChatComplainMessageBinding>inflateInternal(inflater, R.layout.chat_complain_message, null, false, component);
  }

  public static ChatComplainMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatComplainMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class finds the binding for chat_complain_message on this view, and the result is
    // cast to this type.
    return (ChatComplainMessageBinding)bind(component, view, R.layout.chat_complain_message);
  }
}
