/*
 * Concrete binding for the fragment_gift_record layout, including one nested layout_normal_list
 * binding. The constructor uses a six-slot mapBindings pass to find the root LinearLayout, four
 * views found by id and the included binding, then hands them to the superclass. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the nested refresh
 * binding, so the pair always rebind and report pending work together. The dirty flags are guarded
 * by synchronized(this).
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class FragmentGiftRecordBindingImpl extends FragmentGiftRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array is sized 6 to cover every slot. Index 0 (the root) contains one include,
        // layout_normal_list, whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_normal_list"},
            new int[] {5},
            new int[] {com.briberio.im.R.layout.layout_normal_list});
        sViewsWithIds = new SparseIntArray();
        // The four views looked up by id take slots 1 to 4. Slot 5 is left for the include and
        // slot 0 for the root.
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.name_and_count, 2);
        sViewsWithIds.put(R.id.amount_textView, 3);
        sViewsWithIds.put(R.id.year_textView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGiftRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGiftRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field to the base class. Slots 3, 2, 5, 1 and 4 line up with
        // amountTextView, nameAndCount, refresh, userAvatar and yearTextView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.briberio.im.databinding.LayoutNormalListBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 (0x2) instead of 0x1, leaving bit 0 for the one local field that the
                // constructor declares.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full refresh of this layout also redraws the
        // included list.
        refresh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (refresh.hasPendingBindings()) {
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
        // Passes the same owner to the included binding, so both observe the same lifecycle.
        refresh.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending bindings in the same pass, after this binding's
        // flags are cleared.
        executeBindingsOn(refresh);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
