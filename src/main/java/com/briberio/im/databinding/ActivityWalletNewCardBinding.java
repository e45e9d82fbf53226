/*
 * Declares typed handles to the views of the activity_wallet_new_card layout, plus static entry
 * points that inflate that layout or attach to an existing tree. Either path goes through
 * ViewDataBinding, which builds the concrete subclass; that subclass fills these final fields
 * through the protected constructor. The fields are set once, at construction, and are not
 * reassigned afterward.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityWalletNewCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bankAddressLayout;

  @NonNull
  public final EditText bankCard;

  @NonNull
  public final LinearLayout bankNameLayout;

  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView lookSupportBank;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sure;

  /**
   * Parameters are in alphabetical field order, not layout order. A subclass must pass its views
   * in exactly this sequence, or a field ends up holding the wrong view even when the types match.
   */
  protected ActivityWalletNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bankAddressLayout,
      EditText bankCard,
      LinearLayout bankNameLayout,
      EditText cardName,
      EditText cardNumber,
      TextView lookSupportBank,
      TextView name,
      TextView sure) {
    // _localFieldCount is how many observable fields the subclass tracks. The superclass sizes its
    // listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAddressLayout = bankAddressLayout;
    this.bankCard = bankCard;
    this.bankNameLayout = bankNameLayout;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.lookSupportBank = lookSupportBank;
    this.name = name;
    this.sure = sure;
  }

  @NonNull
  public static ActivityWalletNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, using root as parent and attaching only when attachToRoot is true, then
    // binds the new tree. A null root means the parent's layout params are not applied to the
    // layout's root.
    return ViewDataBinding.<ActivityWalletNewCardBinding>inflateInternal(inflater, R.layout.activity_wallet_new_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached and has no layout params from
    // a parent.
    return ViewDataBinding.<ActivityWalletNewCardBinding>inflateInternal(inflater, R.layout.activity_wallet_new_card, null, false, component);
  }

  public static ActivityWalletNewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletNewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_wallet_new_card. The cast depends on
    // ViewDataBinding returning the binding class for that layout id.
    return (ActivityWalletNewCardBinding)bind(component, view, R.layout.activity_wallet_new_card);
  }
}
