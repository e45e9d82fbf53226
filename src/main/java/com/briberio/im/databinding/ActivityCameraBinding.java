/*
 * Gives typed access to the activity_camera layout, whose only exposed view is the camera view
 * field. The inflate and bind factories either inflate that layout or attach to a tree that is
 * already inflated. They go through ViewDataBinding, pass DataBindingUtil's default component
 * unless the caller supplies one, and cast the result to this type.
 */
package com.briberio.im.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.JCameraViewTest;
import com.briberio.im.R;

public abstract class ActivityCameraBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final JCameraViewTest jcameraview;

    /**
     * The subclass calls this with the view it found in the tree, and _localFieldCount goes to the
     * base class unchanged.
     */
    protected ActivityCameraBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , JCameraViewTest jcameraview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jcameraview = jcameraview;
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not added to it.
        return (ActivityCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent, so the layout's top view gets no parent layout parameters and
        // stays detached.
        return (ActivityCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should come from activity_camera, because the lookup is keyed to that layout id
        // before the cast.
        return (ActivityCameraBinding)bind(bindingComponent, view, com.briberio.im.R.layout.activity_camera);
    }
}
