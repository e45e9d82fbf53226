/*
 * Drives a collapsible panel with two horizontal lists, managers and members, holding the entries
 * the server marks as selected for a group. init wires the views and adapters and must run before
 * setRole. setRole shows the root, stores the viewer's role and loads both lists, and every unfold
 * reloads them again. Each list ends with an add placeholder of type 1. Taps open a member's
 * detail or, when the role permits, GroupMemberSelectActivity to add someone, and long presses
 * offer replace or remove. A removal is sent to the server, and the row leaves its adapter only on
 * success.
 */
package com.briberio.im.activity.group.manager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupMemberRoleType;
import com.briberio.im.R;
import com.briberio.im.activity.group.GroupMemberSelectActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ItemSelectMemberBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.BottomOperation2Dialog;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class GroupChatManagerPresenter implements View.OnClickListener {

    private Context context;

    private LinearLayout root;
    private LinearLayout contentLayout;
    private RecyclerView managerRecycler;
    private RecyclerView memberRecycler;

    private MemberAdapter managerAdapter;
    private MemberAdapter memberAdapter;
    private ImageView unfoldImageView;

    /**
     * The first arrow tap flips this to false and unfolds, and the next tap folds again.
     */
    private boolean isFold = true;

    /**
     * Decides permissions: any role other than Normal may add to or edit the member list, and only
     * Owner may edit the manager list.
     */
    private TIMGroupMemberRoleType roleType;
    private String groupId;
    /**
     * Created once on the first long press and reused afterwards. Only its option listener is
     * replaced on each call.
     */
    private BottomOperation2Dialog operation2Dialog;

    public GroupChatManagerPresenter(String groupId) {
        this.groupId = groupId;
    }

    public void init(Context context, LinearLayout root) {
        this.context = context;
        this.root = root;
        contentLayout = root.findViewById(R.id.top_popup_layout);
        managerRecycler = root.findViewById(R.id.manager_recycler);
        memberRecycler = root.findViewById(R.id.member_recycler);
        managerRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        memberRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        unfoldImageView = root.findViewById(R.id.unfold_imageView);
        unfoldImageView.setOnClickListener(this);

        memberAdapter = new MemberAdapter();
        managerAdapter = new MemberAdapter();
        memberRecycler.setAdapter(memberAdapter);
        managerRecycler.setAdapter(managerAdapter);
        memberAdapter.setMOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ZZAdapter<?> adapter, View view, int position) {
                MemberEntity entity = (MemberEntity) adapter.getItem(position);
                // A real member (type 0) opens the detail screen using the id converted to Tencent
                // form. The trailing placeholder opens the add-member screen, but only when the
                // role is not Normal.
                if (entity.getType() == 0) {
                    GroupMemberDetailUtil.navToDetail(context, TIMConversationType.Group, groupId, Utils.getTencentUserId(entity.getUserId()));
                } else {
                    if (roleType != TIMGroupMemberRoleType.Normal) {
                        Intent intent = new Intent(context, GroupMemberSelectActivity.class);
                        intent.putExtra("type", GroupMemberSelectActivity.TYPE_MEMBER);
                        intent.putExtra("opType", GroupMemberSelectActivity.TYPE_ADD);
                        intent.putExtra("groupId", groupId);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(ZZAdapter<?> adapter, View view, int position) {
                if (roleType != TIMGroupMemberRoleType.Normal) {
                    MemberEntity entity = (MemberEntity) adapter.getItem(position);
                    // The trailing 0 marks the member list. Later steps use it to choose the
                    // adapter and the type extra.
                    showOperationDialog(position, entity, 0);
                }
            }
        });
        managerAdapter.setMOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ZZAdapter<?> adapter, View view, int position) {
                MemberEntity entity = (MemberEntity) adapter.getItem(position);
                if (entity.getType() == 0) {
                    GroupMemberDetailUtil.navToDetail(context, TIMConversationType.Group, groupId, Utils.getTencentUserId(entity.getUserId()));
                } else {
                    // Adding managers is limited to the Owner role, which is stricter than the
                    // rule for the member list.
                    if (roleType == TIMGroupMemberRoleType.Owner) {
                        Intent intent = new Intent(context, GroupMemberSelectActivity.class);
                        intent.putExtra("type", GroupMemberSelectActivity.TYPE_MANAGER);
                        intent.putExtra("opType", GroupMemberSelectActivity.TYPE_ADD);
                        intent.putExtra("groupId", groupId);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(ZZAdapter<?> adapter, View view, int position) {
                if (roleType == TIMGroupMemberRoleType.Owner) {
                    MemberEntity entity = (MemberEntity) adapter.getItem(position);
                    showOperationDialog(position, entity, 1);
                }
            }
        });
    }

    public void setRole(TIMGroupMemberRoleType r) {
        // The root becomes visible only here, so the panel stays hidden until the role is known.
        root.setVisibility(View.VISIBLE);
        this.roleType = r;
        refresh();
    }

    private void unfoldWindow() {
        contentLayout.setVisibility(View.VISIBLE);
        // The height animates from 0 to 180 dp over 300 ms by rewriting the layout params on each
        // frame. The view is made visible first so the growth can be seen.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, SizeUtils.dp2px(180));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            contentLayout.getLayoutParams().height = val;
            contentLayout.requestLayout();
        });
        valueAnimator.setDuration(300).start();
        unfoldImageView.setImageResource(R.mipmap.icon_chat_arrow_up);
        // Each unfold refetches both lists, so the panel shows current selections when it opens.
        getSelectMemberList();
    }

    private void foldWindow() {
        final ValueAnimator animator = ValueAnimator.ofInt(SizeUtils.dp2px(180), 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            contentLayout.getLayoutParams().height = val;
            contentLayout.requestLayout();
            // Visibility switches to GONE only when the height reaches 0, so the content stays on
            // screen while it shrinks.
            if (val == 0) {
                contentLayout.setVisibility(View.GONE);
            }
        });
        animator.setDuration(300).start();
        unfoldImageView.setImageResource(R.mipmap.icon_chat_arrow_down);
    }

    public void refresh() {
        getSelectMemberList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unfold_imageView:
                isFold = !isFold;
                if (isFold) {
                    foldWindow();
                } else {
                    unfoldWindow();
                }
                break;
        }
    }

    /**
     * One request returns both lists. Entries with isSelect 1 are kept, a new add placeholder is
     * appended to each list, and the result replaces the adapter's contents. Example: managers
     * with isSelect 1, 1 and 0 give two managers plus the placeholder.
     */
    private void getSelectMemberList() {
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        HttpMethods.getInstance().getGroupSelectMemberList(params, new HttpObserver<GroupMemberSelectEntity>() {
            @Override
            public void onNext(GroupMemberSelectEntity t) {
                List<MemberEntity> managerList = new ArrayList<>();
                for (MemberEntity entity : t.getManagerList()) {
                    if (entity.getIsSelect() == 1) {
                        managerList.add(entity);
                    }
                }
                managerList.add(getAddButton());
                managerAdapter.setList(managerList);

                List<MemberEntity> memberList = new ArrayList<>();
                for (MemberEntity entity : t.getMemberList()) {
                    if (entity.getIsSelect() == 1) {
                        memberList.add(entity);
                    }
                }
                memberList.add(getAddButton());
                memberAdapter.setList(memberList);
            }
        });
    }

    /**
     * The placeholder row has type 1 and no user data. MemberHolder draws it with the add icon and
     * an empty name.
     */
    private MemberEntity getAddButton() {
        MemberEntity entity = new MemberEntity();
        entity.setType(1);
        return entity;
    }

    /**
     * type is 0 for the member list and 1 for the manager list. It is forwarded as the type extra
     * for replace and selects the adapter for remove.
     */
    private void showOperationDialog(int position, MemberEntity entity, int type) {
        // The add placeholder (type 1) is neither replaced nor removed.
        if (entity.getType() != 0) {
            return;
        }
        if (operation2Dialog == null) {
            operation2Dialog = new BottomOperation2Dialog(context);
            List<String> stringList = new ArrayList<>();
            stringList.add("替换");
            stringList.add("移除");
            operation2Dialog.setOptions(stringList);
            operation2Dialog.setTextColor(Color.parseColor("#333333"));
        }
        // The listener is replaced on each call because it captures this row's position, entity
        // and list type.
        operation2Dialog.setOptionListener(option -> {
            if (option == 0) {
                Intent intent = new Intent(context, GroupMemberSelectActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("opType", GroupMemberSelectActivity.TYPE_REPLACE);
                intent.putExtra("groupId", groupId);
                // linkId carries the entry's id so the selection screen knows which entry to
                // replace.
                intent.putExtra("linkId", entity.getId());
                context.startActivity(intent);
            } else if (option == 1) {
                deleteMember(position, entity, type);
            }
        });
        operation2Dialog.show();
    }

    private void deleteMember(int position, MemberEntity entity, int type) {
        LoadingDialogUtil.show(context);
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        // A removal sends the fixed opType "3", with the entry's id as memberId.
        params.add(MultipartBodyUtil.toRequestBodyOfText("opType", "3"));
        params.add(MultipartBodyUtil.toRequestBodyOfText("memberId", entity.getId()));

        HttpMethods.getInstance().setGroupSelectMemberList(params, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity t) {
                // The row is removed from the adapter chosen by type only after the server
                // accepts, so a failed request leaves the list unchanged.
                if (type == 1) {
                    managerAdapter.remove(position);
                } else if (type == 0) {
                    memberAdapter.remove(position);
                }
            }
        });
    }

    /**************** 内部使用视图 *****************/
    class MemberHolder extends ZZViewHolder<MemberEntity> {

        ItemSelectMemberBinding binding;

        MemberHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            binding = ItemSelectMemberBinding.bind(itemView);
        }

        @Override
        public void updateView(int position, MemberEntity data) {
            // Type 0 rows show the member's name and network avatar. Type 1 rows clear the name
            // and show the add icon, because a recycled holder may still carry an earlier member's
            // text.
            if (data.getType() == 0) {
                binding.itemName.setText(data.getUserName());
                NetImageUtil.loadImage(binding.itemPhoto, data.getAvatar(), R.drawable.head_wdl);
            } else if (data.getType() == 1) {
                binding.itemName.setText("");
                binding.itemPhoto.setImageResource(R.mipmap.tianjiazhanghu);
            }
        }
    }

    /**
     * Both lists use this adapter with one layout and one holder, and rows differ only by their
     * MemberEntity type.
     */
    class MemberAdapter extends ZZAdapter<MemberEntity> {

        @Override
        protected ZZViewHolder<MemberEntity> getViewHolderByViewType(View itemView, int viewType) {
            return new MemberHolder(itemView);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_select_member;
        }
    }
}
