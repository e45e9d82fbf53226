/*
 * Holds typed handles to the three views of the activity_set_new_psd layout: the newPsd and
 * repeatPsd input fields and the sure text view. The constructor sets them once. Callers obtain
 * instances only through the static inflate and bind methods. The overloads without a binding
 * component fetch DataBindingUtil's default component and delegate to the deprecated ones, which
 * ask ViewDataBinding for the activity_set_new_psd layout and cast the result.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivitySetNewPsdBinding extends ViewDataBinding {
    @NonNull
    public final EditText newPsd;
    @NonNull
    public final EditText repeatPsd;
    @NonNull
    public final TextView sure;

    /**
     * Assigns the three views exactly as passed; localFieldCount goes to the base class, and the
     * Impl passes 0.
     */
    protected ActivitySetNewPsdBinding(Object bindingComponent, View view, int localFieldCount, EditText newPsd, EditText repeatPsd, TextView sure) {
        super(bindingComponent, view, localFieldCount);
        this.newPsd = newPsd;
        this.repeatPsd = repeatPsd;
        this.sure = sure;
    }

    @NonNull
    public static ActivitySetNewPsdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup may be null, and attachToRoot decides whether the inflated root is added to it
        // or only takes its layout params.
        return ActivitySetNewPsdBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetNewPsdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySetNewPsdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_new_psd, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetNewPsdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivitySetNewPsdBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetNewPsdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates unattached and without a parent, leaving placement of the root view to the
        // caller.
        return (ActivitySetNewPsdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_new_psd, null, false, bindingComponent);
    }

    public static ActivitySetNewPsdBinding bind(@NonNull View view) {
        return ActivitySetNewPsdBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetNewPsdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to an existing view rather than inflating; the cast relies on that
        // view coming from activity_set_new_psd.
        return (ActivitySetNewPsdBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_set_new_psd);
    }
}
