/*
 * Binds the activity_set_user views and keeps a pending-rebind flag. mapBindings walks the view
 * tree into a 6-slot array, with the root in slot 0 and the five ids from sViewsWithIds in slots 1
 * to 5. The private constructor casts those slots into the parent's fields. No expressions are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under this object's lock.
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

public class ActivitySetUserBindingImpl
        extends ActivitySetUserBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set means pending from the start, until the constructor's invalidateAll replaces
     * the value with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot numbers must match the casts in the private constructor; for example login_count
        // goes to slot 3, which becomes loginCount.
        sViewsWithIds.put(R.id.user_pas, 1);
        sViewsWithIds.put(R.id.user_login_record, 2);
        sViewsWithIds.put(R.id.login_count, 3);
        sViewsWithIds.put(R.id.user_phone, 4);
        sViewsWithIds.put(R.id.phone, 5);
    }

    public ActivitySetUserBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ActivitySetUserBindingImpl.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySetUserBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so the slots are taken as 3, 5, 2, 1,
        // 4 for loginCount, phone, userLoginRecord, userPas and userPhone.
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means a rebind is pending, and requestRebind schedules executeBindings to
            // reset it.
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
        // Every id is reported as accepted with nothing stored, as this class holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost,
            // and clearing is all a rebind does here.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
