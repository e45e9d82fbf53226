/*
 * Concrete binding for item_friends_group. A static table maps each view id to a slot in the array
 * that ViewDataBinding.mapBindings fills while walking the inflated tree, and the constructor
 * casts those slots into the parent's fields. There are no variables or observed fields, so the
 * only mutable state is mDirtyFlags, guarded by the instance lock. invalidateAll sets it and
 * requests a rebind, and executeBindings resets it to zero.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ItemFriendsGroupBindingImpl extends ItemFriendsGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Slot 0 is the root layout, so the ids start at 1. For example, R.id.item_check_false
        // maps to slot 9, which the constructor casts to ImageView and passes as itemCheckFalse.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_category, 1);
        sViewsWithIds.put(R.id.item_linear, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.item_name, 4);
        sViewsWithIds.put(R.id.item_hide, 5);
        sViewsWithIds.put(R.id.item_disturb, 6);
        sViewsWithIds.put(R.id.item_number, 7);
        sViewsWithIds.put(R.id.item_check_true, 8);
        sViewsWithIds.put(R.id.item_check_false, 9);
        sViewsWithIds.put(R.id.item_line, 10);
        sViewsWithIds.put(R.id.item_total, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemFriendsGroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 12 is the root slot plus the eleven ids in sViewsWithIds. mapBindings
        // walks root once and places each matching view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFriendsGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange never
        // reporting a change. The arguments follow the parent constructor's order, not the slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root before setRootTag stores this binding
        // on the view, so the binding can later be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while holding this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags as one step under the lock, so an invalidateAll that
            // arrives afterwards sets them again. There are no expressions, so no view is updated
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
