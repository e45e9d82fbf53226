/*
 * Gives typed access to the item_find_circle layout: text fields, two RecyclerViews, several fixed
 * LoweImageView cells, seven ImageView slots and the LinearLayouts named around them. The subclass
 * resolves each view from one scan of the tree and hands them to the protected constructor, which
 * stores them in public final fields. The static inflate and bind methods are the entry points,
 * and all of them pass R.layout.item_find_circle to the library.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.briberio.im.widget.LoweImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemFindCircleBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets an adapter or layout manager on this list; the code that owns the
   * binding must do so before it shows any rows.
   */
  @NonNull
  public final RecyclerView commentRecyclerView;

  /**
   * doubleImage11 to doubleImage22 are four LoweImageView cells named by row and column, kept
   * apart from the nine itemImage cells.
   */
  @NonNull
  public final LoweImageView doubleImage11;

  @NonNull
  public final LoweImageView doubleImage12;

  @NonNull
  public final LoweImageView doubleImage21;

  @NonNull
  public final LoweImageView doubleImage22;

  @NonNull
  public final TextView foldCommentTextView;

  @NonNull
  public final LinearLayout interactLayout;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDel;

  /**
   * itemDouble1 and itemDouble2 are the LinearLayout fields named alongside the doubleImage cells.
   */
  @NonNull
  public final LinearLayout itemDouble1;

  @NonNull
  public final LinearLayout itemDouble2;

  @NonNull
  public final TextView itemDz;

  @NonNull
  public final ImageView itemImage;

  /**
   * itemImage11 through itemImage33 are nine LoweImageView cells named by row and column, and the
   * three LinearLayout fields itemLinear1 to itemLinear3 are named as rows 1 to 3.
   */
  @NonNull
  public final LoweImageView itemImage11;

  @NonNull
  public final LoweImageView itemImage12;

  @NonNull
  public final LoweImageView itemImage13;

  @NonNull
  public final LoweImageView itemImage21;

  @NonNull
  public final LoweImageView itemImage22;

  @NonNull
  public final LoweImageView itemImage23;

  @NonNull
  public final LoweImageView itemImage31;

  @NonNull
  public final LoweImageView itemImage32;

  @NonNull
  public final LoweImageView itemImage33;

  /**
   * Declared as plain View, so the layout may use any view class here without a cast failing.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final LinearLayout itemLinear1;

  @NonNull
  public final LinearLayout itemLinear2;

  @NonNull
  public final LinearLayout itemLinear3;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  @NonNull
  public final ImageView itemPlay;

  @NonNull
  public final LinearLayout itemPraiseGroup;

  @NonNull
  public final TextView itemReply;

  /**
   * A RelativeLayout named apart from the grids; itemImage and itemPlay are plain ImageView fields
   * rather than LoweImageView.
   */
  @NonNull
  public final RelativeLayout itemShowOne;

  @NonNull
  public final TextView itemTime;

  /**
   * Seven ImageView slots, itemUser0 to itemUser6. The count is fixed by these fields, so showing
   * an eighth needs a new view in the layout and a new field here.
   */
  @NonNull
  public final ImageView itemUser0;

  @NonNull
  public final ImageView itemUser1;

  @NonNull
  public final ImageView itemUser2;

  @NonNull
  public final ImageView itemUser3;

  @NonNull
  public final ImageView itemUser4;

  @NonNull
  public final ImageView itemUser5;

  @NonNull
  public final ImageView itemUser6;

  /**
   * Shares its type with commentRecyclerView, so the two are easy to mix up when wiring adapters.
   */
  @NonNull
  public final RecyclerView manyPicsRecyclerView;

  @NonNull
  public final View praiseCommentDivider;

  @NonNull
  public final TextView praiseName;

  /**
   * Parameters come in alphabetical field order, not layout order. Because many of them share a
   * type, swapping two same-typed arguments still compiles but wires the wrong view.
   */
  protected ItemFindCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentRecyclerView,
      LoweImageView doubleImage11,
      LoweImageView doubleImage12,
      LoweImageView doubleImage21,
      LoweImageView doubleImage22,
      TextView foldCommentTextView,
      LinearLayout interactLayout,
      TextView itemContent,
      TextView itemDel,
      LinearLayout itemDouble1,
      LinearLayout itemDouble2,
      TextView itemDz,
      ImageView itemImage,
      LoweImageView itemImage11,
      LoweImageView itemImage12,
      LoweImageView itemImage13,
      LoweImageView itemImage21,
      LoweImageView itemImage22,
      LoweImageView itemImage23,
      LoweImageView itemImage31,
      LoweImageView itemImage32,
      LoweImageView itemImage33,
      View itemLine,
      LinearLayout itemLinear1,
      LinearLayout itemLinear2,
      LinearLayout itemLinear3,
      TextView itemLocation,
      TextView itemName,
      ImageView itemPhoto,
      ImageView itemPlay,
      LinearLayout itemPraiseGroup,
      TextView itemReply,
      RelativeLayout itemShowOne,
      TextView itemTime,
      ImageView itemUser0,
      ImageView itemUser1,
      ImageView itemUser2,
      ImageView itemUser3,
      ImageView itemUser4,
      ImageView itemUser5,
      ImageView itemUser6,
      RecyclerView manyPicsRecyclerView,
      View praiseCommentDivider,
      TextView praiseName) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
    this.doubleImage11 = doubleImage11;
    this.doubleImage12 = doubleImage12;
    this.doubleImage21 = doubleImage21;
    this.doubleImage22 = doubleImage22;
    this.foldCommentTextView = foldCommentTextView;
    this.interactLayout = interactLayout;
    this.itemContent = itemContent;
    this.itemDel = itemDel;
    this.itemDouble1 = itemDouble1;
    this.itemDouble2 = itemDouble2;
    this.itemDz = itemDz;
    this.itemImage = itemImage;
    this.itemImage11 = itemImage11;
    this.itemImage12 = itemImage12;
    this.itemImage13 = itemImage13;
    this.itemImage21 = itemImage21;
    this.itemImage22 = itemImage22;
    this.itemImage23 = itemImage23;
    this.itemImage31 = itemImage31;
    this.itemImage32 = itemImage32;
    this.itemImage33 = itemImage33;
    this.itemLine = itemLine;
    this.itemLinear1 = itemLinear1;
    this.itemLinear2 = itemLinear2;
    this.itemLinear3 = itemLinear3;
    this.itemLocation = itemLocation;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.itemPlay = itemPlay;
    this.itemPraiseGroup = itemPraiseGroup;
    this.itemReply = itemReply;
    this.itemShowOne = itemShowOne;
    this.itemTime = itemTime;
    this.itemUser0 = itemUser0;
    this.itemUser1 = itemUser1;
    this.itemUser2 = itemUser2;
    this.itemUser3 = itemUser3;
    this.itemUser4 = itemUser4;
    this.itemUser5 = itemUser5;
    this.itemUser6 = itemUser6;
    this.manyPicsRecyclerView = manyPicsRecyclerView;
    this.praiseCommentDivider = praiseCommentDivider;
    this.praiseName = praiseName;
  }

  @NonNull
  public static ItemFindCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_find_circle under root; with attachToRoot false, the root only lends layout
    // parameters.
    return ViewDataBinding.<ItemFindCircleBinding>inflateInternal(inflater, R.layout.item_find_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view is created without parent layout parameters and is
    // not added anywhere.
    return ViewDataBinding.<ItemFindCircleBinding>inflateInternal(inflater, R.layout.item_find_circle, null, false, component);
  }

  public static ItemFindCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_find_circle.
    return (ItemFindCircleBinding)bind(component, view, R.layout.item_find_circle);
  }
}
