/*
 * Two-tab message center built on FriendMoreActivity, with FriendsNewFragment on page 0 and
 * GroupNewFragment on page 1, titled in the same order. The base class's edit actions are
 * forwarded to the fragment on the current page. The fragments report selection changes back
 * through OnChangeListener to the base class counters. Tab 1 gets a badge from group-related
 * unread counts in the intent, which is hidden once a page is selected.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.briberio.im.activity.find.entity.UnReadEntity;
import com.briberio.im.activity.friends.fragment.FriendsNewFragment;
import com.briberio.im.activity.friends.fragment.GroupNewFragment;
import com.briberio.im.activity.friends.fragment.OnChangeListener;
import com.briberio.im.activity.friends.fragment.OperationView;

import java.util.ArrayList;

public class MessageCenterActivity extends FriendMoreActivity implements OnChangeListener {

    FriendsNewFragment   friendsNewFragment;
    GroupNewFragment groupNewFragment;

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The order must match getTitles and getOperationView: index 0 is the friends fragment and
        // index 1 the group fragment. Keeping them in fields lets the edit actions reach them
        // later.
        ArrayList<Fragment> fragments = new ArrayList<>();
        friendsNewFragment = new FriendsNewFragment();
        fragments.add(friendsNewFragment);
        friendsNewFragment.setOnChangeListener(this);
        groupNewFragment = new GroupNewFragment();
        fragments.add(groupNewFragment);
        groupNewFragment.setOnChangeListener(this);
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"好友消息", "群聊消息"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRightText("编辑");
        UnReadEntity unReadEntity = (UnReadEntity) getIntent().getSerializableExtra("UnReadEntity");
        if(unReadEntity != null){
            // Only the four group counts feed the tab 1 badge; for example, 2 invitations plus 1
            // kick show 3.
            int chat = unReadEntity.getGroupDissolutionCount()+unReadEntity.getGroupInvitationCount()+unReadEntity.getGroupKickCount()+unReadEntity.getManagerApplyCount();
            if(chat > 0){
               slidingTabLayout.showMsg(1,chat);
            }
        }
    }


    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Any page change, including a switch back to page 0, hides the tab 1 badge.
        slidingTabLayout.hideMsg(1);
    }

    @Override
    protected void onDelete() {
        getOperationView().onDelete();
    }

    /**
     * Maps the current page index to its fragment through the OperationView interface the
     * fragments implement.
     */
    private OperationView getOperationView() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            return friendsNewFragment;
        } else if (currentItem == 1) {
            return groupNewFragment;
        }
        return null;
    }

    @Override
    protected void selectAll(boolean selectAll) {
        if (selectAll) {
            getOperationView().onSelectAll();
        } else {
            getOperationView().onUnSelectAll();
        }
    }

    @Override
    protected void cancelSelect() {
        getOperationView().onCancelSelect();
    }

    @Override
    protected void showSelect() {
        getOperationView().onShowSelect();
    }

    /**
     * The fragments call back here, and the selected count and all-selected state are passed to
     * the base class.
     */
    @Override
    public void onSelectChange(int select) {
        selectNumberChange(select);
    }

    @Override
    public void onSelectAll(boolean selectAll) {
        selectAllChange(selectAll);
    }

    @Override
    protected String getTitleText() {
        return "消息中心";
    }
}
