/*
 * Presents the state image, the state, reason and hint texts, and the confirm control of the
 * cancellation-state layout as public fields. Static factories either inflate
 * R.layout.activity_authentication_cancel_state or bind a view already inflated from it; the
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which call inflateInternal or the base bind. A subclass locates the five views and
 * passes them in.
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

public abstract class ActivityAuthenticationCancelStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelHintTextView;

  @NonNull
  public final TextView cancelReasonTextView;

  @NonNull
  public final ImageView cancelStateImageView;

  @NonNull
  public final TextView cancelStateTextView;

  @NonNull
  public final TextView confirmTextView;

  /**
   * The parameters follow field name order, not layout order, so a subclass must match them by
   * type and name; for example, the image view is the third argument.
   */
  protected ActivityAuthenticationCancelStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelHintTextView,
      TextView cancelReasonTextView,
      ImageView cancelStateImageView,
      TextView cancelStateTextView,
      TextView confirmTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelHintTextView = cancelHintTextView;
    this.cancelReasonTextView = cancelReasonTextView;
    this.cancelStateImageView = cancelStateImageView;
    this.cancelStateTextView = cancelStateTextView;
    this.confirmTextView = confirmTextView;
  }

  @NonNull
  public static ActivityAuthenticationCancelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the root is added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationCancelStateBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationCancelStateBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every factory builds the same view tree.
    return ViewDataBinding.<ActivityAuthenticationCancelStateBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_state, null, false, component);
  }

  public static ActivityAuthenticationCancelStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationCancelStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding the base creates for the view, and the cast narrows
    // the result to this type.
    return (ActivityAuthenticationCancelStateBinding)bind(component, view, R.layout.activity_authentication_cancel_state);
  }
}
