/*
 * Holds seven views of the item_main_news layout: a LinearLayout, two ImageViews and four
 * TextViews. Its static factories inflate R.layout.item_main_news or bind an existing tree that
 * holds it. Overloads without a component use DataBindingUtil's default, and every path ends in
 * inflateInternal or the inherited bind with this layout's id. A concrete subclass must locate all
 * seven views and pass them to the protected constructor, which stores them in final fields.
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

public abstract class ItemMainNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView itemContent;

  /**
   * itemImage and itemNews are both ImageViews.
   */
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemNews;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTime;

  /**
   * The seven arguments follow field-name order, so a subclass must match each one to its own
   * mapped view rather than to layout order.
   */
  protected ItemMainNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      TextView itemContent,
      ImageView itemImage,
      TextView itemName,
      ImageView itemNews,
      TextView itemNumber,
      TextView itemTime) {
    // The parent is set up first with the component, root and local field count, then the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNews = itemNews;
    this.itemNumber = itemNumber;
    this.itemTime = itemTime;
  }

  /**
   * Default-component entry point; attachToRoot decides whether root receives the new view.
   */
  @NonNull
  public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainNewsBinding>inflateInternal(inflater, R.layout.item_main_news, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, returning a root that is not attached to anything.
   */
  @NonNull
  public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainNewsBinding>inflateInternal(inflater, R.layout.item_main_news, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_main_news.
   */
  public static ItemMainNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the cast assumes the view came from this
   * layout.
   */
  @Deprecated
  public static ItemMainNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMainNewsBinding)bind(component, view, R.layout.item_main_news);
  }
}
