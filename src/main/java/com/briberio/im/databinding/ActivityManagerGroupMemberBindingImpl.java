/*
 * Builds the group-member screen binding. It walks the inflated view tree once, collects 33 views
 * into an array and hands them to the base class fields. sViewsWithIds maps each view id to a slot
 * in that array, and the root LinearLayout takes slot 0. The private constructor reads the slots
 * back in field order. The dirty-flag methods share mDirtyFlags under the object's lock;
 * executeBindings only clears the flags, so a rebind sets no view value.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityManagerGroupMemberBindingImpl extends ActivityManagerGroupMemberBinding {

    /**
     * Null because no included layouts are mapped; mapBindings takes it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is left for the
        // root, so the slots run from 1 to 32 and the array needs 33 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_photo, 1);
        sViewsWithIds.put(R.id.detail_name, 2);
        sViewsWithIds.put(R.id.gender_image, 3);
        sViewsWithIds.put(R.id.detail_nick, 4);
        sViewsWithIds.put(R.id.detail_uid, 5);
        sViewsWithIds.put(R.id.detail_address, 6);
        sViewsWithIds.put(R.id.detail_remark, 7);
        sViewsWithIds.put(R.id.remark_linearLayout, 8);
        sViewsWithIds.put(R.id.group_remark, 9);
        sViewsWithIds.put(R.id.group_nick_linearLayout, 10);
        sViewsWithIds.put(R.id.group_title, 11);
        sViewsWithIds.put(R.id.group_title_linearLayout, 12);
        sViewsWithIds.put(R.id.set_admin_linearLayout, 13);
        sViewsWithIds.put(R.id.switch_admin, 14);
        sViewsWithIds.put(R.id.switch_banned, 15);
        sViewsWithIds.put(R.id.invite_person, 16);
        sViewsWithIds.put(R.id.invite_layout, 17);
        sViewsWithIds.put(R.id.check_person, 18);
        sViewsWithIds.put(R.id.check_layout, 19);
        sViewsWithIds.put(R.id.add_way_linear, 20);
        sViewsWithIds.put(R.id.add_way_textView, 21);
        sViewsWithIds.put(R.id.to_circle, 22);
        sViewsWithIds.put(R.id.detail_image1, 23);
        sViewsWithIds.put(R.id.detail_image2, 24);
        sViewsWithIds.put(R.id.detail_image3, 25);
        sViewsWithIds.put(R.id.circle_set_linear, 26);
        sViewsWithIds.put(R.id.switch_see_him, 27);
        sViewsWithIds.put(R.id.switch_see_me, 28);
        sViewsWithIds.put(R.id.complain_layout, 29);
        sViewsWithIds.put(R.id.delete_friend, 30);
        sViewsWithIds.put(R.id.delete_from_group, 31);
        sViewsWithIds.put(R.id.add_or_send_textView, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityManagerGroupMemberBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree under root and puts each view whose id is listed at its
        // slot. The size 33 must exceed the highest slot, 32, or storing slot 32 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityManagerGroupMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class field order, not slot order. The sixteenth, detailPhoto,
        // takes bindings[1] because R.id.detail_photo maps to slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[22]
            );
        // The root has no field in the base class, so it is kept here; its tag is cleared so the
        // view carries no tag value from the layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0. Any nonzero value counts as pending, so replacing the all-ones start
        // value does not change that answer.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so the
            // answer reflects the latest flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen in one locked step. An invalidateAll racing with this call
        // either lands before the clear and is consumed, or lands after it and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
