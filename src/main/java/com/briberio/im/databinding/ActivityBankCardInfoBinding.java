/*
 * Declares the binding type for R.layout.activity_bank_card_info with two ImageViews (bankLogo,
 * bgBank) and three TextViews (bankName, cardCode, unbindBankCard). The protected constructor sets
 * each of them once. Overloads without a component argument read DataBindingUtil's default
 * component and defer to the deprecated overloads. Those go through ViewDataBinding with this
 * layout id and return the binding typed as this class.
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

public abstract class ActivityBankCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView bgBank;

  @NonNull
  public final TextView cardCode;

  @NonNull
  public final TextView unbindBankCard;

  /**
   * Parameters come in field-name order, which differs from the slot order
   * ActivityBankCardInfoBindingImpl uses, so that class reorders its slots to match.
   */
  protected ActivityBankCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankLogo,
      TextView bankName,
      ImageView bgBank,
      TextView cardCode,
      TextView unbindBankCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.bgBank = bgBank;
    this.cardCode = cardCode;
    this.unbindBankCard = unbindBankCard;
  }

  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; with false, root only provides layout params.
    return ViewDataBinding.<ActivityBankCardInfoBinding>inflateInternal(inflater, R.layout.activity_bank_card_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_* attributes unapplied and returns the view
    // unattached.
    return ViewDataBinding.<ActivityBankCardInfoBinding>inflateInternal(inflater, R.layout.activity_bank_card_info, null, false, component);
  }

  public static ActivityBankCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding that belongs to a view from this layout and casts it to this class.
    return (ActivityBankCardInfoBinding)bind(component, view, R.layout.activity_bank_card_info);
  }
}
