/*
 * Gives typed, non-null access to the views of the activity_set layout through eleven public final
 * fields that the constructor sets once. Callers get an instance only through the static inflate
 * and bind methods. Each overload without a binding component fetches DataBindingUtil's default
 * component and hands off to the matching deprecated overload. That overload asks ViewDataBinding
 * to inflate or bind the activity_set layout and casts the result to this type, and
 * ActivitySetBindingImpl is the subclass whose constructor fills the fields from the inflated
 * tree.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final LinearLayout deleteAccount;
    @NonNull
    public final View newVersion;
    @NonNull
    public final LinearLayout setAbout;
    @NonNull
    public final LinearLayout setCircle;
    @NonNull
    public final LinearLayout setClear;
    @NonNull
    public final TextView setGarbage;
    @NonNull
    public final LinearLayout setProblem;
    @NonNull
    public final LinearLayout setService;
    @NonNull
    public final LinearLayout setUpdate;
    @NonNull
    public final LinearLayout setUser;

    /**
     * Each view reference is kept exactly as passed, and localFieldCount goes straight to the base
     * class as the number of observable fields it should track, which ActivitySetBindingImpl sets
     * to 0.
     */
    protected ActivitySetBinding(Object bindingComponent, View view, int localFieldCount, TextView appVersion, LinearLayout deleteAccount, View newVersion, LinearLayout setAbout, LinearLayout setCircle, LinearLayout setClear, TextView setGarbage, LinearLayout setProblem, LinearLayout setService, LinearLayout setUpdate, LinearLayout setUser) {
        super(bindingComponent, view, localFieldCount);
        this.appVersion = appVersion;
        this.deleteAccount = deleteAccount;
        this.newVersion = newVersion;
        this.setAbout = setAbout;
        this.setCircle = setCircle;
        this.setClear = setClear;
        this.setGarbage = setGarbage;
        this.setProblem = setProblem;
        this.setService = setService;
        this.setUpdate = setUpdate;
        this.setUser = setUser;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup may be null; when attachToRoot is true the inflated tree is added to
        // viewGroup, otherwise viewGroup only supplies layout params and the caller must add the
        // root view itself.
        return ActivitySetBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivitySetBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so layout params that depend on a parent
        // are not applied until the caller places the root somewhere.
        return (ActivitySetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set, null, false, bindingComponent);
    }

    public static ActivitySetBinding bind(@NonNull View view) {
        return ActivitySetBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of creating a new tree, and the cast holds
        // only if that view came from the activity_set layout.
        return (ActivitySetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_set);
    }
}
