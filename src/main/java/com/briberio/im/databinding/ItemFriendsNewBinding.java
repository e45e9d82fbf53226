/*
 * Exposes the eleven views of the item_friends_new layout as final fields, and builds instances by
 * inflating R.layout.item_friends_new or by binding a view that already came from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind, which pick the
 * concrete subclass for this layout. The subclass then passes the views to the protected
 * constructor. The field types include the app's ClickSpanTextView and a CircleImageView, so the
 * casts depend on the layout declaring those exact classes.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;
import com.briberio.im.widget.ClickSpanTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendsNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CheckBox deleteCheck;

  @NonNull
  public final TextView fromWay;

  @NonNull
  public final TextView itemAgree;

  @NonNull
  public final ClickSpanTextView itemContent;

  @NonNull
  public final TextView itemLine;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final CircleImageView itemPhoto;

  @NonNull
  public final TextView itemRefuse;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView timeTextView;

  /**
   * Called only by a subclass with views it has already located. Each argument is stored in the
   * field of the same name, and _localFieldCount is passed through to ViewDataBinding.
   */
  protected ItemFriendsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, CheckBox deleteCheck, TextView fromWay, TextView itemAgree,
      ClickSpanTextView itemContent, TextView itemLine, TextView itemName,
      CircleImageView itemPhoto, TextView itemRefuse, TextView itemStatus, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.deleteCheck = deleteCheck;
    this.fromWay = fromWay;
    this.itemAgree = itemAgree;
    this.itemContent = itemContent;
    this.itemLine = itemLine;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.itemRefuse = itemRefuse;
    this.itemStatus = itemStatus;
    this.timeTextView = timeTextView;
  }

  /**
   * When attachToRoot is false, root still provides the layout parameters but the row is not added
   * to it. The default component is filled in here.
   */
  @NonNull
  public static ItemFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so every binding built here wraps an item_friends_new tree.
   */
  @Deprecated
  @NonNull
  public static ItemFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendsNewBinding>inflateInternal(inflater, R.layout.item_friends_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which is the null and false in the overload
   * below.
   */
  @NonNull
  public static ItemFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendsNewBinding>inflateInternal(inflater, R.layout.item_friends_new, null, false, component);
  }

  /**
   * Wraps an existing item_friends_new view instead of inflating a new one, using the default
   * component.
   */
  public static ItemFriendsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind resolves for this layout id.
    return (ItemFriendsNewBinding)bind(component, view, R.layout.item_friends_new);
  }
}
