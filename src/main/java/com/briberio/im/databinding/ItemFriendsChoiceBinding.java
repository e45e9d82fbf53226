/*
 * Gives typed access to the item_friends_choice layout: an EasySwipeMenuLayout plus a
 * LinearLayout, three TextViews, three ImageViews and three plain Views, each stored once in a
 * public final field. The static inflate and bind methods all pass R.layout.item_friends_choice to
 * the library, either creating a new tree or wrapping one already inflated.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemFriendsChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  /**
   * The swipe container. This binding never opens or closes it, so that state stays with the view.
   */
  @NonNull
  public final EasySwipeMenuLayout es;

  /**
   * itemCheckFalse and itemCheckTrue are two separate ImageViews. Nothing here links them, so code
   * that shows one must handle the other itself.
   */
  @NonNull
  public final ImageView itemCheckFalse;

  @NonNull
  public final ImageView itemCheckTrue;

  @NonNull
  public final View itemLine;

  @NonNull
  public final View itemLineA;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView right;

  /**
   * Typed as plain View despite its name, so no scrolling methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final View scrollView;

  /**
   * Parameters follow alphabetical field order. With three ImageViews, three TextViews and three
   * plain Views, a swap within one type compiles but wires the wrong view.
   */
  protected ItemFriendsChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      EasySwipeMenuLayout es,
      ImageView itemCheckFalse,
      ImageView itemCheckTrue,
      View itemLine,
      View itemLineA,
      TextView itemName,
      ImageView itemPhoto,
      TextView itemTitle,
      TextView right,
      View scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.es = es;
    this.itemCheckFalse = itemCheckFalse;
    this.itemCheckTrue = itemCheckTrue;
    this.itemLine = itemLine;
    this.itemLineA = itemLineA;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.itemTitle = itemTitle;
    this.right = right;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ItemFriendsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and the tree joins it only when attachToRoot is true.
    return ViewDataBinding.<ItemFriendsChoiceBinding>inflateInternal(inflater, R.layout.item_friends_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root there are no parent layout parameters, and nothing is attached.
    return ViewDataBinding.<ItemFriendsChoiceBinding>inflateInternal(inflater, R.layout.item_friends_choice, null, false, component);
  }

  public static ItemFriendsChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendsChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_friends_choice.
    return (ItemFriendsChoiceBinding)bind(component, view, R.layout.item_friends_choice);
  }
}
