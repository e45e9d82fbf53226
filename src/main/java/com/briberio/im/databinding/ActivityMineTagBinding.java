/*
 * Gives typed access to the views of activity_mine_tag: one LinearLayout, three TextViews and two
 * ImageViews. inflate builds the view tree and bind wraps an existing one; both hand off to
 * ViewDataBinding. The subclass fills the final fields once through the protected constructor.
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

public abstract class ActivityMineTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView describeText;

  @NonNull
  public final LinearLayout saveContainer;

  @NonNull
  public final TextView sure;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Takes views in field declaration order. Three of them are TextViews, so swapping two still
   * compiles but wires the wrong view.
   */
  protected ActivityMineTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView describeText,
      LinearLayout saveContainer,
      TextView sure,
      ImageView tagImage,
      TextView userName,
      ImageView userPhoto) {
    // The base class must be initialised first; the subclass shown passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.describeText = describeText;
    this.saveContainer = saveContainer;
    this.sure = sure;
    this.tagImage = tagImage;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @NonNull
  public static ActivityMineTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineTagBinding>inflateInternal(inflater, R.layout.activity_mine_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no layout parameters, and the caller adds getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityMineTagBinding>inflateInternal(inflater, R.layout.activity_mine_tag, null, false, component);
  }

  public static ActivityMineTagBinding bind(@NonNull View view) {
    // The view passed must be the root of activity_mine_tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is keyed by the layout id and returns the general type, hence the cast.
    return (ActivityMineTagBinding)bind(component, view, R.layout.activity_mine_tag);
  }
}
