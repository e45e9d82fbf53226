/*
 * Serves a fixed list of fragments to a ViewPager, with each page's title read from a parallel
 * list, and lets callers reuse a tab fragment that the fragment manager already holds after
 * recreation.
 */
package cn.solvitia.file.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments, page i titled titles[i].
 */
public class FileTabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final ArrayList<Fragment> fragments;

    public FileTabPagerAdapter(FragmentManager fm, List<String> titles, ArrayList<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or the title lookup throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

    /** Returns the tab fragment already held by the fragment manager, or the given new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T restored(FragmentManager fm, T fresh) {
        for (Fragment f : fm.getFragments()) {
            // Matching is by exact runtime class, so the first held fragment of that class wins,
            // and two tabs of the same class would both receive it.
            if (f != null && f.getClass() == fresh.getClass()) return (T) f;
        }
        return fresh;
    }
}
