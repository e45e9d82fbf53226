/*
 * Holds typed references to the views of the activity_frozen layout: two text inputs, a divider
 * and five text views. It also offers the static ways to get such an object. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_frozen and builds a new view
 * tree. Each bind overload wraps a view tree that was already inflated from that layout. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() on.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityFrozenBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final View dividerCode;

  @NonNull
  public final TextView lookSupportBank;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleTextView1;

  @NonNull
  public final TextView titleTextView2;

  /**
   * The views must arrive already looked up, in this parameter order. The first three arguments go
   * to ViewDataBinding unchanged, so the subclass decides how many observable local fields the
   * binding tracks.
   */
  protected ActivityFrozenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardName,
      EditText cardNumber,
      TextView codeButton,
      View dividerCode,
      TextView lookSupportBank,
      TextView sure,
      TextView titleTextView1,
      TextView titleTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.codeButton = codeButton;
    this.dividerCode = dividerCode;
    this.lookSupportBank = lookSupportBank;
    this.sure = sure;
    this.titleTextView1 = titleTextView1;
    this.titleTextView2 = titleTextView2;
  }

  @NonNull
  public static ActivityFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that never set one share the same code path
    // as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root is only used
    // to size the top view.
    return ViewDataBinding.<ActivityFrozenBinding>inflateInternal(inflater, R.layout.activity_frozen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrozenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to place the returned root
    // view into a hierarchy itself.
    return ViewDataBinding.<ActivityFrozenBinding>inflateInternal(inflater, R.layout.activity_frozen, null, false, component);
  }

  public static ActivityFrozenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrozenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.activity_frozen, because the base
    // bind looks up the binding by that layout id.
    return (ActivityFrozenBinding)bind(component, view, R.layout.activity_frozen);
  }
}
