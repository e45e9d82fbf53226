/*
 * Builds the header binding, in which one view comes from an included layout. sIncludes tells
 * mapBindings to create an ItemGroupAdministratorsBinding for that include and store it in slot 1,
 * and manager_textView lands in slot 2. Each operation that changes state is forwarded to the
 * included binding: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. The
 * child is therefore refreshed, checked and bound together with this parent.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ItemManagerHeaderBindingImpl extends ItemManagerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 3 matches the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root (slot 0). Its binding goes into slot 1, built
        // from the item_group_administrators layout.
        sIncludes.setIncludes(0,
            new String[] {"item_group_administrators"},
            new int[] {1},
            new int[] {com.briberio.im.R.layout.item_group_administrators});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped view comes after the include's slot, so it takes slot 2.
        sViewsWithIds.put(R.id.manager_textView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemManagerHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemManagerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the included binding as a local field, which shifts the flag bits below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.briberio.im.databinding.ItemGroupAdministratorsBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field occupying bit 0x1, the "rebind everything" flag moves to
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full refresh also reaches the included views.
        owner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still owed if the included binding has work of its own, even when this
        // binding's flags are clear.
        if (owner.hasPendingBindings()) {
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
        // The included binding is given the same owner, so its deferred rebinds follow the same
        // lifecycle.
        owner.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(owner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
