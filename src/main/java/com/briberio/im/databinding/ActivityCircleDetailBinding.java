/*
 * Exposes, as final fields, the mapped views of the activity_circle_detail layout. These include a
 * title group, a SmartRefreshLayout next to a MyScrollView, single, nine-slot and paired
 * LoweImageView slots, a row of avatar images, a RecyclerView, and a reply EditText with an
 * emoticon panel. The subclass fills every field once by passing views positionally to the
 * constructor. The static factories inflate or bind the layout and cast the result to this type.
 */
package com.briberio.im.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briberio.im.R;
import com.briberio.im.utils.emoj.EmoticonsFuncView;
import com.briberio.im.utils.emoj.EmoticonsIndicatorView;
import com.briberio.im.widget.LoweImageView;
import com.briberio.im.widget.MyScrollView;
import com.briberio.im.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCircleDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This EditText is slot 61 in the Impl's id table. With btnEmotion at 60 and btnSend at 62, it
     * comes just before emoticonPanel at 63 in slot order.
     */
    @NonNull
    public final EditText bottomReply;
    @NonNull
    public final ImageView btnEmotion;
    @NonNull
    public final TextView btnSend;
    /**
     * Each doubeSpace TextView falls between its paired LoweImageViews in slot order:
     * doubleImage11 is 39, doubeSpace1 is 40 and doubleImage12 is 41, and the second pair follows
     * the same pattern at 43 to 45.
     */
    @NonNull
    public final TextView doubeSpace1;
    @NonNull
    public final TextView doubeSpace2;
    @NonNull
    public final LoweImageView doubleImage11;
    @NonNull
    public final LoweImageView doubleImage12;
    @NonNull
    public final LoweImageView doubleImage21;
    @NonNull
    public final LoweImageView doubleImage22;
    /**
     * This LinearLayout is slot 63, and viewEpv at 64 and viewEiv at 65 follow it in slot order.
     */
    @NonNull
    public final LinearLayout emoticonPanel;
    @NonNull
    public final TextView itemContent;
    /**
     * Each itemDouble LinearLayout comes before its two doubleImage views and one doubeSpace in
     * slot order: itemDouble1 is 38 and itemDouble2 is 42.
     */
    @NonNull
    public final LinearLayout itemDouble1;
    @NonNull
    public final LinearLayout itemDouble2;
    @NonNull
    public final TextView itemDz;
    /**
     * This lone LoweImageView is slot 18. It is next to itemPlay at 19, and both come after
     * itemShowOne at 17.
     */
    @NonNull
    public final LoweImageView itemImage;
    /**
     * There are nine LoweImageViews, itemImage11 to itemImage33. The first digit matches the
     * itemLinear1 to itemLinear3 slot they follow, and the second digit counts 1 to 3 after it:
     * itemImage21 is slot 27, right after itemLinear2 at 26.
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
    @NonNull
    public final TextView itemLine;
    @NonNull
    public final LinearLayout itemLinear;
    /**
     * itemLinear1 to itemLinear3 sit at slots 20, 26 and 32. Each is followed by three images with
     * two itemSpace views between them.
     */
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
    /**
     * This is a CircleImageView, while userPhoto is a RoundImageView.
     */
    @NonNull
    public final CircleImageView itemPhoto;
    @NonNull
    public final ImageView itemPlay;
    @NonNull
    public final RelativeLayout itemPraiseGroup;
    @NonNull
    public final TextView itemReply;
    @NonNull
    public final RelativeLayout itemShowOne;
    /**
     * Spacer TextViews sit between the numbered images in slot order. For example, itemSpace11 is
     * slot 22, between itemImage11 at 21 and itemImage12 at 23.
     */
    @NonNull
    public final TextView itemSpace11;
    @NonNull
    public final TextView itemSpace12;
    @NonNull
    public final TextView itemSpace21;
    @NonNull
    public final TextView itemSpace22;
    @NonNull
    public final TextView itemSpace31;
    @NonNull
    public final TextView itemSpace32;
    @NonNull
    public final TextView itemTime;
    @NonNull
    public final TextView itemTitle;
    /**
     * itemUser0 is a plain ImageView, while itemUser1 to itemUser6 are CircleImageViews. Their
     * slots run backwards, from itemUser6 at 48 down to itemUser1 at 53, with itemUser0 last at
     * 54.
     */
    @NonNull
    public final ImageView itemUser0;
    @NonNull
    public final CircleImageView itemUser1;
    @NonNull
    public final CircleImageView itemUser2;
    @NonNull
    public final CircleImageView itemUser3;
    @NonNull
    public final CircleImageView itemUser4;
    @NonNull
    public final CircleImageView itemUser5;
    @NonNull
    public final CircleImageView itemUser6;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final ImageView newsIcon;
    @NonNull
    public final TextView newsNumber;
    /**
     * This RelativeLayout is slot 4, and newsIcon at 5 and newsNumber at 6 follow it. It lies in
     * the run that starts with titleRelative at 1 and ends with titleName at 8.
     */
    @NonNull
    public final RelativeLayout newsTitle;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The field named root holds slot 0 of the Impl's array. It is unrelated to the root parameter
     * of the static inflate methods, which is the optional parent ViewGroup.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MyScrollView scrollView;
    /**
     * swipeRefresh, a SmartRefreshLayout at slot 9, comes right before scrollView, a MyScrollView
     * at slot 10.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefresh;
    @NonNull
    public final ImageView titleBack;
    @NonNull
    public final TextView titleName;
    @NonNull
    public final RelativeLayout titleRelative;
    @NonNull
    public final LinearLayout titleRight;
    /**
     * This RoundImageView is slot 3, between titleBack at 2 and newsTitle at 4.
     */
    @NonNull
    public final RoundImageView userPhoto;
    @NonNull
    public final EmoticonsIndicatorView viewEiv;
    @NonNull
    public final EmoticonsFuncView viewEpv;

    /**
     * The parameters follow alphabetical field order, not slot order, and the subclass passes them
     * by position. Many share the TextView, LoweImageView or CircleImageView types, so a swapped
     * pair would still compile but bind the wrong views.
     */
    protected ActivityCircleDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , EditText bottomReply, ImageView btnEmotion, TextView btnSend, TextView doubeSpace1, TextView doubeSpace2
        , LoweImageView doubleImage11, LoweImageView doubleImage12, LoweImageView doubleImage21, LoweImageView doubleImage22
        , LinearLayout emoticonPanel, TextView itemContent, LinearLayout itemDouble1, LinearLayout itemDouble2
        , TextView itemDz, LoweImageView itemImage, LoweImageView itemImage11, LoweImageView itemImage12
        , LoweImageView itemImage13, LoweImageView itemImage21, LoweImageView itemImage22, LoweImageView itemImage23
        , LoweImageView itemImage31, LoweImageView itemImage32, LoweImageView itemImage33, TextView itemLine
        , LinearLayout itemLinear, LinearLayout itemLinear1, LinearLayout itemLinear2, LinearLayout itemLinear3
        , TextView itemLocation, TextView itemName, CircleImageView itemPhoto, ImageView itemPlay
        , RelativeLayout itemPraiseGroup, TextView itemReply, RelativeLayout itemShowOne, TextView itemSpace11
        , TextView itemSpace12, TextView itemSpace21, TextView itemSpace22, TextView itemSpace31
        , TextView itemSpace32, TextView itemTime, TextView itemTitle, ImageView itemUser0
        , CircleImageView itemUser1, CircleImageView itemUser2, CircleImageView itemUser3, CircleImageView itemUser4
        , CircleImageView itemUser5, CircleImageView itemUser6, LinearLayout linear, ImageView newsIcon
        , TextView newsNumber, RelativeLayout newsTitle, RecyclerView recyclerView, LinearLayout root
        , MyScrollView scrollView, SmartRefreshLayout swipeRefresh, ImageView titleBack, TextView titleName
        , RelativeLayout titleRelative, LinearLayout titleRight, RoundImageView userPhoto, EmoticonsIndicatorView viewEiv
        , EmoticonsFuncView viewEpv
    ) {
        // The base class is set up before any field is assigned, and each final field is then
        // assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomReply = bottomReply;
        this.btnEmotion = btnEmotion;
        this.btnSend = btnSend;
        this.doubeSpace1 = doubeSpace1;
        this.doubeSpace2 = doubeSpace2;
        this.doubleImage11 = doubleImage11;
        this.doubleImage12 = doubleImage12;
        this.doubleImage21 = doubleImage21;
        this.doubleImage22 = doubleImage22;
        this.emoticonPanel = emoticonPanel;
        this.itemContent = itemContent;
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
        this.itemLinear = itemLinear;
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
        this.itemSpace11 = itemSpace11;
        this.itemSpace12 = itemSpace12;
        this.itemSpace21 = itemSpace21;
        this.itemSpace22 = itemSpace22;
        this.itemSpace31 = itemSpace31;
        this.itemSpace32 = itemSpace32;
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
        this.itemUser0 = itemUser0;
        this.itemUser1 = itemUser1;
        this.itemUser2 = itemUser2;
        this.itemUser3 = itemUser3;
        this.itemUser4 = itemUser4;
        this.itemUser5 = itemUser5;
        this.itemUser6 = itemUser6;
        this.linear = linear;
        this.newsIcon = newsIcon;
        this.newsNumber = newsNumber;
        this.newsTitle = newsTitle;
        this.recyclerView = recyclerView;
        this.root = root;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.titleBack = titleBack;
        this.titleName = titleName;
        this.titleRelative = titleRelative;
        this.titleRight = titleRight;
        this.userPhoto = userPhoto;
        this.viewEiv = viewEiv;
        this.viewEpv = viewEpv;
    }
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_circle_detail against root, adding the view to it only
        // when attachToRoot is true, and the result is cast to this type.
        return (ActivityCircleDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_circle_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and no attach mean the inflated view gets no parent layout parameters.
        return (ActivityCircleDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_circle_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCircleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCircleDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_circle_detail, with the lookup keyed to that
        // layout id before the cast.
        return (ActivityCircleDetailBinding)bind(bindingComponent, view, com.briberio.im.R.layout.activity_circle_detail);
    }
}
