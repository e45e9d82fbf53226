/*
 * Builds the activity_login_record binding around one included layout, layout_normal_list, whose
 * binding becomes the listView field. There is no id table; instead the include is described, and
 * mapBindings places the included layout's binding in slot 1. Each lifecycle call is then mirrored
 * onto that child. Invalidation, the pending check, the lifecycle owner and the binding pass all
 * reach listView as well as this binding.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityLoginRecordBindingImpl extends ActivityLoginRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the include at 1. The entry for index 0 says the root
        // directly contains one include of layout_normal_list, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"layout_normal_list"},
            new int[] {1},
            new int[] {com.briberio.im.R.layout.layout_normal_list});
        // No ids are looked up, so the include table is the only source of bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLoginRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reports one local field, alongside the included binding taken from slot 1.
        super(bindingComponent, root, 1
            , (com.briberio.im.databinding.LayoutNormalListBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's own flag is 0x2 rather than 0x1. hasPendingBindings treats any
                // nonzero value as pending either way.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches the included views.
        listView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a pending change inside the include still counts.
        if (listView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include observes the same lifecycle as this binding.
        listView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(listView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
