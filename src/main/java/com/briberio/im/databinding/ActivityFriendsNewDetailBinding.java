/*
 * Gives typed, final access to the twenty-four views of activity_friends_new_detail, a mix of
 * TextViews, ImageViews, LinearLayouts and one plain View. Static factories either inflate the
 * layout or bind an existing tree. All of them end in ViewDataBinding.inflateInternal or bind with
 * the same layout id, and the overloads without a component argument supply DataBindingUtil's
 * default component. The implementing subclass collects the views and calls the protected
 * constructor, which assigns every field exactly once, so the references stay fixed for the
 * binding's life.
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

public abstract class ActivityFriendsNewDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addWay;

  @NonNull
  public final TextView addWayTextView;

  @NonNull
  public final LinearLayout circleSetLinear;

  @NonNull
  public final TextView complainLayout;

  @NonNull
  public final TextView deleteFriend;

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final TextView detailCancel;

  @NonNull
  public final ImageView detailImage1;

  @NonNull
  public final ImageView detailImage2;

  @NonNull
  public final ImageView detailImage3;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View detailLine6;

  @NonNull
  public final TextView detailLinear1;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final TextView detailNick;

  @NonNull
  public final LinearLayout detailNickLayout;

  @NonNull
  public final ImageView detailPhoto;

  @NonNull
  public final TextView detailRemark;

  @NonNull
  public final TextView detailSure;

  @NonNull
  public final TextView detailUid;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView sharePerson;

  @NonNull
  public final ImageView switchSeeHim;

  @NonNull
  public final ImageView switchSeeMe;

  @NonNull
  public final TextView toCircle;

  /**
   * Parameters follow alphabetical field order. Many share the TextView or ImageView type, so a
   * caller that shifts one argument still compiles but binds the wrong view.
   */
  protected ActivityFriendsNewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addWay,
      TextView addWayTextView,
      LinearLayout circleSetLinear,
      TextView complainLayout,
      TextView deleteFriend,
      TextView detailAddress,
      TextView detailCancel,
      ImageView detailImage1,
      ImageView detailImage2,
      ImageView detailImage3,
      View detailLine6,
      TextView detailLinear1,
      TextView detailName,
      TextView detailNick,
      LinearLayout detailNickLayout,
      ImageView detailPhoto,
      TextView detailRemark,
      TextView detailSure,
      TextView detailUid,
      ImageView genderImage,
      TextView sharePerson,
      ImageView switchSeeHim,
      ImageView switchSeeMe,
      TextView toCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWay = addWay;
    this.addWayTextView = addWayTextView;
    this.circleSetLinear = circleSetLinear;
    this.complainLayout = complainLayout;
    this.deleteFriend = deleteFriend;
    this.detailAddress = detailAddress;
    this.detailCancel = detailCancel;
    this.detailImage1 = detailImage1;
    this.detailImage2 = detailImage2;
    this.detailImage3 = detailImage3;
    this.detailLine6 = detailLine6;
    this.detailLinear1 = detailLinear1;
    this.detailName = detailName;
    this.detailNick = detailNick;
    this.detailNickLayout = detailNickLayout;
    this.detailPhoto = detailPhoto;
    this.detailRemark = detailRemark;
    this.detailSure = detailSure;
    this.detailUid = detailUid;
    this.genderImage = genderImage;
    this.sharePerson = sharePerson;
    this.switchSeeHim = switchSeeHim;
    this.switchSeeMe = switchSeeMe;
    this.toCircle = toCircle;
  }

  @NonNull
  public static ActivityFriendsNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on with the default component; with attachToRoot true the new tree is added to root,
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and is handed to inflateInternal unchanged.
    return ViewDataBinding.<ActivityFriendsNewDetailBinding>inflateInternal(inflater, R.layout.activity_friends_new_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent, this routes to the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityFriendsNewDetailBinding>inflateInternal(inflater, R.layout.activity_friends_new_detail, null, false, component);
  }

  public static ActivityFriendsNewDetailBinding bind(@NonNull View view) {
    // Wraps a view inflated from activity_friends_new_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsNewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the mapper creates, and the cast expects it to be this type.
    return (ActivityFriendsNewDetailBinding)bind(component, view, R.layout.activity_friends_new_detail);
  }
}
