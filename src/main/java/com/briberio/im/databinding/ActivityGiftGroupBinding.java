/*
 * Holds typed references to the twenty-four views of the activity_gift_group layout. These are a
 * title bar, three selector text views each paired with a plain View, two LinearLayout groups with
 * their own status and input views, three text inputs, two RecyclerViews with a separating View,
 * and a confirm text view. Static factories create the binding. The inflate overloads pass
 * R.layout.activity_gift_group to ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * that was already inflated. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Screen code reads and changes the views only through
 * these public final fields.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGiftGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonExclusive;

  @NonNull
  public final TextView buttonNormal;

  @NonNull
  public final TextView buttonRand;

  /**
   * choice1 to choice3 are typed only as View, so a caller can change their visibility or
   * background but cannot call any widget-specific methods on them.
   */
  @NonNull
  public final View choice1;

  @NonNull
  public final View choice2;

  @NonNull
  public final View choice3;

  @NonNull
  public final LinearLayout giftChoiceFriend;

  @NonNull
  public final ImageView giftChoiceImg;

  @NonNull
  public final EditText giftContent;

  @NonNull
  public final EditText giftMoneyEdit;

  /**
   * The name is spelled giftMoneyNuber, and it must match the id gift_money_nuber in the layout;
   * renaming one without the other breaks the link.
   */
  @NonNull
  public final EditText giftMoneyNuber;

  @NonNull
  public final TextView giftMoneyStr;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final TextView giftStatus1;

  @NonNull
  public final TextView giftStatus2;

  @NonNull
  public final TextView giftSure;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final LinearLayout linearState1;

  @NonNull
  public final LinearLayout linearState2;

  /**
   * Two RecyclerViews are kept: recyclerView from id recyclerView and recyclerViewH from id
   * recyclerView_h. Each needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewH;

  @NonNull
  public final View recyclerViewLine;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleRight;

  /**
   * The twenty-four views must be passed already resolved and in exactly this order. Two
   * parameters of the same type in swapped positions would compile and silently wire the wrong
   * view to a field.
   */
  protected ActivityGiftGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonExclusive,
      TextView buttonNormal,
      TextView buttonRand,
      View choice1,
      View choice2,
      View choice3,
      LinearLayout giftChoiceFriend,
      ImageView giftChoiceImg,
      EditText giftContent,
      EditText giftMoneyEdit,
      EditText giftMoneyNuber,
      TextView giftMoneyStr,
      ImageView giftPic,
      TextView giftStatus1,
      TextView giftStatus2,
      TextView giftSure,
      TextView giftTitle,
      LinearLayout linearState1,
      LinearLayout linearState2,
      RecyclerView recyclerView,
      RecyclerView recyclerViewH,
      View recyclerViewLine,
      ImageView titleBack,
      TextView titleRight) {
    // super runs first as Java requires; it registers the root and the local field count with
    // ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExclusive = buttonExclusive;
    this.buttonNormal = buttonNormal;
    this.buttonRand = buttonRand;
    this.choice1 = choice1;
    this.choice2 = choice2;
    this.choice3 = choice3;
    this.giftChoiceFriend = giftChoiceFriend;
    this.giftChoiceImg = giftChoiceImg;
    this.giftContent = giftContent;
    this.giftMoneyEdit = giftMoneyEdit;
    this.giftMoneyNuber = giftMoneyNuber;
    this.giftMoneyStr = giftMoneyStr;
    this.giftPic = giftPic;
    this.giftStatus1 = giftStatus1;
    this.giftStatus2 = giftStatus2;
    this.giftSure = giftSure;
    this.giftTitle = giftTitle;
    this.linearState1 = linearState1;
    this.linearState2 = linearState2;
    this.recyclerView = recyclerView;
    this.recyclerViewH = recyclerViewH;
    this.recyclerViewLine = recyclerViewLine;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
  }

  @NonNull
  public static ActivityGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that every inflate call ends in the same four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the new tree inside root. With false, root only supplies layout
    // params for the top view.
    return ViewDataBinding.<ActivityGiftGroupBinding>inflateInternal(inflater, R.layout.activity_gift_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller owns attaching the returned root view.
    return ViewDataBinding.<ActivityGiftGroupBinding>inflateInternal(inflater, R.layout.activity_gift_group, null, false, component);
  }

  public static ActivityGiftGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from R.layout.activity_gift_group, because the base bind
    // chooses the binding class by that layout id.
    return (ActivityGiftGroupBinding)bind(component, view, R.layout.activity_gift_group);
  }
}
