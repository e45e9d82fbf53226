/*
 * Switches between fragments in one container as a radio group changes. Each radio child maps by
 * index to the fragment at the same position in the list. The full constructors show the starting
 * tab at once and register the listener. A change of checked button adds the chosen fragment if
 * needed, shows it and hides the rest, updates the current tab, and then notifies an optional
 * extra listener.
 */
package com.briberio.im.basic;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class HomeTabAdapter implements RadioGroup.OnCheckedChangeListener {

    /**
     * 对应每个按钮的fragment集合
     */
    private List<Fragment> fragments;

    /**
     * 底部切换的RadioGroup
     */
    private RadioGroup rgs;

    /**
     * FragmentManager的管理器
     */
    private FragmentManager fragmentManager;

    /**
     * FrameLayout的id
     */
    private int fragmentContentId;

    /**
     * 当前的tab
     */
    private int currentTab;

    /**
     * 底部切换的额外监听器
     */
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    /**
     * 所属的activity
     */
    private FragmentActivity fragmentActivity;

    public static final int PRODUCTCATEGORY = 1;
    public static final int REGISTFINAL = 2;


    /**
     * Sets only the host and the container. Without fragments or a radio group, it never shows a
     * tab and never registers as a listener.
     */
    public HomeTabAdapter(FragmentActivity fragmentActivity, int fragmentContentId) {
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public HomeTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs, int currentTab) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        this.currentTab = currentTab;
        // 获取fragment的管理器
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        // 默认显示当前页
        if (!fragments.get(currentTab).isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragmentContentId, fragments.get(currentTab));
            ft.commit();
        } else {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.show(fragments.get(currentTab));
            ft.commit();
        }
        rgs.setOnCheckedChangeListener(this);
    }

    public HomeTabAdapter(BaseFragment fragment, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs, int currentTab) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentContentId = fragmentContentId;
        this.currentTab = currentTab;
        // Uses the parent fragment's child manager, so the tabs live inside that fragment rather
        // than the activity.
        this.fragmentManager = fragment.getChildFragmentManager();
        if (!fragments.get(currentTab).isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragmentContentId, fragments.get(currentTab));
            ft.commit();
        } else {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.show(fragments.get(currentTab));
            ft.commit();
        }
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < rgs.getChildCount(); i++) {
            // Matches the checked id against the radio group's direct children, so child i must
            // belong to fragment i. For example, checking the third child selects fragment 2.
            if (rgs.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = obtainFragmentTransaction(i);

                // A fragment that is already attached gets onResume called directly. Otherwise it
                // is queued for adding in this transaction.
                if (fragment.isAdded())
                    fragment.onResume();
                else
                    ft.add(fragmentContentId, fragment);
                showTab(i);
                // State-loss commits let a tab switch go through even after the host has saved its
                // state.
                ft.commitAllowingStateLoss();
                if (onRgsExtraCheckedChangedListener != null) {
                    onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId, i);
                }
            }
        }
    }

    /**
     * 显示tab
     */
    private void showTab(int idx) {
        // Each fragment gets its own transaction, committed at once. The target is shown, every
        // other one is hidden, and then the target index becomes the current tab.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = obtainFragmentTransaction(idx);

            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentTab = idx; // 更新目标tab为当前tab
    }

    /**
     * 获取新的FragmentTransaction
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        return fragmentManager.beginTransaction();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    public OnRgsExtraCheckedChangedListener getOnRgsExtraCheckedChangedListener() {
        return onRgsExtraCheckedChangedListener;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    /**
     * A class with an empty method rather than an interface, so a caller overrides only what it
     * needs, and the default is a no-op.
     */
    public static class OnRgsExtraCheckedChangedListener {
        public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {

        }
    }
}
