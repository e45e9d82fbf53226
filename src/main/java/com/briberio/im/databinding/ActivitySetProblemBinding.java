/*
 * Gives typed access to the two views of the activity_set_problem layout: the content input field
 * and the submit text view. The constructor sets both once. Callers get an instance only through
 * the static inflate and bind methods. The overloads without a binding component pass
 * DataBindingUtil's default component on to the deprecated overloads, which have ViewDataBinding
 * inflate or bind the activity_set_problem layout and cast the result to this type.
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

public abstract class ActivitySetProblemBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView submit;

    /**
     * Stores both views as passed; localFieldCount is forwarded to the base class and is 0 from
     * the Impl.
     */
    protected ActivitySetProblemBinding(Object bindingComponent, View view, int localFieldCount, EditText content, TextView submit) {
        super(bindingComponent, view, localFieldCount);
        this.content = content;
        this.submit = submit;
    }

    @NonNull
    public static ActivitySetProblemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true the new tree joins viewGroup; with false, viewGroup, which may be
        // null, only supplies layout params.
        return ActivitySetProblemBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetProblemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySetProblemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_problem, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetProblemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ActivitySetProblemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetProblemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must insert the returned root view itself.
        return (ActivitySetProblemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_set_problem, null, false, bindingComponent);
    }

    public static ActivitySetProblemBinding bind(@NonNull View view) {
        return ActivitySetProblemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetProblemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, and the cast holds only for a view built from
        // activity_set_problem.
        return (ActivitySetProblemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_set_problem);
    }
}
