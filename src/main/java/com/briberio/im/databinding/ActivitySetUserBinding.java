/*
 * Exposes the five views of the activity_set_user layout as public final non-null fields set once
 * by the constructor. These are the loginCount and phone text views and the userLoginRecord,
 * userPas and userPhone rows. Instances come only from the static inflate and bind methods. The
 * overloads without a binding component fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads, which ask ViewDataBinding for the activity_set_user layout and cast
 * the result.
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

public abstract class ActivitySetUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView loginCount;
    @NonNull
    public final TextView phone;
    @NonNull
    public final LinearLayout userLoginRecord;
    @NonNull
    public final LinearLayout userPas;
    @NonNull
    public final LinearLayout userPhone;

    /**
     * Each view is stored as passed, and localFieldCount goes to the base class as the number of
     * observed fields, which the Impl gives as 0.
     */
    protected ActivitySetUserBinding(Object bindingComponent, View view, int localFieldCount, TextView loginCount, TextView phone, LinearLayout userLoginRecord, LinearLayout userPas, LinearLayout userPhone) {
        super(bindingComponent, view, localFieldCount);
        this.loginCount = loginCount;
        this.phone = phone;
        this.userLoginRecord = userLoginRecord;
        this.userPas = userPas;
        this.userPhone = userPhone;
    }

    @NonNull
    public static ActivitySetUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup may be null; attachToRoot chooses between adding the new root to viewGroup and
        // only borrowing its layout params.
        return ActivitySetUserBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySetUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_user, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivitySetUserBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent, so the caller is responsible for adding the root
        // view.
        return (ActivitySetUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_user, null, false, bindingComponent);
    }

    public static ActivitySetUserBinding bind(@NonNull View view) {
        return ActivitySetUserBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates a binding over an existing view; the cast assumes it was inflated from
        // activity_set_user.
        return (ActivitySetUserBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_set_user);
    }
}
