/*
 * Holds typed references to the eleven views of the activity_search_chat layout, including a
 * RecyclerView, two LinearLayouts and an EditText, together with static factories that produce the
 * binding. The inflate overloads converge on ViewDataBinding.inflateInternal with the
 * activity_search_chat constant. The bind overloads converge on ViewDataBinding.bind and cast the
 * result. A subclass locates the views and passes them all through the protected constructor,
 * which is the only place the final fields are assigned.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivitySearchChatBinding extends ViewDataBinding {
  /**
   * Both divider fields are typed as plain View, so any view class in the layout satisfies them.
   * Code that needs more than View methods must cast.
   */
  @NonNull
  public final View dividerSearchGift;

  @NonNull
  public final View dividerSearchGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final TextView searchGift;

  @NonNull
  public final TextView searchGroup;

  @NonNull
  public final LinearLayout searchHint;

  @NonNull
  public final LinearLayout searchLinearStr;

  @NonNull
  public final TextView searchPic;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final TextView searchTime;

  /**
   * The parameter order is alphabetical by field name, not layout order. Subclasses rely on that
   * order positionally, so inserting or moving a parameter shifts every later view into the wrong
   * field.
   */
  protected ActivitySearchChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerSearchGift,
      View dividerSearchGroup,
      RecyclerView recyclerView,
      TextView searchCancel,
      TextView searchGift,
      TextView searchGroup,
      LinearLayout searchHint,
      LinearLayout searchLinearStr,
      TextView searchPic,
      EditText searchStr,
      TextView searchTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerSearchGift = dividerSearchGift;
    this.dividerSearchGroup = dividerSearchGroup;
    this.recyclerView = recyclerView;
    this.searchCancel = searchCancel;
    this.searchGift = searchGift;
    this.searchGroup = searchGroup;
    this.searchHint = searchHint;
    this.searchLinearStr = searchLinearStr;
    this.searchPic = searchPic;
    this.searchStr = searchStr;
    this.searchTime = searchTime;
  }

  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated view is
    // added to root, or whether root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that lets a caller supply its own binding component. The three-argument form
    // above passes the default one here.
    return ViewDataBinding.<ActivitySearchChatBinding>inflateInternal(inflater, R.layout.activity_search_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the result has no layout parameters from
    // any container.
    return ViewDataBinding.<ActivitySearchChatBinding>inflateInternal(inflater, R.layout.activity_search_chat, null, false, component);
  }

  public static ActivitySearchChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view belongs to a different layout, because the returned binding would
    // then be a different class.
    return (ActivitySearchChatBinding)bind(component, view, R.layout.activity_search_chat);
  }
}
