/*
 * Holds the typed view handles for the friends screen. These cover a title bar with a circular
 * avatar and a news entry, search rows, a network-check row, a SmartRefreshLayout around a
 * SwipeRecyclerView, and a SideBarView paired with a letter text view. It also holds a spacer view
 * and an included title binding. The title is the only include, so it is the only handle
 * registered as a contained binding. The static inflate and bind overloads resolve a data binding
 * component, defaulting to DataBindingUtil's, and hand this layout's id to the framework, which
 * builds the concrete subclass.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briberio.im.R;
import com.briberio.im.widget.SideBarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MainFragmentFriendsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkNetLayout;

  @NonNull
  public final View itemSpace;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final TextView newsNumber;

  @NonNull
  public final RelativeLayout newsTitle;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final LinearLayout searchStr;

  @NonNull
  public final SideBarView sidebar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final IncludeTitleBinding title;

  @NonNull
  public final CircleImageView titleMine;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final LinearLayout titleRight;

  @NonNull
  public final TextView tvLetterShow;

  /**
   * Arguments follow the alphabetical order of the field names, not the order of the layout, so a
   * subclass must pass each mapped slot in exactly this position.
   */
  protected MainFragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkNetLayout, View itemSpace, ImageView newsIcon, TextView newsNumber,
      RelativeLayout newsTitle, SwipeRecyclerView recyclerView, LinearLayout searchLinear,
      LinearLayout searchStr, SideBarView sidebar, SmartRefreshLayout swipeRefresh,
      IncludeTitleBinding title, CircleImageView titleMine, TextView titleName, RelativeLayout titleRelative,
      LinearLayout titleRight, TextView tvLetterShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkNetLayout = checkNetLayout;
    this.itemSpace = itemSpace;
    this.newsIcon = newsIcon;
    this.newsNumber = newsNumber;
    this.newsTitle = newsTitle;
    this.recyclerView = recyclerView;
    this.searchLinear = searchLinear;
    this.searchStr = searchStr;
    this.sidebar = sidebar;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    // Linking the title include lets this binding forward rebinds and the lifecycle owner to it.
    setContainedBinding(this.title);
    this.titleMine = titleMine;
    this.titleName = titleName;
    this.titleRelative = titleRelative;
    this.titleRight = titleRight;
    // The letter text view is stored next to the sidebar but gets no wiring here; any link between
    // them is made by the code that uses this binding.
    this.tvLetterShow = tvLetterShow;
  }

  @NonNull
  public static MainFragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainFragmentFriendsBinding>inflateInternal(inflater, R.layout.main_fragment_friends, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching return a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<MainFragmentFriendsBinding>inflateInternal(inflater, R.layout.main_fragment_friends, null, false, component);
  }

  public static MainFragmentFriendsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against main_fragment_friends, and the cast assumes it was inflated from
    // that layout.
    return (MainFragmentFriendsBinding)bind(component, view, R.layout.main_fragment_friends);
  }
}
