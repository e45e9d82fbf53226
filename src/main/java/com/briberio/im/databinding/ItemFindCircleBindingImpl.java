/*
 * Concrete binding for item_find_circle with no variables. A static table gives each view with an
 * id a slot, one mapBindings pass fills a 45-slot array, and the constructor casts each slot to
 * its field type before tagging the root and scheduling a first bind. The dirty-flag methods keep
 * the rebind cycle, but executeBindings only clears the flag because there are no expressions.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ItemFindCircleBindingImpl extends ItemFindCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 44 with no gaps, and slot 0 is the root, which gives the
        // array size of 45 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_line, 1);
        sViewsWithIds.put(R.id.item_photo, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.item_content, 4);
        sViewsWithIds.put(R.id.many_pics_recyclerView, 5);
        sViewsWithIds.put(R.id.item_show_one, 6);
        sViewsWithIds.put(R.id.item_image, 7);
        sViewsWithIds.put(R.id.item_play, 8);
        sViewsWithIds.put(R.id.item_linear1, 9);
        sViewsWithIds.put(R.id.item_image11, 10);
        sViewsWithIds.put(R.id.item_image12, 11);
        sViewsWithIds.put(R.id.item_image13, 12);
        sViewsWithIds.put(R.id.item_linear2, 13);
        sViewsWithIds.put(R.id.item_image21, 14);
        // For example, item_image22 is put at 15, so bindings[15] is cast to LoweImageView and
        // passed as itemImage22. Changing a number here without changing the matching index below
        // wires the wrong view.
        sViewsWithIds.put(R.id.item_image22, 15);
        sViewsWithIds.put(R.id.item_image23, 16);
        sViewsWithIds.put(R.id.item_linear3, 17);
        sViewsWithIds.put(R.id.item_image31, 18);
        sViewsWithIds.put(R.id.item_image32, 19);
        sViewsWithIds.put(R.id.item_image33, 20);
        sViewsWithIds.put(R.id.item_double1, 21);
        sViewsWithIds.put(R.id.double_image11, 22);
        sViewsWithIds.put(R.id.double_image12, 23);
        sViewsWithIds.put(R.id.item_double2, 24);
        sViewsWithIds.put(R.id.double_image21, 25);
        sViewsWithIds.put(R.id.double_image22, 26);
        sViewsWithIds.put(R.id.item_location, 27);
        sViewsWithIds.put(R.id.item_time, 28);
        sViewsWithIds.put(R.id.item_del, 29);
        sViewsWithIds.put(R.id.item_dz, 30);
        sViewsWithIds.put(R.id.item_reply, 31);
        sViewsWithIds.put(R.id.item_praise_group, 32);
        sViewsWithIds.put(R.id.item_user0, 33);
        sViewsWithIds.put(R.id.item_user1, 34);
        sViewsWithIds.put(R.id.item_user2, 35);
        sViewsWithIds.put(R.id.item_user3, 36);
        sViewsWithIds.put(R.id.item_user4, 37);
        sViewsWithIds.put(R.id.item_user5, 38);
        sViewsWithIds.put(R.id.item_user6, 39);
        sViewsWithIds.put(R.id.interact_layout, 40);
        sViewsWithIds.put(R.id.praise_name, 41);
        sViewsWithIds.put(R.id.praise_comment_divider, 42);
        sViewsWithIds.put(R.id.comment_recyclerView, 43);
        sViewsWithIds.put(R.id.fold_comment_textView, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFindCircleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and places each view at the slot its id maps to, so the size
        // must cover the largest slot, 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ItemFindCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot in the parent's alphabetical parameter order; for
        // example, bindings[43] comes first as commentRecyclerView. A view type changed in the
        // layout shows up here as a ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.briberio.im.widget.LoweImageView) bindings[22]
            , (com.briberio.im.widget.LoweImageView) bindings[23]
            , (com.briberio.im.widget.LoweImageView) bindings[25]
            , (com.briberio.im.widget.LoweImageView) bindings[26]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (com.briberio.im.widget.LoweImageView) bindings[10]
            , (com.briberio.im.widget.LoweImageView) bindings[11]
            , (com.briberio.im.widget.LoweImageView) bindings[12]
            , (com.briberio.im.widget.LoweImageView) bindings[14]
            , (com.briberio.im.widget.LoweImageView) bindings[15]
            , (com.briberio.im.widget.LoweImageView) bindings[16]
            , (com.briberio.im.widget.LoweImageView) bindings[18]
            , (com.briberio.im.widget.LoweImageView) bindings[19]
            , (com.briberio.im.widget.LoweImageView) bindings[20]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[41]
            );
        // The root is slot 0 and must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from inflation before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind call on that view can return it.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not run while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observable fields, so no change ever triggers
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flag under one lock, so an invalidateAll on another thread is
            // either consumed now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
