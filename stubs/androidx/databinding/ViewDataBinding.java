// Stand-in for the data-binding runtime's ViewDataBinding: maps views by id/tag into binding slots,
// binds <include>d binding layouts, and reruns executeBindings on the main looper after changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> ROOTS = new WeakHashMap<>();
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static Handler mainHandler;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mPendingRebind;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    /**
     * The stub ignores localFieldCount, which the library uses to size its observed-field
     * listeners. The library throws IllegalStateException when it is built on a thread without a
     * looper; this stub does not.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * The stub only stores the owner; the library also registers a lifecycle observer on it and
     * passes it to its observed fields.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Runs pending bindings now (through the outermost binding for an included one). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        mPendingRebind = false;
        if (hasPendingBindings()) executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules executePendingBindings on the main looper (at once when there is none). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // Unlike the library, this stub does not check the owner's lifecycle state first, and the
        // posted run does not wait for the root view to be attached to a window.
        Looper main = Looper.getMainLooper();
        if (main == null) {
            executePendingBindings();
            return;
        }
        synchronized (ViewDataBinding.class) {
            if (mainHandler == null) mainHandler = new Handler(main);
        }
        mainHandler.post(() -> {
            if (mPendingRebind) executePendingBindings();
        });
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    protected void setRootTag(View view) {
        synchronized (ROOTS) {
            ROOTS.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) return null;
        synchronized (ROOTS) {
            return ROOTS.get(view);
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the tree from root: slot 0 is the root, views tagged "binding_N" go to slot N, views whose
     * id is in viewsWithIds go to that slot (first found wins), and a view tagged "layout/name_0"
     * that matches an include entry is bound through the mapper into the entry's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return; // already bound by another binding
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        // The root always takes slot 0 here; the library takes the root's slot from the number
        // after the last underscore in its layout tag.
        if (isRoot) {
            if (bindings[0] == null) bindings[0] = view;
        } else if (tag != null && tag.startsWith("layout/")) {
            if (bindInclude(component, view, tag, bindings, includes)) return;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tag.substring(BINDING_TAG_PREFIX.length()));
            if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        }
        int id = view.getId();
        if (!isRoot && id != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(id, -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                mapBindings(component, group.getChildAt(i), bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds an included layout root into the first empty include slot of that layout. */
    private static boolean bindInclude(DataBindingComponent component, View view, String tag,
            Object[] bindings, IncludedLayouts includes) {
        if (includes == null) return false;
        int end = tag.lastIndexOf('_');
        if (end <= "layout/".length()) return false;
        String name = tag.substring("layout/".length(), end);
        // This stub searches every include row; the library looks only in the row of the enclosing
        // tagged view.
        for (int p = 0; p < includes.layouts.length; p++) {
            String[] names = includes.layouts[p];
            if (names == null) continue;
            for (int k = 0; k < names.length; k++) {
                int slot = includes.indexes[p][k];
                if (name.equals(names[k]) && bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(component, view, includes.layoutIds[p][k]);
                    return true;
                }
            }
        }
        return false;
    }

    private static int parseIndex(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Include table: for the view in slot index, its included layouts, their slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
