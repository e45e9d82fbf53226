/*
 * Concrete binding for activity_chat_video. Twenty view ids are mapped to slots 1 to 20, and
 * mapBindings fills an array of 21 from the inflated tree. The constructor casts each slot to the
 * type the superclass expects and keeps the root RelativeLayout from slot 0 for itself. A single
 * dirty-flag long, read and written only inside synchronized blocks, links invalidateAll,
 * hasPendingBindings and executeBindings. With no variables or observed fields, executeBindings
 * has nothing to apply and simply clears it.
 */
package com.briberio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public class ActivityChatVideoBindingImpl extends ActivityChatVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is root_layout, a view separate from the root itself, which occupies slot 0.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.top_linear, 3);
        sViewsWithIds.put(R.id.chat_photo, 4);
        sViewsWithIds.put(R.id.chat_name, 5);
        sViewsWithIds.put(R.id.chat_content, 6);
        sViewsWithIds.put(R.id.to_voice_str, 7);
        sViewsWithIds.put(R.id.camera_linear, 8);
        sViewsWithIds.put(R.id.camera, 9);
        sViewsWithIds.put(R.id.line_mic, 10);
        sViewsWithIds.put(R.id.btn_mic, 11);
        sViewsWithIds.put(R.id.btn_mic_str, 12);
        sViewsWithIds.put(R.id.line_voice, 13);
        sViewsWithIds.put(R.id.btn_voice, 14);
        sViewsWithIds.put(R.id.btn_voice_str, 15);
        sViewsWithIds.put(R.id.cancel_linear2, 16);
        sViewsWithIds.put(R.id.chat_cancel, 17);
        sViewsWithIds.put(R.id.cancel_str, 18);
        sViewsWithIds.put(R.id.chat_sure, 19);
        sViewsWithIds.put(R.id.suspended_switch, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChatVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChatVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with a
        // ClassCastException; for instance, slot 2 must hold an AVRootView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.tencent.ilivesdk.view.AVRootView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after the view has been placed in the array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, so the first pass runs after construction.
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
            // Any nonzero word means a rebind is due.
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
        // Copying and then zeroing under the lock keeps a concurrent invalidateAll from being
        // wiped out unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
