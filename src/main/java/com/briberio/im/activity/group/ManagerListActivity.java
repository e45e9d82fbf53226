/*
 * Shows a group's managers, read from MemberManager, and lets the user add or remove them.
 * Additions come from GroupAddManagerActivity. Removals are made either from a row's swipe menu or
 * in edit mode with multi-select. Every change is a managerManage request with opType "1" to add
 * or "0" to remove. After each success the matching Realm GroupMemberInfo gets its manager field
 * set, and the list is reloaded. Bulk additions and bulk removals send one member per request,
 * taking the next one from the front of managerList or selectList only after the previous
 * callback. The Realm instance lives from field initialisation until onDestroy.
 */
package com.briberio.im.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupAdministratorsAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ActivityManagerListBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.CommItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ManagerListActivity extends BaseActivity<ActivityManagerListBinding> implements View.OnClickListener, GroupAdministratorsAdapter.OnSelectChangeListener {

    private String identify = "";
    private String title = "";
    private GroupAdministratorsAdapter adapter;
    /**
     * In edit mode swipe menus are not created, the title button deletes the selected rows, and
     * back leaves the mode instead of closing the screen.
     */
    private boolean isSelect;//是否为编辑模式
    /**
     * Queue of members to remove. cancelManager() takes one from the front per request.
     */
    private List<GroupMemberInfo> selectList;
    /**
     * Opened with the activity and closed in onDestroy. Network callbacks check isClosed before
     * writing, because they can arrive after the close.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Queue of picked ids that are waiting to become managers. It is consumed from the front by
     * managerManage().
     */
    private List<String> managerList;//待设置为管理员的list

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_manager_list);
        initBaseView();
        getData();//管理员列表

    }

    private void initBaseView() {
        identify = getIntent().getStringExtra("identify");
        bindingView.managerRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        bindingView.managerRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        bindingView.managerRecyclerView.setLongPressDragEnabled(false);
        bindingView.managerRecyclerView.setNestedScrollingEnabled(false);
        bindingView.managerRecyclerView.setFocusableInTouchMode(false);
        bindingView.managerRecyclerView.setFocusable(false);


        adapter = new GroupAdministratorsAdapter();
        bindingView.managerRecyclerView.setLayoutManager(new LinearLayoutManager(ManagerListActivity.this, RecyclerView.VERTICAL, false));
        bindingView.managerRecyclerView.setAdapter(adapter);
        bindingView.managerRecyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line), 1));
        setTitleRightText("编辑", -1, 15);
        getTitleRightView().setOnClickListener(this);
        adapter.setOnSelectChangeListener(this);
    }

    private void getData() {
        // The list comes from local data, not from the server, so each caller writes the Realm
        // change before reloading.
        List<GroupMemberInfo> list = MemberManager.getGroupManagerList(identify);
        adapter.setList(list);
    }

    @Override
    protected void goBack() {
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and only closes the screen when not editing.
        if (isSelect) {
            isSelect = false;
            setTitleRightText("编辑", -1, 15);
            adapter.setSelect(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The caller and every listed manager are passed as "removeId" so the picker leaves them out.
     * The picked ids come back under request 201.
     */
    @Override
    public void onAdd() {
        Intent intent = new Intent(this, GroupAddManagerActivity.class);
        intent.putExtra("identify", identify);
        List<String> removeIds = new ArrayList<>();
        removeIds.add(UserManager.getIdentify());
        if (!adapter.isEmpty()) {
            for (GroupMemberInfo info : adapter.getList()) {
                removeIds.add(info.getIdentify());
            }
        }
        intent.putExtra("removeId", Utils.listToStringAll(removeIds));
        startActivityForResult(intent, 201);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_right) {
            // In edit mode with at least one row selected, the tap starts the removal chain and
            // keeps edit mode until the chain ends. With nothing selected, or outside edit mode,
            // it only toggles the mode. Example: entering edit mode and tapping again with no
            // selection leaves edit mode.
            if (isSelect) {//选择了待删除的现在管理员的list
                selectList = adapter.getSelectList();
                if (!selectList.isEmpty()) {
                    LoadingDialogUtil.show(this, "正在删除");
                    cancelManager();
                    return;
                }
            }
            isSelect = !isSelect;
            if (isSelect) {
                setTitleRightText("删除", Color.parseColor("#AEDCDA"), 15);
            } else {
                setTitleRightText("编辑", Color.WHITE, 15);
            }
            adapter.setSelect(isSelect);
        }
    }

    /**
     * 取消管理员的删除管理员操作
     */
    private void cancelManager() {
        // End of the chain. Once the queue is empty it reports success, leaves edit mode and
        // reloads the list.
        if (selectList.isEmpty()) {
            LoadingDialogUtil.cancel();
            ZZToast.showOk("删除成功");
            isSelect = false;
            setTitleRightText("编辑", Color.WHITE, 15);
            adapter.setSelect(false);
            getData();//管理员列表
            return;
        }
        // This local variable hides the field. Inside the chain, identify is the member, and
        // this.identify or ManagerListActivity.this.identify is the group.
        String identify = selectList.get(0).getIdentify();
        selectList.remove(0);
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(this.identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));
        // The member is taken off the queue before the request is sent, so the same member is
        // never sent twice.
        HttpMethods.getInstance().managerManage(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity value) {
                // Skips the local write if the activity was destroyed while the request was in
                // flight.
                if (realm.isClosed()) return;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        GroupMemberInfo info = realm.where(GroupMemberInfo.class).equalTo("groupId", ManagerListActivity.this.identify).equalTo("identify", identify).findFirst();
                        if (info != null) {
                            info.setManager(0);
                        }
                    }
                });
            }

            @Override
            public void onComplete() {
                // The next removal starts from onComplete, so members are sent strictly one after
                // another.
                cancelManager();
            }
        });
    }

    //界面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 201:
                String str = intent.getStringExtra("result_str");
                // result_str holds the picked ids in the joined form produced by
                // Utils.listToStringAll.
                managerList = Utils.strToList(str);
                LoadingDialogUtil.show(this, "正在添加");
                managerManage();
                break;
        }
    }

    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, i) -> {
        // No menu is built in edit mode or for adapter positions 0 and the last one. This matches
        // the click handler, which reads adapter.getItem(position - 1).
        if (isSelect || i == 0 || i == adapter.getItemCount() - 1) {
            return;
        }
        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如80;
        // 3. WRAP_CONTENT，自身高度，不推荐;
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setTextColor(Color.WHITE)
                .setBackgroundColor(Color.RED) // 背景。
                .setWidth(SizeUtils.dp2px(98))
                .setTextSize(15)
                .setText("取消管理员") // 文字。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度
        rightMenu.addMenuItem(deleteItem);
    };

    private OnItemMenuClickListener mItemMenuClickListener = (menuBridge, position) -> {
        menuBridge.closeMenu();
        // Subtracts one because the first adapter position has no member, as the menu creator
        // shows.
        GroupMemberInfo info = adapter.getItem(position - 1);
        String identify = info.getIdentify();//群成员id唯一标识
        managerManage(identify);//取消管理员
    };

    private void managerManage() {
        // End of the chain. With nothing left, or nothing picked, it reports success and reloads.
        if (managerList == null || managerList.isEmpty()) {
            LoadingDialogUtil.cancel();
            ZZToast.showOk("已设置为管理员");
            getData();//管理员列表
            return;
        }
        List<MultipartBody.Part> list = new ArrayList<>();
        // groupId is read here, before the local identify below hides the field, so it still uses
        // the group id.
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        String identify = managerList.get(0);
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "1"));
        HttpMethods.getInstance().managerManage(list, new HttpObserver<StrEntity>() {
            @Override
            public void onError(Throwable e) {
                // A failure ends the chain. The ids still in managerList are not sent, and the
                // list reloads to show what was applied. Example: if the second of three ids
                // fails, only the first becomes a manager.
                super.onError(e);
                LoadingDialogUtil.cancel();
                getData();//管理员列表
            }

            @Override
            public void onNext(StrEntity value) {
                if (realm.isClosed()) return;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        GroupMemberInfo info = realm.where(GroupMemberInfo.class).equalTo("groupId", ManagerListActivity.this.identify).equalTo("identify", identify).findFirst();
                        if (info != null) {
                            info.setManager(1);
                        }
                    }
                });
                // The head is removed only after success, then the next call handles the new head.
                managerList.remove(0);
                managerManage();//递归设置下一个
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Removes a single manager from the swipe menu. The server's message is shown, manager is set
     * to 0 in Realm, and the list reloads.
     */
    private void managerManage(String identify) {
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(this.identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().managerManage(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity value) {
                ZZToast.showOk(value.getMsg());
                if (realm.isClosed()) return;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        GroupMemberInfo info = realm.where(GroupMemberInfo.class).equalTo("groupId", ManagerListActivity.this.identify).equalTo("identify", identify).findFirst();
                        info.setManager(0);
                        getData();//管理员列表
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onChange(boolean pickSelf) {
        setTitleRightText("删除", pickSelf ? Color.WHITE : Color.parseColor("#AEDCDA"), 15);
    }

}
