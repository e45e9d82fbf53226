/*
 * Concrete binding for the order detail layout. The static table numbers fourteen view ids 1 to 14
 * in layout order, and mapBindings fills a fifteen-slot array whose slot 0 is the root
 * LinearLayout. The private constructor reorders those slots into the superclass's alphabetical
 * parameter order, then tags the root and marks the binding dirty. mDirtyFlags under the instance
 * lock is the only mutable state. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it without updating any view.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order: logo is 1, type is 2, and so on up to
        // action_recyclerView at 14.
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.type_textView, 2);
        sViewsWithIds.put(R.id.money_textView, 3);
        sViewsWithIds.put(R.id.trade_state_layout, 4);
        sViewsWithIds.put(R.id.title_textView, 5);
        sViewsWithIds.put(R.id.process_image, 6);
        sViewsWithIds.put(R.id.result_image, 7);
        sViewsWithIds.put(R.id.result_textView, 8);
        sViewsWithIds.put(R.id.refund_layout, 9);
        sViewsWithIds.put(R.id.refund_money_textView, 10);
        sViewsWithIds.put(R.id.refund_name_textView, 11);
        sViewsWithIds.put(R.id.refund_time_textView, 12);
        sViewsWithIds.put(R.id.detail_recyclerView, 13);
        sViewsWithIds.put(R.id.action_recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is root slot 0 plus the id slots 1 to 14, so it must stay above the largest
        // slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot. For example, actionRecyclerView is the first parameter
        // but lives in slot 14, and typeTextView is the last parameter but lives in slot 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 always holds the root, which is not in the id table, so it is kept in this
        // private field rather than passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled rebind sees a fully built binding.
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
            dirtyFlags = mDirtyFlags;
            // The flags are only read and cleared, because no variable or expression feeds these
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
