/*
 * Holds the five views of the item_hot layout: three text views, an image view and a plain View,
 * with static factories that inflate R.layout.item_hot or bind an existing tree. Overloads without
 * a component fill in DataBindingUtil's default and pass through to inflateInternal or the
 * inherited bind. A concrete subclass locates the views and passes them to the protected
 * constructor, after which the final fields never change.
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

public abstract class ItemHotBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  /**
   * Arguments arrive sorted by field name; a subclass has to map each one to its own slot, not to
   * layout order.
   */
  protected ItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      ImageView itemImage,
      View itemLine,
      TextView itemTime,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemLine = itemLine;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  /**
   * Delegates with the default component; set attachToRoot to false when the caller, such as a
   * RecyclerView adapter, adds the view itself.
   */
  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotBinding>inflateInternal(inflater, R.layout.item_hot, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's own root is returned detached.
   */
  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotBinding>inflateInternal(inflater, R.layout.item_hot, null, false, component);
  }

  /**
   * Binds to an already inflated item_hot tree rather than building a new one.
   */
  public static ItemHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotBinding)bind(component, view, R.layout.item_hot);
  }
}
