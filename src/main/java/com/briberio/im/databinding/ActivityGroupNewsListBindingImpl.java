/*
 * Concrete binding for activity_group_news_list. It differs from the flat layouts in that one slot
 * of the bindings array holds a child binding for an included layout rather than a view. The
 * constructor maps the tree into six slots: root at 0, four views at 1 to 4, and the included
 * binding at 5. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act
 * on this binding first and then on the child, so the two stay in step. The dirty-flag word is
 * guarded by synchronized(this).
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityGroupNewsListBindingImpl extends ActivityGroupNewsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the size of the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the element at slot 0 (the root) contains an include tagged
        // layout_normal_list. Its binding is built from layout_normal_list and placed in
        // bindings[5], which the constructor passes as the list argument.
        sIncludes.setIncludes(0,
            new String[] {"layout_normal_list"},
            new int[] {5},
            new int[] {com.briberio.im.R.layout.layout_normal_list});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold plain views. Slot 5 is left for the include declared above.
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.title_right, 2);
        sViewsWithIds.put(R.id.to_xuzhi, 3);
        sViewsWithIds.put(R.id.xz_name, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupNewsListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root, the four id-mapped views and the one included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGroupNewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one field slot for this binding, unlike the flat
        // layouts, which pass 0.
        super(bindingComponent, root, 1
            , (com.briberio.im.databinding.LayoutNormalListBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The cast fails with ClassCastException if the root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field declared, this binding uses 0x2 rather than 0x1 as its
                // invalidate-all flag.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full refresh also reaches the inner layout.
        list.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when this binding's own
        // flags are zero.
        if (list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps no variable and returns true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        list.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after this binding's flags are cleared. Without this
        // call, the included layout would refresh only through its own scheduling.
        executeBindingsOn(list);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
