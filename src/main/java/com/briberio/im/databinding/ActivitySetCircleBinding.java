/*
 * Exposes the views of the activity_set_circle layout as public final non-null fields: the
 * circleSwitch image and four LinearLayout rows. The constructor fills these fields once.
 * Instances come from the static inflate and bind methods. The shorter overloads supply
 * DataBindingUtil's default component and hand off to the deprecated overloads, which call
 * ViewDataBinding with the activity_set_circle layout and cast the result.
 * ActivitySetCircleBindingImpl supplies the concrete view references.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivitySetCircleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView circleSwitch;
    @NonNull
    public final LinearLayout circleToHer;
    @NonNull
    public final LinearLayout circleToMe;
    @NonNull
    public final LinearLayout circleToNumber;
    @NonNull
    public final LinearLayout circleToRange;

    /**
     * localFieldCount is forwarded untouched to the base class; the Impl passes 0 because it
     * observes nothing.
     */
    protected ActivitySetCircleBinding(Object bindingComponent, View view, int localFieldCount, ImageView circleSwitch, LinearLayout circleToHer, LinearLayout circleToMe, LinearLayout circleToNumber, LinearLayout circleToRange) {
        super(bindingComponent, view, localFieldCount);
        this.circleSwitch = circleSwitch;
        this.circleToHer = circleToHer;
        this.circleToMe = circleToMe;
        this.circleToNumber = circleToNumber;
        this.circleToRange = circleToRange;
    }

    @NonNull
    public static ActivitySetCircleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // When attachToRoot is false, viewGroup only provides layout params and the returned root
        // still has to be added by the caller.
        return ActivitySetCircleBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetCircleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySetCircleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_circle, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetCircleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivitySetCircleBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetCircleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // No parent is given, so root layout params that need a parent are not resolved until the
        // caller attaches the view.
        return (ActivitySetCircleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_circle, null, false, bindingComponent);
    }

    public static ActivitySetCircleBinding bind(@NonNull View view) {
        return ActivitySetCircleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetCircleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, and the cast assumes it was built from
        // activity_set_circle.
        return (ActivitySetCircleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_set_circle);
    }
}
