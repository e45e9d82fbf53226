/*
 * Implements the activity_gift_group binding. A static table maps each of the twenty-four view ids
 * to a slot, mapBindings fills a twenty-five-entry array in one walk over the tree, and the
 * private constructor casts each slot and hands it to the parent in its parameter order. The
 * layout has no variables or expressions. The dirty flag therefore only marks a pending rebind,
 * and executeBindings clears it without writing to any view.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityGiftGroupBindingImpl extends ActivityGiftGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root LinearLayout. Twenty-four ids plus the
        // root give the 25 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's id list, not the parent's field order. The constructor
        // reorders them.
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.title_right, 2);
        sViewsWithIds.put(R.id.button_normal, 3);
        sViewsWithIds.put(R.id.button_rand, 4);
        sViewsWithIds.put(R.id.button_exclusive, 5);
        sViewsWithIds.put(R.id.choice1, 6);
        sViewsWithIds.put(R.id.choice2, 7);
        sViewsWithIds.put(R.id.choice3, 8);
        sViewsWithIds.put(R.id.linear_state1, 9);
        sViewsWithIds.put(R.id.gift_status1, 10);
        sViewsWithIds.put(R.id.gift_money_nuber, 11);
        sViewsWithIds.put(R.id.linear_state2, 12);
        sViewsWithIds.put(R.id.gift_status2, 13);
        sViewsWithIds.put(R.id.gift_pic, 14);
        sViewsWithIds.put(R.id.gift_title, 15);
        sViewsWithIds.put(R.id.gift_money_edit, 16);
        sViewsWithIds.put(R.id.gift_choice_friend, 17);
        sViewsWithIds.put(R.id.gift_choice_img, 18);
        sViewsWithIds.put(R.id.recyclerView_line, 19);
        sViewsWithIds.put(R.id.recyclerView_h, 20);
        sViewsWithIds.put(R.id.gift_content, 21);
        sViewsWithIds.put(R.id.gift_money_str, 22);
        sViewsWithIds.put(R.id.gift_sure, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGiftGroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array comes back as Object[]; each entry is cast below to the type its field needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot with a parent parameter. For example, buttonExclusive comes first and
     * lives in slot 5, giftContent is ninth and lives in slot 21, and titleRight is last and lives
     * in slot 2. The three View entries, slots 6, 7 and 8, and the three EditText entries, slots
     * 21, 16 and 11, share types, so swapping two of them would compile but link the wrong view.
     */
    private ActivityGiftGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so that a
        // later bind(view) returns the same object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because no variables exist to need other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked to match the locked writes, so a flag set on another thread is
            // seen.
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
        // Taking and zeroing the flags in one locked block lets an invalidateAll that arrives
        // mid-rebind set the flag again, rather than having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
