/*
 * Fills in the find screen binding by mapping its layout into fifteen array slots and handing
 * thirteen of them to the parent class. It observes two local fields, the empty and title
 * includes. A change in either sets its own dirty bit, while invalidateAll sets a separate
 * whole-layout bit. Every pass snapshots and clears the flags and then runs the pending bindings
 * of both includes. Lifecycle owner and pending-work checks are forwarded to both includes in the
 * same order, empty first, then title.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briberio.im.R;

public class MainFragmentFindBindingImpl extends MainFragmentFindBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 and 1 are the unnamed root LinearLayout and the inner RelativeLayout, 2
        // and 11 are the includes, and the rest are the id'd views below.
        sIncludes = new IncludedLayouts(15);
        // The title include sits directly under the root (index 0) and fills slot 11.
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {11},
            new int[] {R.layout.include_title});
        // The empty include sits inside the RelativeLayout at index 1 and fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty"},
            new int[] {2},
            new int[] {R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_relative, 3);
        sViewsWithIds.put(R.id.news_title, 4);
        sViewsWithIds.put(R.id.news_icon, 5);
        sViewsWithIds.put(R.id.news_number, 6);
        sViewsWithIds.put(R.id.title_right, 7);
        sViewsWithIds.put(R.id.title_name, 8);
        sViewsWithIds.put(R.id.list_view_refresh, 9);
        sViewsWithIds.put(R.id.lv_normal_list, 10);
        // Slot 11 is taken by the title include, so numbering resumes at 12 for the divider.
        sViewsWithIds.put(R.id.item_line, 12);
        sViewsWithIds.put(R.id.swipeRefresh, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public MainFragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainFragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two includes, empty as local field 0 and title as
        // local field 1.
        super(bindingComponent, root, 2
            , (com.briberio.im.databinding.LayoutEmptyBinding) bindings[2]
            , (android.view.View) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (com.briberio.im.databinding.IncludeTitleBinding) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner RelativeLayout has no id, so it is kept here only to clear its tag; the parent
        // class never receives it.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit. Assigning it clears both include bits, 0x1 and 0x2,
                // and the includes are invalidated directly afterwards.
                mDirtyFlags = 0x4L;
        }
        empty.invalidateAll();
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts; empty is checked first and the method returns at
        // the first hit.
        if (empty.hasPendingBindings()) {
            return true;
        }
        if (title.hasPendingBindings()) {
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
        empty.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the order of the includes: 0 is empty and 1 is title; anything
        // else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.briberio.im.databinding.LayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeTitle((com.briberio.im.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(LayoutEmptyBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 marks bit 0x2 and returns true so a rebind is requested; other field ids leave
     * the flags alone.
     */
    private boolean onChangeTitle(IncludeTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // For example, a title change (0x2) after invalidateAll (0x4) gives a snapshot of 0x6, and
        // the stored flags reset to 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes' pending bindings run in fixed order, empty first, then title.
        executeBindingsOn(empty);
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
