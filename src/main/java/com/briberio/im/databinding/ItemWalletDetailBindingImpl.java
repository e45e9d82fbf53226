/*
 * Finds the ten named views of item_wallet_detail and passes them to ItemWalletDetailBinding. The
 * static table assigns ids to slots 1 to 10 of the array that mapBindings fills, with the root at
 * slot 0, and the constructor casts each slot into the matching parent field. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this binding, and the
 * layout has no variables or expressions, so a rebind only clears the flag.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ItemWalletDetailBindingImpl extends ItemWalletDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 because slot 0 is the root, giving the length 11 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.group_layout, 1);
        sViewsWithIds.put(R.id.time_textView, 2);
        sViewsWithIds.put(R.id.money_count_textView, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.logo_imageView, 5);
        sViewsWithIds.put(R.id.item_title, 6);
        sViewsWithIds.put(R.id.item_time, 7);
        sViewsWithIds.put(R.id.item_number, 8);
        sViewsWithIds.put(R.id.refund_textView, 9);
        sViewsWithIds.put(R.id.item_line, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWalletDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemWalletDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: contentLayout 4, groupLayout 1, itemLine 10,
        // itemNumber 8, itemTime 7, itemTitle 6, logoImageView 5, moneyCountTextView 3,
        // refundTextView 9, timeTextView 2. A changed table needs matching indices here, or a cast
        // fails or the wrong view is bound.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The root's layout tag is cleared after mapping, and setRootTag stores this binding on
        // the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests the first bind.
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
        // No variables are declared, so every id is accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so it always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock so they start from zero before the next
        // invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
