/*
 * Builds the activity_pay_pwd binding. It maps twenty-one views with ids, plus the root, into a
 * 22-slot array and then passes them to the parent in the parent's parameter order. It tracks no
 * variables or observable fields, so its dirty flag only records that a rebind is due.
 * executeBindings just takes and clears that flag.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityPayPwdBindingImpl extends ActivityPayPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the puts below, starting at 1 because slot 0 is the root. The
        // digit keys are not numbered by digit: button0 is slot 19, button1 is slot 9 and button11
        // is slot 20.
        sViewsWithIds.put(R.id.text01, 1);
        sViewsWithIds.put(R.id.text02, 2);
        sViewsWithIds.put(R.id.text03, 3);
        sViewsWithIds.put(R.id.text04, 4);
        sViewsWithIds.put(R.id.text05, 5);
        sViewsWithIds.put(R.id.text06, 6);
        sViewsWithIds.put(R.id.sure, 7);
        sViewsWithIds.put(R.id.hide_linear, 8);
        sViewsWithIds.put(R.id.button1, 9);
        sViewsWithIds.put(R.id.button2, 10);
        sViewsWithIds.put(R.id.button3, 11);
        sViewsWithIds.put(R.id.button4, 12);
        sViewsWithIds.put(R.id.button5, 13);
        sViewsWithIds.put(R.id.button6, 14);
        sViewsWithIds.put(R.id.button7, 15);
        sViewsWithIds.put(R.id.button8, 16);
        sViewsWithIds.put(R.id.button9, 17);
        sViewsWithIds.put(R.id.hide_button, 18);
        sViewsWithIds.put(R.id.button0, 19);
        sViewsWithIds.put(R.id.button11, 20);
        sViewsWithIds.put(R.id.button_delete, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayPwdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 mapped ids. mapBindings fills each slot from the view
        // tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPayPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: the parent's first three parameters are button0, button1 and button11, so
        // slots 19, 9 and 20 are passed, and text01 to text06 come last as slots 1 to 6. To add a
        // view, add a put above, raise the 22, and insert its slot at the matching alphabetical
        // parameter position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left on the root from mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from there later.
        setRootTag(root);
        // Must come after the fields are set, because it schedules a rebind of this instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means a rebind is pending. Only bit 0 is used.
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
        // Accepts any id without storing it, because this binding declares no variables.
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
            // Clearing the flag inside the lock keeps it consistent with hasPendingBindings and
            // invalidateAll, which lock the same object.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
