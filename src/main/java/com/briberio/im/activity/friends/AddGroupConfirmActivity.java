/*
 * Shows a group invitation and lets the user open the group chat or a manager's details. The
 * invitation comes from the "groupNewEntity" extra. If that extra is absent, it is looked up by
 * group id in the server's invite list. showEntity fills the header and builds the manager list
 * from a JSON string held by the entity. groupNewEntity is the shared state that onClick and
 * onItemClick read. It stays null until either source supplies it, so the enter button does
 * nothing until then.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupConfirmAdapter;
import com.briberio.im.activity.friends.entity.GroupNewEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityAddGroupConfirmBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZDate;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Shows a group invitation built from the "groupNewEntity" extra (or found by the "groupId" extra).
 * Tapping a manager opens that member's details, and the enter button opens the group chat.
 */
public class AddGroupConfirmActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    private GroupConfirmAdapter adapter;
    /**
     * Stays null while loadByGroupId is waiting for the server. The activity finishes if that
     * lookup finds no match.
     */
    private GroupNewEntity groupNewEntity;
    ActivityAddGroupConfirmBinding binding;
    @Override
    protected String onTitle() {
        return "群聊邀请";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_confirm);
        // Casts the base class's bindingView to this layout's binding type, so this must come
        // after setContentView.
        binding=(ActivityAddGroupConfirmBinding)bindingView;
        initView();
    }

    private void initView(){
        groupNewEntity = (GroupNewEntity) getIntent().getSerializableExtra("groupNewEntity");
        // Registered before the branch so the enter button is wired on both paths. onClick's null
        // check covers the gap before a lookup completes.
        binding.groupEnter.setOnClickListener(this);
        // Started from a friend-request row only the group id is known: the invitation is looked
        // up in the user's group notices.
        if (groupNewEntity == null) {
            loadByGroupId(getIntent().getStringExtra("groupId"));
            return;
        }
        showEntity();
    }

    private void loadByGroupId(String groupId) {
        // The invite list is fetched in full and scanned here. The first entry whose group id
        // matches becomes groupNewEntity.
        HttpMethods.getInstance().getInviteList(new HttpObserver<List<GroupNewEntity>>() {
            @Override
            public void onNext(List<GroupNewEntity> list) {
                for (GroupNewEntity entity : list) {
                    // Both ids pass through Utils.getServiceGroupId before equals. An id given in
                    // another form can then still match the same entry.
                    if (Utils.getServiceGroupId(entity.getGroupId()).equals(Utils.getServiceGroupId(groupId))) {
                        groupNewEntity = entity;
                        showEntity();
                        return;
                    }
                }
                // Reached when nothing matches, including an empty list, so the screen closes
                // instead of showing empty fields.
                finish();
            }
        });
    }

    private void showEntity() {
        NetImageUtil.loadImage(binding.groupAvatar,groupNewEntity.getGroupAvatar());
        binding.groupName.setText(groupNewEntity.getGroupName());
        // With a member count of 12 this shows "共12人". %d needs an integer-typed count.
        binding.groupCount.setText(String.format("共%d人",groupNewEntity.getMemberCount()));
        binding.groupDescribe.setText(String.format("本群聊创建于%s",
                ZZDate.getTime("yyyy年MM月dd日",groupNewEntity.getGroupCreateTime())));
        // The adapter, chat and member-detail calls all receive the Tencent form of the group id,
        // converted with Utils.getTencentGroupId.
        adapter=new GroupConfirmAdapter(Utils.getTencentGroupId(groupNewEntity.getGroupId()));
        binding.managerRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.managerRecycler.setAdapter(adapter);
        String gsonStr=groupNewEntity.getGroupManageList();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a List of
        // String-to-String maps. Each map is one manager, and onItemClick reads its "userId" key.
        Type type=new TypeToken<List<Map<String,String>>>(){}.getType();
        List<Map<String,String>> list=new Gson().fromJson(gsonStr,type);
        adapter.setList(list);
        // The click listener is attached only here, so item taps cannot happen before
        // groupNewEntity is set.
        adapter.setMOnItemClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (groupNewEntity == null) return;
        Intent intent=new Intent(this, ChatActivity.class);
        intent.putExtra("identify",Utils.getTencentGroupId(groupNewEntity.getGroupId()));
        intent.putExtra("name", groupNewEntity.getGroupName());
        intent.putExtra("photo", groupNewEntity.getGroupAvatar());
        // TIMConversationType.Group makes ChatActivity open the identify as a group conversation,
        // not a one-to-one chat.
        intent.putExtra("type",TIMConversationType.Group);
        Utils.startActivity(this, intent);
    }

    @Override
    public void onItemClick(ZZAdapter adapter, View view, int position) {
     // The items are the maps passed to setList in showEntity, which is why this unchecked cast
     // holds.
     Map<String,String> map= (Map<String, String>) adapter.getItem(position);
       GroupMemberDetailUtil.navToDetail(this,TIMConversationType.Group,
               Utils.getTencentGroupId(groupNewEntity.getGroupId()),
               Utils.getTencentUserId(map.get("userId")));
    }

    /**
     * Long presses on a manager row are ignored.
     */
    @Override
    public void onItemLongClick(ZZAdapter adapter, View view, int position) {

    }
}
