/*
 * Hosts a ViewPager and tab strip with a single friends-circle page, built lazily when the
 * fragment becomes visible and has no tabs yet. onResume and onHiddenChanged both check the tab
 * count, so setup is skipped once tabs exist, whichever way visibility arrives.
 */
package com.briberio.im.activity.find;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.FragmentMainFindBinding;

import java.util.ArrayList;

/**
 * 03.主/发现
 */
public class MainFindNewFragment extends Fragment {

    FragmentMainFindBinding binding;
    /**
     * Tab titles, matched to pager pages by index; there must be at least as many titles as pages.
     */
    String[] titles = {"朋友圈"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainFindBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // A tab count of zero means setup has not happened yet, and the null check covers
            // calls made before onCreateView.
            if (this.binding != null && this.binding.tabLayout.getTabCount() == 0) {
                initBase();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (this.binding != null && this.binding.tabLayout.getTabCount() == 0) {
                initBase();
            }
        }
    }

    protected void initBase() {
        LoadingDialogUtil.show(getContext());
        // The pager is built after a 200 ms delay while the loading dialog is shown. If the
        // fragment is no longer added by then, only the dialog is closed.
        this.binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {LoadingDialogUtil.cancel(); return;}
                ArrayList<Fragment> fragments = new ArrayList<>();
                fragments.add(new FindCircleFragment());
                InnerPagerAdapter adapter = new InnerPagerAdapter(getChildFragmentManager(), fragments, titles);
                binding.recordViewPager.setAdapter(adapter);
                binding.tabLayout.setViewPager(binding.recordViewPager, titles);
                LoadingDialogUtil.cancel();
            }
        }, 200);
    }


    class InnerPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE makes the ViewPager treat every page as changed whenever the
            // adapter is notified.
            return POSITION_NONE;
        }
    }

}
