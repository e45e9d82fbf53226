/*
 * Concrete binding for activity_search_chat. mapBindings walks the view tree into a twelve-slot
 * array, and the private constructor hands the slots to the superclass in parameter order. It
 * keeps the root LinearLayout itself. Dirty tracking uses one long under this instance's lock:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it. With no
 * variables and no observed fields, nothing else changes it.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivitySearchChatBindingImpl extends ActivitySearchChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each of the eleven id constants to a slot from 1 to 11. Slot 0 is reserved for the
        // root. For example, recyclerView maps to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_str, 1);
        sViewsWithIds.put(R.id.search_cancel, 2);
        sViewsWithIds.put(R.id.search_hint, 3);
        sViewsWithIds.put(R.id.search_linear_str, 4);
        sViewsWithIds.put(R.id.search_time, 5);
        sViewsWithIds.put(R.id.search_pic, 6);
        sViewsWithIds.put(R.id.divider_search_group, 7);
        sViewsWithIds.put(R.id.search_group, 8);
        sViewsWithIds.put(R.id.divider_search_gift, 9);
        sViewsWithIds.put(R.id.search_gift, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchChatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 equals slot 0 plus eleven ids. Adding an id requires raising this count and
        // extending the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. dividerSearchGift comes first as a parameter but reads
        // bindings[9], while searchStr reads bindings[1]. The casts must match the view classes in
        // those slots, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root sits in slot 0. It is cast to LinearLayout, so a different root class in the
        // layout would fail here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones initial value to 0x1, so a rebind is pending right
        // after construction.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports true, because no variable fields exist to receive
        // them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields registered, no field change is ever reported as
        // requiring a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
