/*
 * Builds the activity_set binding by finding each view once and tracking whether a rebind is
 * pending. The public constructor has mapBindings walk the view tree into a 12-slot array, with
 * the root in slot 0 and the eleven ids from sViewsWithIds in slots 1 to 11. The private
 * constructor then casts those slots into the parent's fields. The layout binds no expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * this object's lock.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivitySetBindingImpl
        extends ActivitySetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the indexes cast in the private constructor; for example
     * app_version goes to slot 8, which becomes appVersion.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set so the binding reads as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.set_user, 1);
        sViewsWithIds.put(R.id.set_circle, 2);
        sViewsWithIds.put(R.id.set_clear, 3);
        sViewsWithIds.put(R.id.set_garbage, 4);
        sViewsWithIds.put(R.id.set_problem, 5);
        sViewsWithIds.put(R.id.set_about, 6);
        sViewsWithIds.put(R.id.set_update, 7);
        sViewsWithIds.put(R.id.app_version, 8);
        sViewsWithIds.put(R.id.new_version, 9);
        sViewsWithIds.put(R.id.set_service, 10);
        sViewsWithIds.put(R.id.delete_account, 11);
    }

    public ActivitySetBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ActivitySetBindingImpl.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySetBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order rather than slot order, so
        // slot 8 feeds appVersion first and slot 1 feeds setUser last.
        super(dataBindingComponent, view, 0, (TextView) bindings[8], (LinearLayout) bindings[11], (View) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind call on the same view returns this
        // instance instead of mapping again.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending, and requestRebind schedules
            // executeBindings to clear it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing, since this class holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because localFieldCount is 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing inside one lock keeps a concurrent invalidateAll from being
            // lost; with no expressions to apply, clearing the flag is the whole rebind.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
