/*
 * Lets the user pick one member or one manager of a group and submits that choice, either as an
 * addition or as a replacement for an existing one. Each onResume shows a loading dialog and calls
 * onRefresh. onRefresh fetches both lists, keeps the one matching type, and in add mode keeps only
 * entries whose isSelect is 0. A tap stores the row position in selectedPosition, and the title
 * button passes that row to update, which posts it to setGroupSelectMemberList. Each row also asks
 * the Tencent IM SDK for the member's group role and shows it as a label when the answer arrives.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.group.manager.GroupMemberSelectEntity;
import com.briberio.im.activity.group.manager.MemberEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityGroupMemberBinding;
import com.briberio.im.databinding.ItemRankMemberBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 群管理 选择管理员功能
 * type 开始进入类型 0 需要显示所有群成员
 * 1 只显示管理员
 */
public class GroupMemberSelectActivity extends BaseActivity<ActivityGroupMemberBinding> implements OnItemClickListener, OnRefreshListener {


    /**
     * TYPE_MEMBER shows the member list; any other value shows the manager list, and only
     * TYPE_MANAGER gets a title.
     */
    int type;
    /**
     * Sent as text in the request; TYPE_ADD also filters out already-selected entries and
     * TYPE_REPLACE adds linkId.
     */
    int opType;
    String groupId;
    /**
     * Id of the entry being replaced; choosing the entry with this same id closes the screen
     * without a request.
     */
    String linkId;

    MemberAdapter memberAdapter;

    /**
     * TYPE_MANAGER and TYPE_ADD are both 1 but are compared against different fields, type and
     * opType.
     */
    public static final int TYPE_MANAGER = 1; // 管理员 类型

    public static final int TYPE_MEMBER = 0; //普通成员
    public static final int TYPE_ADD = 1;   //新增
    public static final int TYPE_REPLACE = 2; //替换

    /**
     * 选中的数据
     */
    int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so they are already set when onTitle is
        // consulted.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", TYPE_MEMBER);
        opType = intent.getIntExtra("opType", TYPE_ADD);
        groupId = intent.getStringExtra("groupId");
        linkId = intent.getStringExtra("linkId");

        super.onCreate(savedInstanceState);

        // Without a group id nothing can be loaded or posted, so the screen closes before its
        // layout is set.
        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_group_member);

        bindingView.layout.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        memberAdapter = new MemberAdapter();
        bindingView.layout.recyclerView.setAdapter(memberAdapter);

        memberAdapter.setMOnItemClickListener(this);

        // Only pull-to-refresh is used; the whole list comes back in one response.
        bindingView.layout.swipeRefresh.setEnableLoadMore(false);
        bindingView.layout.swipeRefresh.setOnRefreshListener(this);


        setTitleRightText("完成", Color.WHITE, 14);
        getTitleRightView().setOnClickListener(v -> update());
    }

    private void update() {
        // A value of -1 means no row has been tapped since the last refresh.
        if (selectedPosition == -1) {
            ZZToast.showInfo("请选择需要修改的成员");
            return;
        }
        // The stored position is resolved against the adapter's current list, which onRefresh
        // replaced when it reset the position.
        MemberEntity memberEntity = memberAdapter.getItem(selectedPosition);
        // For example, in replace mode with linkId "12", picking the entry with id "12" just
        // finishes.
        if (memberEntity.getId().equals(linkId)) {
            finish();
            return;
        }
        LoadingDialogUtil.show(this);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", String.valueOf(opType)));

        // Only a replacement names the entry it replaces.
        if (opType == TYPE_REPLACE) {
            parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        }
        // The request uses the entity's getId, while the row's role lookup uses getUserId.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("memberId", memberEntity.getId()));

        HttpMethods.getInstance().setGroupSelectMemberList(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }
        });
    }

    @Override
    protected String onTitle() {
        if (type == TYPE_MEMBER) {
            return "选择成员";
        } else if (type == TYPE_MANAGER) {
            return "选择管理员";
        } else {
            return "";
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen reloads the list, which also clears the selection.
        LoadingDialogUtil.show(this);
        onRefresh(bindingView.layout.swipeRefresh);
    }

    @Override
    public void onItemClick(ZZAdapter<?> adapter, View view, int position) {
        // Only the previously checked row and the new row are rebound, so their check boxes swap.
        int oldCheckedPos = selectedPosition;
        selectedPosition = position;
        adapter.notifyItemChanged(oldCheckedPos);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));


        HttpMethods.getInstance().getGroupSelectMemberList(parts, new HttpObserver<GroupMemberSelectEntity>() {
            @Override
            public void onNext(GroupMemberSelectEntity groupMemberSelectEntity) {
                // Positions from the old list no longer apply once it is replaced.
                selectedPosition = -1;
                //如果是普通成员
                if (type == TYPE_MEMBER) {
                    //如果是新增
                    if (opType == TYPE_ADD) {
                        List<MemberEntity> list = new ArrayList<>();
                        for (MemberEntity entity : groupMemberSelectEntity.getMemberList()) {
                            // In add mode entries with isSelect other than 0 are dropped; in
                            // replace mode the full list is shown.
                            if (entity.getIsSelect() == 0) {
                                list.add(entity);
                            }
                        }

                        memberAdapter.setList(list);
                    } else {
                        memberAdapter.setList(groupMemberSelectEntity.getMemberList());
                    }
                } else {  //如果是管理员
                    if (opType == TYPE_ADD) {
                        List<MemberEntity> list = new ArrayList<>();
                        for (MemberEntity entity : groupMemberSelectEntity.getManagerList()) {
                            if (entity.getIsSelect() == 0) {
                                list.add(entity);
                            }
                        }

                        memberAdapter.setList(list);
                    } else {
                        memberAdapter.setList(groupMemberSelectEntity.getManagerList());
                    }
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the pull-to-refresh animation once the request has completed.
                bindingView.layout.swipeRefresh.finishRefresh();
            }
        });

    }

    @Override
    public void onItemLongClick(ZZAdapter<?> adapter, View view, int position) {

    }

    class MemberAdapter extends ZZAdapter<MemberEntity> {
        @Override
        protected ZZViewHolder<MemberEntity> getViewHolderByViewType(View view, int viewType) {
            return new MemberHolder(view);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_rank_member;
        }

    }

    class MemberHolder extends ZZViewHolder<MemberEntity> {

        ItemRankMemberBinding binding;

        MemberHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            binding = ItemRankMemberBinding.bind(view);

        }

        @Override
        public void updateView(int position, MemberEntity data) {
            NetImageUtil.loadImage(binding.itemPhoto, data.getAvatar(), R.drawable.head_wdl);

            binding.itemName.setText(data.getUserName());
            // The Tencent id is stored in the label's tag so the async callback can tell whether
            // this row still shows the same user.
            final String tencentUserId = Utils.getTencentUserId(data.getUserId());
            binding.itemIdentity.setTag(tencentUserId);
            // The label is cleared first so a recycled row never shows the previous user's role
            // while the lookup runs.
            binding.itemIdentity.setText("");
            binding.itemIdentity.setBackground(null);
            List<String> list = new ArrayList<>();
            list.add(tencentUserId);
            // Issues one SDK lookup per bind, each for a single user.
            TIMGroupManager.getInstance().getGroupMembersInfo(Utils.getTencentGroupId(groupId), list, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                    // On error or an empty result, the role label stays blank.
                    if (timGroupMemberInfos == null || timGroupMemberInfos.size() == 0) return;
                    // Skips the result when the holder has been rebound to another user before the
                    // answer arrived.
                    if (!tencentUserId.equals(binding.itemIdentity.getTag())) return;
                    TIMGroupMemberInfo timGroupMemberInfo = timGroupMemberInfos.get(0);
                    // Only the Normal, Admin and Owner roles get a label; any other role leaves it
                    // blank.
                    switch (timGroupMemberInfo.getRole()) {
                        case Normal:
                            binding.itemIdentity.setText("成员");
                            binding.itemIdentity.setBackgroundResource(R.drawable.bg_corner_member);
                            break;
                        case Admin:
                            binding.itemIdentity.setText("管理员");
                            binding.itemIdentity.setBackgroundResource(R.drawable.bg_corner_manager);
                            break;
                        case Owner:
                            binding.itemIdentity.setText("群主");
                            binding.itemIdentity.setBackgroundResource(R.drawable.bg_corner_owner);
                            break;
                    }
                }
            });

            binding.updateCheck.setVisibility(View.VISIBLE);
            // Check state comes from selectedPosition alone, and a checked row shows its name in
            // grey.
            if (selectedPosition == position) {
                binding.updateCheck.setChecked(true);

                binding.itemName.setTextColor(Color.parseColor("#999999"));
            } else {
                binding.updateCheck.setChecked(false);

                binding.itemName.setTextColor(Color.parseColor("#333333"));
            }

        }
    }
}
