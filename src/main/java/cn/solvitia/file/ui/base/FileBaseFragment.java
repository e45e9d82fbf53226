package cn.solvitia.file.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.ui.fileFragment.FragmentPresenter;

import java.lang.reflect.InvocationTargetException;

import javax.inject.Inject;

/**
 * Base of the file fragments: inflates getLayoutResource(), binds the @BindView fields, then
 * calls initView().
 */
public abstract class FileBaseFragment extends Fragment {

    /** Data flags for the list fragments: files on the device, or recently changed files. */
    public static final int FLAG_DATA_LOCAL = 1;
    public static final int FLAG_DATA_RECENT = 2;

    @Inject protected FragmentPresenter fragmentPresenter;
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = bindViews(this, rootView);
        initView();
        return rootView;
    }

    /** Returns the tab fragment already held by the child fragment manager, or the given new one. */
    protected <T extends Fragment> T restored(T fresh) {
        return FileTabPagerAdapter.restored(getChildFragmentManager(), fresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    /**
     * Binds the target's @BindView fields through its generated Target_ViewBinding class (as
     * ButterKnife.bind does); a class without one has nothing to bind.
     */
    static Unbinder bindViews(Object target, View source) {
        try {
            Class<?> binding = Class.forName(target.getClass().getName() + "_ViewBinding");
            return (Unbinder) binding.getConstructor(target.getClass(), View.class).newInstance(target, source);
        } catch (ClassNotFoundException e) {
            return Unbinder.EMPTY;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The component of the hosting file activity, null under any other activity. */
    protected FileActivityComponent activityComponent() {
        return getActivity() instanceof FileBaseActivity ? ((FileBaseActivity) getActivity()).getActivityComponent() : null;
    }

    public abstract int getLayoutResource();

    public abstract void initView();
}
