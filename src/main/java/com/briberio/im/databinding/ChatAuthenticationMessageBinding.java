/*
 * Exposes the four TextViews of the chat_authentication_message layout as final public fields.
 * Static factories either inflate that layout or bind to a view tree already inflated from it. The
 * short overloads add DataBindingUtil's default component and forward to deprecated overloads that
 * take a component, and those pass the fixed layout id to the base class.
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

public abstract class ChatAuthenticationMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView authenticationInfoTextView;

  @NonNull
  public final TextView functionDetailTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView watchDetailTextView;

  /**
   * Only subclasses call this. The four text views arrive in alphabetical order of their field
   * names, which a subclass must match when it maps its slots.
   */
  protected ChatAuthenticationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authenticationInfoTextView,
      TextView functionDetailTextView,
      TextView titleTextView,
      TextView watchDetailTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationInfoTextView = authenticationInfoTextView;
    this.functionDetailTextView = functionDetailTextView;
    this.titleTextView = titleTextView;
    this.watchDetailTextView = watchDetailTextView;
  }

  @NonNull
  public static ChatAuthenticationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflated root take that parent's layout parameters; attachToRoot
    // decides whether it is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatAuthenticationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatAuthenticationMessageBinding>inflateInternal(inflater, R.layout.chat_authentication_message, root, attachToRoot, component);
  }

  @NonNull
  public static ChatAuthenticationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatAuthenticationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ChatAuthenticationMessageBinding>inflateInternal(inflater, R.layout.chat_authentication_message, null, false, component);
  }

  public static ChatAuthenticationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatAuthenticationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for this layout id, and the result is cast to this type.
    return (ChatAuthenticationMessageBinding)bind(component, view, R.layout.chat_authentication_message);
  }
}
