/*
 * Shows recently changed files in six FileListFragment tabs, held in a ViewPager with a
 * SlidingTabLayout strip. initView builds or reuses the tab fragments, switches each one to recent
 * data, wires up the adapter and the tab strip, and refreshes a tab whenever it becomes current.
 * The fragments list is the shared state: the host's delete and refresh calls walk it and cast
 * every entry to FileListFragment, so every entry must be one.
 */
package cn.solvitia.file.ui.fileFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.file.R;
import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.ui.base.FileBaseFragment;
import cn.solvitia.file.ui.base.FileTabPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Recently changed files in tabs: all, documents, images, videos, music, other.
 */
public class FileRecentMainFragment extends FileBaseFragment {

    @ActivityContext @Inject Context context;
    @BindView(R.id.stl_slid) SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_viewpager) ViewPager viewPager;
    /**
     * Keeps the same order as the titles and is shared with the adapter, which reads it by
     * position.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FileActivityComponent component = activityComponent();
        // Without a component the injected context stays unset, but view creation still goes
        // ahead.
        if (component != null) component.inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_file_local_main_file;
    }

    @Override
    public void initView() {
        // Titles line up by index with the fragments below: all, documents, images, videos, music,
        // other.
        List<String> titles = Arrays.asList("全部", "文档", "图片", "视频", "音乐", "其他");
        // Cleared because initView runs again for each new view, and without this the pager would
        // receive duplicate tabs.
        fragments.clear();
        for (Fragment f : Arrays.asList(new AllFragment(), new DocFragment(), new PhotoFragment(),
                new VedioFragment(), new AudioFragment(), new OtherFragment())) {
            fragments.add(restored(f));
        }
        // The flag is set on every tab before the adapter is attached, so a tab that the pager
        // creates afterwards runs its first load against recent files.
        for (Fragment f : fragments) ((FileListFragment) f).setDataFlag(FLAG_DATA_RECENT);
        viewPager.setAdapter(new FileTabPagerAdapter(getChildFragmentManager(), titles, fragments));
        slidingTabLayout.setViewPager(viewPager);
        // Switching to a tab refreshes it, which reloads when its data is stale or not yet loaded
        // and otherwise only redraws.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((FileListFragment) fragments.get(position)).notifyToRefreshUi();
            }
        });
    }

    /** Drops deleted files from every tab. */
    public void notifyToDeleteFile(List<FileInfo> deleted) {
        // Each tab checks the same deleted paths against its own list, so a file disappears from
        // every tab that showed it.
        for (Fragment f : fragments) ((FileListFragment) f).notifyToDeleteFile(deleted);
    }

    /** Redraws the visible tab (e.g. after the selection changed). */
    public void notifyToRefreshUi() {
        // Skips the call when no pager is bound or no tabs exist yet; otherwise only the tab at
        // the current pager position is refreshed.
        if (viewPager != null && !fragments.isEmpty()) {
            ((FileListFragment) fragments.get(viewPager.getCurrentItem())).notifyToRefreshUi();
        }
    }
}
