/*
 * Holds the typed view handles for the "mine" screen. These cover a profile area with a circular
 * photo, name, id, phone and gender image, a tappable data row, a set of text entries for the
 * screen's other items, a close-menu image, and the change-account and exit-login texts. Nothing
 * in this layout is an include, so the constructor only assigns handles and registers no contained
 * binding. The static inflate and bind overloads resolve a data binding component, defaulting to
 * DataBindingUtil's, and pass this layout's id to the framework, which chooses the concrete
 * subclass.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MainFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeAccount;

  @NonNull
  public final ImageView closeMenu;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView toAuthentication;

  @NonNull
  public final TextView toCollect;

  @NonNull
  public final LinearLayout toData;

  @NonNull
  public final TextView toFrozen;

  @NonNull
  public final TextView toMoney;

  @NonNull
  public final TextView toOrder;

  @NonNull
  public final TextView toSet;

  @NonNull
  public final TextView toWallet;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final CircleImageView userPhoto;

  /**
   * Arguments follow the alphabetical order of the field names, not the order of the layout, so a
   * caller must pass each view in exactly this position.
   */
  protected MainFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeAccount, ImageView closeMenu, TextView exitLogin, ImageView genderImage,
      TextView toAuthentication, TextView toCollect, LinearLayout toData, TextView toFrozen,
      TextView toMoney, TextView toOrder, TextView toSet, TextView toWallet, TextView userId,
      TextView userName, TextView userPhone, CircleImageView userPhoto) {
    // None of the handles is a nested binding, so unlike the list and tab screens no
    // setContainedBinding call follows.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAccount = changeAccount;
    this.closeMenu = closeMenu;
    this.exitLogin = exitLogin;
    this.genderImage = genderImage;
    this.toAuthentication = toAuthentication;
    this.toCollect = toCollect;
    this.toData = toData;
    this.toFrozen = toFrozen;
    this.toMoney = toMoney;
    this.toOrder = toOrder;
    this.toSet = toSet;
    this.toWallet = toWallet;
    this.userId = userId;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userPhoto = userPhoto;
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching return a detached root that the caller must place
    // itself.
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, null, false, component);
  }

  public static MainFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against main_fragment_mine, and the cast assumes it was inflated from
    // that layout.
    return (MainFragmentMineBinding)bind(component, view, R.layout.main_fragment_mine);
  }
}
