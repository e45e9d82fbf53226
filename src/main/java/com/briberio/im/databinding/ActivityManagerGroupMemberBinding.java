/*
 * Holds typed references to the views of the group-member management screen, so callers reach them
 * as fields instead of looking them up by id. Callers get instances from the static inflate and
 * bind methods, which pass the layout resource to the ViewDataBinding machinery. That machinery
 * creates the concrete subclass, which fills the fields through the protected constructor. The
 * fields are final and set once, so any reference a caller takes stays valid for the life of the
 * binding. Overloads without a component argument use the default data binding component.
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

/**
 * Abstract, so a subclass that knows where each view sits must fill it; its 32 view fields match
 * the constructor parameters one to one.
 */
public abstract class ActivityManagerGroupMemberBinding extends ViewDataBinding {
  /**
   * Each field has the type the subclass casts its view to, whatever the name suggests:
   * groupNickLinearLayout, for one, is a TextView, so code that treats it as a container does not
   * compile.
   */
  @NonNull
  public final TextView addOrSendTextView;

  @NonNull
  public final LinearLayout addWayLinear;

  @NonNull
  public final TextView addWayTextView;

  @NonNull
  public final TextView checkLayout;

  @NonNull
  public final TextView checkPerson;

  @NonNull
  public final LinearLayout circleSetLinear;

  @NonNull
  public final TextView complainLayout;

  @NonNull
  public final TextView deleteFriend;

  @NonNull
  public final TextView deleteFromGroup;

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final ImageView detailImage1;

  @NonNull
  public final ImageView detailImage2;

  @NonNull
  public final ImageView detailImage3;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final TextView detailNick;

  @NonNull
  public final ImageView detailPhoto;

  @NonNull
  public final TextView detailRemark;

  @NonNull
  public final TextView detailUid;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView groupNickLinearLayout;

  @NonNull
  public final TextView groupRemark;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView groupTitleLinearLayout;

  @NonNull
  public final TextView inviteLayout;

  @NonNull
  public final TextView invitePerson;

  @NonNull
  public final TextView remarkLinearLayout;

  @NonNull
  public final LinearLayout setAdminLinearLayout;

  @NonNull
  public final ImageView switchAdmin;

  @NonNull
  public final ImageView switchBanned;

  @NonNull
  public final ImageView switchSeeHim;

  @NonNull
  public final ImageView switchSeeMe;

  @NonNull
  public final TextView toCircle;

  /**
   * Views arrive in the same order as the fields are declared. Many parameters share the type
   * TextView, so passing two in swapped order still compiles but wires the wrong view to a field.
   */
  protected ActivityManagerGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addOrSendTextView,
      LinearLayout addWayLinear,
      TextView addWayTextView,
      TextView checkLayout,
      TextView checkPerson,
      LinearLayout circleSetLinear,
      TextView complainLayout,
      TextView deleteFriend,
      TextView deleteFromGroup,
      TextView detailAddress,
      ImageView detailImage1,
      ImageView detailImage2,
      ImageView detailImage3,
      TextView detailName,
      TextView detailNick,
      ImageView detailPhoto,
      TextView detailRemark,
      TextView detailUid,
      ImageView genderImage,
      TextView groupNickLinearLayout,
      TextView groupRemark,
      TextView groupTitle,
      TextView groupTitleLinearLayout,
      TextView inviteLayout,
      TextView invitePerson,
      TextView remarkLinearLayout,
      LinearLayout setAdminLinearLayout,
      ImageView switchAdmin,
      ImageView switchBanned,
      ImageView switchSeeHim,
      ImageView switchSeeMe,
      TextView toCircle) {
    // The base constructor must run first; _localFieldCount sizes its table of observed fields,
    // and the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addOrSendTextView = addOrSendTextView;
    this.addWayLinear = addWayLinear;
    this.addWayTextView = addWayTextView;
    this.checkLayout = checkLayout;
    this.checkPerson = checkPerson;
    this.circleSetLinear = circleSetLinear;
    this.complainLayout = complainLayout;
    this.deleteFriend = deleteFriend;
    this.deleteFromGroup = deleteFromGroup;
    this.detailAddress = detailAddress;
    this.detailImage1 = detailImage1;
    this.detailImage2 = detailImage2;
    this.detailImage3 = detailImage3;
    this.detailName = detailName;
    this.detailNick = detailNick;
    this.detailPhoto = detailPhoto;
    this.detailRemark = detailRemark;
    this.detailUid = detailUid;
    this.genderImage = genderImage;
    this.groupNickLinearLayout = groupNickLinearLayout;
    this.groupRemark = groupRemark;
    this.groupTitle = groupTitle;
    this.groupTitleLinearLayout = groupTitleLinearLayout;
    this.inviteLayout = inviteLayout;
    this.invitePerson = invitePerson;
    this.remarkLinearLayout = remarkLinearLayout;
    this.setAdminLinearLayout = setAdminLinearLayout;
    this.switchAdmin = switchAdmin;
    this.switchBanned = switchBanned;
    this.switchSeeHim = switchSeeHim;
    this.switchSeeMe = switchSeeMe;
    this.toCircle = toCircle;
  }

  /**
   * Inflates activity_manager_group_member with the default component. With attachToRoot true the
   * new view is added to root; with a non-null root and false, root still supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityManagerGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it; the
    // explicit type argument makes the result come back already typed.
    return ViewDataBinding.<ActivityManagerGroupMemberBinding>inflateInternal(inflater, R.layout.activity_manager_group_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityManagerGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityManagerGroupMemberBinding>inflateInternal(inflater, R.layout.activity_manager_group_member, null, false, component);
  }

  /**
   * Wraps an already inflated view; that view must be the root of activity_manager_group_member,
   * because the lookup is keyed by that layout id.
   */
  public static ActivityManagerGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for this layout id and view; the cast is
    // needed because it returns the general ViewDataBinding type.
    return (ActivityManagerGroupMemberBinding)bind(component, view, R.layout.activity_manager_group_member);
  }
}
