/*
 * Concrete binding for activity_friends_new_detail. The view tree is walked once, the twenty-four
 * id-bearing views plus the root LinearLayout are gathered into an array, and the parent's fields
 * are filled from it. No variables or observed fields exist, so the rebind path is short:
 * invalidateAll sets a dirty bit and schedules a pass, hasPendingBindings tests the bit, and
 * executeBindings clears it without touching any view. All access to mDirtyFlags happens inside
 * synchronized blocks on this binding.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityFriendsNewDetailBindingImpl extends ActivityFriendsNewDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the mapBindings array; slot 0 is reserved for the root,
        // so detail_photo is slot 1 and detail_cancel is slot 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_photo, 1);
        sViewsWithIds.put(R.id.detail_name, 2);
        sViewsWithIds.put(R.id.gender_image, 3);
        sViewsWithIds.put(R.id.detail_remark, 4);
        sViewsWithIds.put(R.id.detail_nick_layout, 5);
        sViewsWithIds.put(R.id.detail_nick, 6);
        sViewsWithIds.put(R.id.detail_uid, 7);
        sViewsWithIds.put(R.id.detail_address, 8);
        sViewsWithIds.put(R.id.detail_linear1, 9);
        sViewsWithIds.put(R.id.detail_line6, 10);
        sViewsWithIds.put(R.id.add_way, 11);
        sViewsWithIds.put(R.id.add_way_textView, 12);
        sViewsWithIds.put(R.id.to_circle, 13);
        sViewsWithIds.put(R.id.detail_image1, 14);
        sViewsWithIds.put(R.id.detail_image2, 15);
        sViewsWithIds.put(R.id.detail_image3, 16);
        sViewsWithIds.put(R.id.circle_set_linear, 17);
        sViewsWithIds.put(R.id.switch_see_him, 18);
        sViewsWithIds.put(R.id.switch_see_me, 19);
        sViewsWithIds.put(R.id.share_person, 20);
        sViewsWithIds.put(R.id.complain_layout, 21);
        sViewsWithIds.put(R.id.delete_friend, 22);
        sViewsWithIds.put(R.id.detail_sure, 23);
        sViewsWithIds.put(R.id.detail_cancel, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendsNewDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots are the 24 ids above plus the root, so indexes 0 to 24 are all valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFriendsNewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical parameters; for example, add_way in
        // slot 11 comes first and to_circle in slot 13 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 holds the root view, which is cast to LinearLayout here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last marks the binding dirty and schedules the first pass only after all
        // fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value, including the initial all-ones one, means a pass is still
                // owed.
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
        // Returning false tells the base class that no observed change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a racing invalidateAll is either cleared
            // here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
