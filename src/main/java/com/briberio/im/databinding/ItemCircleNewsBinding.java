/*
 * Exposes six views of the item_circle_news layout as public final fields: a photo, a name, a
 * content text, a time, an image and a plain line view. Static inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.item_circle_news, and the bind overloads route to
 * ViewDataBinding.bind with the same id. The overloads without a component argument insert
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the six views in the order the
 * constructor lists them.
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

public abstract class ItemCircleNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  /**
   * Typed as View rather than a widget subclass, so only plain View methods are available without
   * a cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  @NonNull
  public final TextView itemTime;

  /**
   * The views are stored unchanged, so the argument order (content, image, line, name, photo,
   * time) is a contract with the subclass. Two TextViews passed in swapped order would still
   * compile.
   */
  protected ItemCircleNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      ImageView itemImage,
      View itemLine,
      TextView itemName,
      ImageView itemPhoto,
      TextView itemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemLine = itemLine;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.itemTime = itemTime;
  }

  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three- and four-argument inflate forms reach this call with
    // R.layout.item_circle_news.
    return ViewDataBinding.<ItemCircleNewsBinding>inflateInternal(inflater, R.layout.item_circle_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent or attach, leaving placement of the root to the caller.
    return ViewDataBinding.<ItemCircleNewsBinding>inflateInternal(inflater, R.layout.item_circle_news, null, false, component);
  }

  public static ItemCircleNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must be the root of item_circle_news.
    return (ItemCircleNewsBinding)bind(component, view, R.layout.item_circle_news);
  }
}
