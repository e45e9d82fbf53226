/*
 * Group chat screen with three tabs, each holding a FriendsGroupFragment: created, managed and
 * joined groups. One selfGroups request fills all three. getData splits the response, hands each
 * list to its fragment, then ends every fragment's refresh. Data reloads from page 1 on each
 * resume and whenever a RefreshEvent is posted on the default EventBus, to which the activity is
 * subscribed between onCreate and onDestroy.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.briberio.im.activity.find.entity.GroupListEntity;
import com.briberio.im.activity.friends.fragment.FriendsGroupFragment;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendsGroupListActivity extends FriendMoreActivity {
    FriendsGroupFragment createFragment;
    FriendsGroupFragment managerFragment;
    FriendsGroupFragment addFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate calls getFragmentList, so the three fragment fields are set before
        // registration and before any getData callback uses them.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingDialogUtil.show(this);
        getData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getTitleText() {
        return "群聊";
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        createFragment = new FriendsGroupFragment();
        managerFragment = new FriendsGroupFragment();
        addFragment = new FriendsGroupFragment();
        fragments.add(createFragment);
        fragments.add(managerFragment);
        fragments.add(addFragment);
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"创建的群", "管理的群", "加入的群"};
    }

    /**
     * A RefreshEvent posted anywhere on the default bus reloads all three tabs from page 1.
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        getData(1);
    }

    private void getData(int index) {
        ArrayList list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("page", index + ""));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().selfGroups(list, new HttpObserver<GroupListEntity>() {

            @Override
            public void onNext(GroupListEntity groupListEntity) {
                // Each fragment gets its category's list straight from the response, with no null
                // check here.
                createFragment.updateList(groupListEntity.getOwnerGroups());
                managerFragment.updateList(groupListEntity.getManageGroups());
                addFragment.updateList(groupListEntity.getGroups());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after the response is handled, so each fragment's refresh indicator stops
                // after its list update.
                createFragment.refreshFinish();
                managerFragment.refreshFinish();
                addFragment.refreshFinish();
            }
        });
    }

    /**
     * Carries no data; only its type matters to the subscriber.
     */
    public static class RefreshEvent {

    }
}
