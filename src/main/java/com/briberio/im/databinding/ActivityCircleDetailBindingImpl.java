/*
 * Binds activity_circle_detail. A static table assigns 65 view ids to slots 1 through 65, and
 * mapBindings walks the inflated tree once into a 66-slot array. The private constructor then
 * hands those slots to the base class in its alphabetical parameter order. A single dirty bit
 * records whether a rebind is pending; there are no variables or observed fields, so setVariable
 * stores nothing, onFieldChange reports no change and executeBindings only clears the flags.
 */
package com.briberio.im.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.briberio.im.R;

public class ActivityCircleDetailBindingImpl extends ActivityCircleDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor indexes the array by these slot numbers. Changing a number here without
        // changing the matching bindings[n] cast leaves that field with the wrong view or throws a
        // ClassCastException.
        sViewsWithIds.put(R.id.title_relative, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.user_photo, 3);
        sViewsWithIds.put(R.id.news_title, 4);
        sViewsWithIds.put(R.id.news_icon, 5);
        sViewsWithIds.put(R.id.news_number, 6);
        sViewsWithIds.put(R.id.title_right, 7);
        sViewsWithIds.put(R.id.title_name, 8);
        // The refresh layout and the scroll view take consecutive slots 9 and 10, and the body
        // views follow from 11 on.
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.linear, 11);
        sViewsWithIds.put(R.id.item_photo, 12);
        sViewsWithIds.put(R.id.item_linear, 13);
        sViewsWithIds.put(R.id.item_name, 14);
        sViewsWithIds.put(R.id.item_time, 15);
        sViewsWithIds.put(R.id.item_content, 16);
        sViewsWithIds.put(R.id.item_show_one, 17);
        sViewsWithIds.put(R.id.item_image, 18);
        sViewsWithIds.put(R.id.item_play, 19);
        // Each image group follows one pattern: a LinearLayout, then image, spacer, image, spacer,
        // image, so item_linear1 through item_image13 fill slots 20 to 25.
        sViewsWithIds.put(R.id.item_linear1, 20);
        sViewsWithIds.put(R.id.item_image11, 21);
        sViewsWithIds.put(R.id.item_space11, 22);
        sViewsWithIds.put(R.id.item_image12, 23);
        sViewsWithIds.put(R.id.item_space12, 24);
        sViewsWithIds.put(R.id.item_image13, 25);
        sViewsWithIds.put(R.id.item_linear2, 26);
        sViewsWithIds.put(R.id.item_image21, 27);
        sViewsWithIds.put(R.id.item_space21, 28);
        sViewsWithIds.put(R.id.item_image22, 29);
        sViewsWithIds.put(R.id.item_space22, 30);
        sViewsWithIds.put(R.id.item_image23, 31);
        sViewsWithIds.put(R.id.item_linear3, 32);
        sViewsWithIds.put(R.id.item_image31, 33);
        sViewsWithIds.put(R.id.item_space31, 34);
        sViewsWithIds.put(R.id.item_image32, 35);
        sViewsWithIds.put(R.id.item_space32, 36);
        sViewsWithIds.put(R.id.item_image33, 37);
        sViewsWithIds.put(R.id.item_double1, 38);
        sViewsWithIds.put(R.id.double_image11, 39);
        sViewsWithIds.put(R.id.doube_space1, 40);
        sViewsWithIds.put(R.id.double_image12, 41);
        sViewsWithIds.put(R.id.item_double2, 42);
        sViewsWithIds.put(R.id.double_image21, 43);
        sViewsWithIds.put(R.id.doube_space2, 44);
        sViewsWithIds.put(R.id.double_image22, 45);
        sViewsWithIds.put(R.id.item_location, 46);
        sViewsWithIds.put(R.id.item_praise_group, 47);
        // The user views carry descending names on ascending slots: item_user6 is 48 and
        // item_user0 is 54.
        sViewsWithIds.put(R.id.item_user6, 48);
        sViewsWithIds.put(R.id.item_user5, 49);
        sViewsWithIds.put(R.id.item_user4, 50);
        sViewsWithIds.put(R.id.item_user3, 51);
        sViewsWithIds.put(R.id.item_user2, 52);
        sViewsWithIds.put(R.id.item_user1, 53);
        sViewsWithIds.put(R.id.item_user0, 54);
        sViewsWithIds.put(R.id.item_reply, 55);
        sViewsWithIds.put(R.id.item_dz, 56);
        sViewsWithIds.put(R.id.item_line, 57);
        sViewsWithIds.put(R.id.item_title, 58);
        sViewsWithIds.put(R.id.recyclerView, 59);
        // btn_emotion is slot 60, but the constructor receives bottom_reply's slot 61 first
        // because its parameters are alphabetical.
        sViewsWithIds.put(R.id.btn_emotion, 60);
        sViewsWithIds.put(R.id.bottom_reply, 61);
        sViewsWithIds.put(R.id.btn_send, 62);
        sViewsWithIds.put(R.id.emoticonPanel, 63);
        sViewsWithIds.put(R.id.view_epv, 64);
        sViewsWithIds.put(R.id.view_eiv, 65);
    }

    public ActivityCircleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 66 covers the 65 id-mapped slots plus slot 0, which the constructor passes as
        // the root field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityCircleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot from the id table; for example, the first argument,
        // bottomReply, reads slot 61 because R.id.bottom_reply maps to 61. _localFieldCount is 0
        // because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[61]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (com.briberio.im.widget.LoweImageView) bindings[39]
            , (com.briberio.im.widget.LoweImageView) bindings[41]
            , (com.briberio.im.widget.LoweImageView) bindings[43]
            , (com.briberio.im.widget.LoweImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[56]
            , (com.briberio.im.widget.LoweImageView) bindings[18]
            , (com.briberio.im.widget.LoweImageView) bindings[21]
            , (com.briberio.im.widget.LoweImageView) bindings[23]
            , (com.briberio.im.widget.LoweImageView) bindings[25]
            , (com.briberio.im.widget.LoweImageView) bindings[27]
            , (com.briberio.im.widget.LoweImageView) bindings[29]
            , (com.briberio.im.widget.LoweImageView) bindings[31]
            , (com.briberio.im.widget.LoweImageView) bindings[33]
            , (com.briberio.im.widget.LoweImageView) bindings[35]
            , (com.briberio.im.widget.LoweImageView) bindings[37]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[54]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[53]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[52]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[51]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[50]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[49]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.LinearLayout) bindings[0]
            , (com.briberio.im.widget.MyScrollView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.briberio.im.widget.RoundImageView) bindings[3]
            , (com.briberio.im.utils.emoj.EmoticonsIndicatorView) bindings[65]
            , (com.briberio.im.utils.emoj.EmoticonsFuncView) bindings[64]
            );
        // this.root is the field filled from slot 0 and has its tag cleared. setRootTag then
        // records this binding on the constructor's root parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because no variables have bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, so setting a variable never changes a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the same lock as invalidateAll, so an
            // invalidation that races with a rebind is not dropped. The copy is not used further.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
