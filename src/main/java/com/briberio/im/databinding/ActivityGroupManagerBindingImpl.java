/*
 * Resolves the thirteen activity_group_manager views in one pass over the tree, stores them
 * through the parent constructor, and then schedules a first refresh. Because the layout binds no
 * expressions and observes no fields, the refresh cycle reduces to a dirty-flag word.
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, each under a
 * lock on this binding.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityGroupManagerBindingImpl extends ActivityGroupManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 13 and slot 0 holds the root, so mapBindings receives 14; a new id
        // needs the next number and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_set_manager, 1);
        sViewsWithIds.put(R.id.set_rank_textView, 2);
        sViewsWithIds.put(R.id.group_forbidden_words, 3);
        sViewsWithIds.put(R.id.group_confirm, 4);
        sViewsWithIds.put(R.id.confirm_num, 5);
        sViewsWithIds.put(R.id.group_invest, 6);
        sViewsWithIds.put(R.id.group_power_linear, 7);
        sViewsWithIds.put(R.id.group_power, 8);
        sViewsWithIds.put(R.id.group_tag, 9);
        sViewsWithIds.put(R.id.group_chat, 10);
        sViewsWithIds.put(R.id.set_show_list_textView, 11);
        sViewsWithIds.put(R.id.group_copy, 12);
        sViewsWithIds.put(R.id.copy_divider, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupManagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGroupManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, which differs from slot order: confirmNum
        // from slot 5 comes first, then copyDivider from slot 13, then groupChat from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared and setRootTag then stores this binding on it, so the
        // binding can be retrieved from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Always false: with a local field count of 0, no observable field is ever registered for
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one synchronized block means a request that arrives after
            // this point sets the flag again and is handled by the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
