/*
 * Blacklist screen with two tabs on top of FriendMoreActivity's pager. Tab 0 lists people the user
 * deleted; tab 1 lists people who deleted the user. Both tabs are FriendsBlackFragment instances,
 * told apart by a "type" argument. The base class's edit actions go to the visible tab through
 * OperationView. The fragments report selection changes back through OnChangeListener, which
 * refreshes the base class's counters. An unread friend-delete count from the intent appears as a
 * badge on tab 1 until any page is selected.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.briberio.im.activity.find.entity.UnReadEntity;
import com.briberio.im.activity.friends.fragment.FriendsBlackFragment;
import com.briberio.im.activity.friends.fragment.OnChangeListener;
import com.briberio.im.activity.friends.fragment.OperationView;

import java.util.ArrayList;

/**
 * 黑名单
 */
public class BlackActivity extends FriendMoreActivity implements OnChangeListener {

    /**
     * Kept as fields so getOperationView can route edit actions to the fragment that matches the
     * pager's current index.
     */
    private FriendsBlackFragment deleteOther,otherDelete;
    @Override
    protected ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>() ;
        Bundle bundle=new Bundle();
        // The "type" argument is what makes two instances of the same fragment class show
        // different lists.
        bundle.putInt("type",FriendsBlackFragment.TYPE_DELETE_OTHER);
        deleteOther=new FriendsBlackFragment();
        deleteOther.setArguments(bundle);
        deleteOther.setOnChangeListener(this);
        fragmentList.add(deleteOther);

        Bundle bundle2=new Bundle();
        bundle2.putInt("type",FriendsBlackFragment.TYPE_OTHER_DELETE);
        otherDelete=new FriendsBlackFragment();
        otherDelete.setArguments(bundle2);
        otherDelete.setOnChangeListener(this);
        fragmentList.add(otherDelete);
        // The list order, deleteOther then otherDelete, must match getTitles and the indices in
        // getOperationView.
        return fragmentList ;
    }

    @Override
    protected String[] getTitles() {
        // Index 0 titles the deleteOther tab and index 1 the otherDelete tab.
        return new String[]{"已删除","被删除"} ;
    }

    @Override
    protected String getTitleText() {
        return "黑名单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRightText("编辑");
        UnReadEntity unReadEntity= (UnReadEntity) getIntent().getSerializableExtra("UnReadEntity");
        // The badge appears only when the extra is present and the count is positive. A count of 3
        // puts 3 on tab 1; 0 adds nothing.
        if (unReadEntity!=null){
            int friendDeleteNum=unReadEntity.getFriendDeleteCount();
            if (friendDeleteNum>0){
                slidingTabLayout.showMsg(1,friendDeleteNum);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Any page change, including moving to tab 0, clears the tab 1 badge.
        slidingTabLayout.hideMsg(1);
    }

    private OperationView getOperationView(){
        // The pager index is mapped to a fragment in the same order that getFragmentList added
        // them.
        int type=viewPager.getCurrentItem();
        if (type==0){
            return deleteOther;
        }else if (type==1){
            return otherDelete;
        }
        return null;
    }

    @Override
    protected void onDelete() {
        getOperationView().onDelete();
    }

    @Override
    protected void selectAll(boolean is) {
        // true selects every row in the current tab; false clears the selection.
        if (is){
            getOperationView().onSelectAll();
        }else {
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


    /**当选中数量变化时，刷新ui*/
    @Override
    public void onSelectChange(int selectNumber) {
        selectNumberChange(selectNumber);
    }

    /**当是否全选变换时，刷新ui*/
    @Override
    public void onSelectAll(boolean isSelectAll) {
        selectAllChange(isSelectAll);
    }
}
