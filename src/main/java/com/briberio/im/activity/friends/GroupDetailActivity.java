/*
 * Shows a group chat's detail screen, loads the group from the server, and lets the user rename
 * it, change its avatar, toggle pin and mute, clear history, add or remove members, or quit.
 * initBaseData fetches the group, and initAdapter stores the result in detailEntity and rebuilds
 * the views; until that first load succeeds, onClick only retries the load. Child screens started
 * for a result return a "result_str" extra, which onActivityResult routes to upload, modifyMyInfo
 * or addOrDelMember. The top and quiet strings hold the pin and mute flags, and onDestroy
 * broadcasts them over EventBus when they changed; quitting, or finding the group dissolved, posts
 * delete events and finishes.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.briberio.im.R;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.mine.ChangePhotoActivity;
import com.briberio.im.activity.mine.MineTagActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.UpImageEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.ChatSearchActivity;
import com.briberio.im.activity.news.GroupNewsListActivity;
import com.briberio.im.activity.news.StartGroupActivity;
import com.briberio.im.activity.news.adapter.GroupMemberAdapter;
import com.briberio.im.activity.news.entity.GroupDetailEntity;
import com.briberio.im.activity.news.entity.GroupMemberEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityGroupDetailBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogClearChat;
import com.briberio.im.view.DialogStr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupDetailBinding binding;
    /**
     * Server snapshot of the group: null until the first successful groupDetail response, so
     * handlers either return or re-request while it is null.
     */
    private GroupDetailEntity detailEntity;
    /**
     * Items shown in the member grid: at most nine real members, plus one or two marker entries
     * appended by initAdapter.
     */
    private List<GroupMemberEntity> dataList = new ArrayList<>();
    private GroupMemberAdapter adapter;
    /**
     * Group identifier still carrying its prefix, read from the "identify" extra in onCreate;
     * every server request strips the prefix first.
     */
    private String identify = "";
    /**
     * Opened when the activity object is constructed and closed in onDestroy; showDialog passes it
     * to UserManager.clearMsg.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Set when a screen that can change membership is launched, so onResume reloads the group;
     * nothing sets it back to false, so once set, every later resume reloads.
     */
    private boolean onRefresh = false;
    /**
     * Pin and mute flags, "1" for on and "0" for off; filled from detailEntity and changed locally
     * only after the server accepts a change.
     */
    private String top = "0", quiet = "0";
    private Drawable drawableTrue;
    private Drawable drawableFalse;
    /**
     * Becomes true after any accepted pin or mute change, so onDestroy knows to broadcast the
     * final state.
     */
    private boolean refreshState = false;
    private DialogStr dialogStr;
    private DialogClearChat dialogClearChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        binding = (ActivityGroupDetailBinding) bindingView;

        identify = getIntent().getStringExtra("identify");
        // Posts main_group_news with this group's id before anything is loaded.
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
        initBaseView();
        // The loading dialog shown here is cancelled in initBaseData's onNext once the details
        // arrive.
        LoadingDialogUtil.show(this);
        initBaseData();
    }

    @Override
    protected void onErrorRefresh() {

    }

    private void initBaseView() {
        // The same two icons are shared by both switches; showSwitchStates picks one per flag.
        drawableTrue = this.getResources().getDrawable(R.drawable.button_on);
        drawableFalse = this.getResources().getDrawable(R.drawable.button_off);
        binding.chatMember.setOnClickListener(this);
        binding.chatName.setOnClickListener(this);
        binding.chatGroupName.setOnClickListener(this);
        binding.chatBrief.setOnClickListener(this);
        binding.chatSearch.setOnClickListener(this);
        binding.chatTop.setOnClickListener(this);
        binding.chatDisturb.setOnClickListener(this);
        binding.chatClear.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        binding.chatManager.setOnClickListener(this);
        binding.chatNews.setOnClickListener(this);
        binding.groupLinearPhoto.setOnClickListener(this);
    }

    //切换置顶和免打扰开关的显示
    private void showSwitchStates() {
        // Any value other than "1", including an unexpected one, shows the off icon.
        binding.chatTop.setImageDrawable(top.equals("1") ? drawableTrue : drawableFalse);
        binding.chatDisturb.setImageDrawable(quiet.equals("1") ? drawableTrue : drawableFalse);
    }

    @Override
    public void onClick(View v) {
        // Every branch below reads detailEntity, so a tap before the group has loaded triggers a
        // fresh load and does nothing else.
        if (detailEntity == null) {
            initBaseData();
            return;
        }
        // Cases ending in return start their own screen, mostly for a result; cases ending in
        // break reach Utils.startActivity at the bottom with whatever intent holds.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.chat_name:
                // 我在本群的昵称
                if (Utils.isFastClick()) {
                    return;
                }
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("hint", "请输入昵称(10字以内)");
                intent.putExtra("title", "我在本群的昵称");
                intent.putExtra("rightText", "保存");
                intent.putExtra("content", detailEntity.getSelfName());
                intent.putExtra("rightColor", 0);
                intent.putExtra("maxEms", 10);
                // Request 201: the returned nickname is sent by onActivityResult through
                // modifyMyInfo as the new self name.
                startActivityForResult(intent, 201);
                return;
            case R.id.chat_group_name:
                // 群聊名称
                if (Utils.isFastClick()) {
                    return;
                }

                // Only manager level 2 may rename the group; for levels 0 and 1 the tap does
                // nothing.
                if (detailEntity.getManager() == 2) {
                    intent = new Intent(this, ChangeNameActivity.class);
                    intent.putExtra("hint", "请输入群聊名称(10字以内)");
                    intent.putExtra("title", "修改群昵称");
                    intent.putExtra("rightText", "保存");
                    intent.putExtra("content", detailEntity.getGroupName());
                    intent.putExtra("rightColor", 0);
                    intent.putExtra("maxEms", 10);
                    startActivityForResult(intent, 202);
                }
                return;
            case R.id.chat_brief:
                // 群二维码
                intent = new Intent(this, MineTagActivity.class);
                intent.putExtra("title", "群二维码");
                intent.putExtra("id", detailEntity.getGroupId()); //群二维码id
                intent.putExtra("type", 1); //1 群二维码
                intent.putExtra("group_name", detailEntity.getGroupName());
                intent.putExtra("group_icon", detailEntity.getAvatar());
                break;
            case R.id.chat_search:
                // 查找聊天记录
                if (Utils.isFastClick()) {
                    return;
                }
                intent = new Intent(this, ChatSearchActivity.class);
                intent.putExtra("isGroup", true);
                intent.putExtra("identify", identify);
                // Request 1001: if ChatSearchActivity returns RESULT_OK, onActivityResult finishes
                // this screen too.
                startActivityForResult(intent, 1001);

                return;
            case R.id.chat_top:
                // 置顶聊天
                switch (top) {
                    case "0":
                        friendsSet("1", quiet);
                        break;
                    case "1":
                        friendsSet("0", quiet);
                }

                break;
            case R.id.chat_disturb:
                // 消息免打扰
                switch (quiet) {
                    case "0":
                        friendsSet(top, "1");
                        break;
                    case "1":
                        friendsSet(top, "0");
                }

                break;
            case R.id.chat_clear:
                //清空聊天记录
                showDialog();
                break;
            case R.id.sure:
                // 退出群聊
                showStrDialog();
                break;
            case R.id.chat_manager:
                // 群管理
                intent = new Intent(this, GroupManagerActivity.class);
                intent.putExtra("manager", detailEntity.getManager());
                intent.putExtra("identify", identify);
                intent.putExtra("topChat", detailEntity.getTopChat());
                intent.putExtra("quiet", detailEntity.getQuiet());
                break;
            case R.id.chat_news:
                // 群通知
                intent = new Intent(this, GroupNewsListActivity.class);
                intent.putExtra("groupId", identify);
                intent.putExtra("manager", detailEntity.getManager());
                break;
            case R.id.group_linear_photo:
                // 修改群头像
                if (detailEntity.getManager() != 2) {
                    return;
                }
                intent = new Intent(this, ChangePhotoActivity.class);
                intent.putExtra("photoUrl", detailEntity.getAvatar());
                intent.putExtra("title", "群头像");
                // Request 188 returns a local image path, which onActivityResult previews and then
                // uploads.
                startActivityForResult(intent, 188);
                return;
            case R.id.chat_member:
                // 群成员
                intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("managerId", detailEntity.getManager());
                intent.putExtra("titleName", detailEntity.getGroupName());
                intent.putExtra("identify", identify);
                // The member list can change membership, so onResume reloads the details on
                // return.
                onRefresh = true;
                break;
        }

        Utils.startActivity(this, intent);
    }

    //删除会话
    private void showDialog() {
        dialogClearChat = new DialogClearChat(this, new DialogClearChat.OnClickListener() {
            @Override
            public void onClick() {
                // The reference is cleared on confirm, so the next tap builds a new dialog.
                dialogClearChat = null;
                //删除会话
                boolean b = TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, identify);
                if (b) {
                    EventBus.getDefault().post(new MessageCancelEvent("clear_conversation", identify));
                    if (UserManager.clearMsg(realm, identify)) {
                        ZZToast.showInfo("清除成功");
                    }
                }
            }
        });

        dialogClearChat.show();
    }


    //确认退出群聊
    private void showStrDialog() {

        // Built lazily and reused while open; the confirm callback nulls it, so a later tap
        // creates a fresh one.
        if (dialogStr == null) {
            dialogStr = new DialogStr(this, new DialogStr.OnClickListener() {
                @Override
                public void onClick(int i) {
                    dialogStr = null;
                    quitGroup();
                }
            });
        }

        String content = "确认退出吗？";
        int manager = detailEntity.getManager();
        // Levels 0 and 1 keep the default prompt; level 2, the same level that may rename the
        // group, is warned that leaving dissolves the group.
        switch (manager) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                content = "退出将解散群聊，确认退出吗?";
                break;
        }
        dialogStr.show("提示", content, "确认", 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        String dataStr = null;

        switch (requestCode) {
            case 188:
                //保存头像
                dataStr = data.getStringExtra("result_str");
                // Shows the picked local file at once; the server copy replaces it after upload
                // and modifyMyInfo succeed.
                Glide.with(this).load(Utils.getStringValue(dataStr)).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.head_wdl).error(R.drawable.head_wdl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.chatGroupPhoto);
                upload(dataStr);
                break;
            case 201:
                //我在本群的昵称
                dataStr = data.getStringExtra("result_str");
                LoadingDialogUtil.show(this);
                // Keeps the current group name and avatar so that only the self name changes,
                // because modifyMyInfo always sends all three fields.
                modifyMyInfo(detailEntity.getGroupName(), dataStr, detailEntity.getAvatar());
                break;
            case 202:
                //群昵称
                dataStr = data.getStringExtra("result_str");
                LoadingDialogUtil.show(this);
                // Mirror of request 201: only the group name changes, and the self name and avatar
                // are resent unchanged.
                modifyMyInfo(dataStr, detailEntity.getSelfName(), detailEntity.getAvatar());
                break;
            case 206:
                dataStr = data.getStringExtra("result_str");
                LogUtils.e("DKLVDS", "===dataStr====" + dataStr);
                // Request 206 comes from StartGroupActivity with the chosen members; opType "1" is
                // sent along with them.
                addOrDelMember(dataStr, "1", null);
                break;
            case 1001:
                finish();
                break;
        }
    }

    //添加群成员
    private void addOrDelMember(String people, String op, final GroupMemberEntity entity) {

        List<MultipartBody.Part> parts = new ArrayList<>();
        // String.replace removes every occurrence of the prefix, so each prefixed user id in the
        // member string is reduced to its bare id.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("memberArr", people.replace("xd_user_test_customer_pro_v2_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", op));
        HttpMethods.getInstance().addOrDelMember(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity entity) {
                //刷新列表
                if (detailEntity.getManager() > 0) {
                    initBaseData();
                }
                ZZToast.showOk(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //状态保存
    private void friendsSet(final String top, final String quiet) {
        // The parameters shadow the top and quiet fields; onNext copies them into the fields
        // through GroupDetailActivity.this.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("topChat", top)); //置顶
        parts.add(MultipartBodyUtil.toRequestBodyOfText("quiet", quiet)); //免打扰
        // Cancelled in both onNext and onError, so the dialog does not stay up after either
        // result.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().topOrQuiet(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                // Store the new flags only now that the server has accepted them, then redraw both
                // switches.
                GroupDetailActivity.this.top = top;
                GroupDetailActivity.this.quiet = quiet;
                //切换状态
                showSwitchStates();
                refreshState = true;
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //上传图片
    private void upload(String imagePath) {
        // Set to false for the whole upload-then-modify chain; it is set back to true in upload's
        // onError or in modifyMyInfo's onNext or onError.
        setDestroy(false);
        LoadingDialogUtil.show(this);
        final List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(imagePath);
        // The image is sent as a multipart file part named "file", with type "avatar".
        parts.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "avatar"));

        HttpMethods.getInstance().upload(parts, new Observer<UpImageEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpImageEntity entity) {
                //修改群头像
                detailEntity.setAvatar(entity.getImagePath());
                modifyMyInfo(detailEntity.getGroupName(), detailEntity.getSelfName(), entity.getImagePath());
            }

            @Override
            public void onError(Throwable e) {
                setDestroy(true);
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //修改我的信息
    private void modifyMyInfo(final String groupName, final String selfName, final String avatar) {
        // Guards request 201, 202 and upload callbacks that might arrive before the group has
        // loaded.
        if (detailEntity == null) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupName", groupName)); //群昵称
        parts.add(MultipartBodyUtil.toRequestBodyOfText("selfName", selfName)); //我在群里面的昵称
        parts.add(MultipartBodyUtil.toRequestBodyOfText("avatar", avatar)); //群头像
        HttpMethods.getInstance().modifyMyInfo(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                setDestroy(true);
                ZZToast.showOk(entity.getMsg());
                // Compared before detailEntity is overwritten. For example, if the self name
                // changes from "A" to "B", isGroup is true and the user's own entry in the grid is
                // renamed below.
                boolean isGroup = !detailEntity.getSelfName().equalsIgnoreCase(selfName);
                detailEntity.setGroupName(groupName);
                detailEntity.setSelfName(selfName);
                binding.chatGroupName.setText(detailEntity.getGroupName());
                binding.chatName.setText(detailEntity.getSelfName());
                detailEntity.setAvatar(avatar);
                // Reloads the avatar on every success, since any of the three fields may be the
                // one that changed.
                NetImageUtil.loadRoundAvatar(binding.chatGroupPhoto, Utils.getStringValue(detailEntity.getAvatar()));
                if (isGroup) {
                    // Finds the current user's entry by user id, renames it, refreshes the grid
                    // and returns early, skipping the trailing cancel.
                    for (GroupMemberEntity memberEntity : adapter.dataList) {
                        if (memberEntity.getUserId().equalsIgnoreCase(UserManager.getInstance().getUserId())) {
                            memberEntity.setUserName(detailEntity.getSelfName());
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                //就只是群名称改变，不刷新列表
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onError(Throwable e) {
                setDestroy(true);
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //退出群聊
    private void quitGroup() {
        // Quitting needs a loaded group, so a confirm before the first load does nothing.
        if (detailEntity == null) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().quitGroup(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                //发送消息到Main界面
                EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, identify);
                // Also closes the open ChatActivity so the user is not returned to the chat of a
                // group they left.
                ActivityUtils.finishActivity(ChatActivity.class);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //初始化数据
    private void initBaseData() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The same stripped group id format is used by every request in this class.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        HttpMethods.getInstance().groupDetail(parts, new Observer<GroupDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroupDetailEntity entity) {
                // Replacing the snapshot discards local edits; initAdapter then redraws everything
                // from it, including top and quiet.
                detailEntity = entity;
                LoadingDialogUtil.cancel();
                initAdapter();
            }

            @Override
            public void onError(Throwable e) {
                // A server message containing this text means the group is gone: the same delete
                // events as in quitGroup are posted and the screen closes, but the error is still
                // logged and shown.
                if (e.getMessage() != null && e.getMessage().contains("该群不存在或已被解散")) {
                    EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                    EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                    finish();
                }
                LogUtils.e("retrofitBack", "==initBaseData=" + e.getMessage());
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //初始化adapter
    private void initAdapter() {

        // The response can arrive after the screen has been destroyed, and then no view is
        // touched.
        if (isDestroyed()) {
            return;
        }

        if (detailEntity == null) {
            return;
        }

        dataList.clear();
        // Keeps only the first nine members, whatever the size of the full list.
        for (GroupMemberEntity entity : detailEntity.getMembers()) {
            if (dataList.size() < 9) {
                dataList.add(entity);
            }
        }
        adapter = new GroupMemberAdapter(this, dataList, identify);
        binding.chatGroupName.setText(detailEntity.getGroupName());
        binding.chatName.setText(detailEntity.getSelfName());
        top = detailEntity.getTopChat();
        quiet = detailEntity.getQuiet();
        showSwitchStates();
        if (detailEntity.getGroupGg() != null) {
            binding.grouGg.setText(detailEntity.getGroupGg().getTitle());
        }
        //群管理
        switch (detailEntity.getManager()) {
            case 0:
                binding.chatManager.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                binding.chatManager.setVisibility(View.VISIBLE);
                break;
        }
        // A marker entry with manager -1 and userId "-1" is always appended after the real
        // members.
        GroupMemberEntity memberEntity = new GroupMemberEntity();
        memberEntity.setManager(-1);
        memberEntity.setUserId("-1");
        dataList.add(memberEntity);
        // Manager levels 1 and 2 also get a second marker with manager -2, wired to the adapter's
        // OnAdd and OnDelete callbacks below.
        if (detailEntity.getManager() != 0) {
            memberEntity = new GroupMemberEntity();
            memberEntity.setManager(-2);
            memberEntity.setUserId("-1");
            // Keeps the grid at ten items. For example, nine members plus the -1 marker make ten,
            // so index 8, the ninth member, is dropped before the -2 marker is added; with five
            // members the list simply grows from 6 to 7.
            if (dataList.size() == 10) {
                dataList.remove(8);
            }
            dataList.add(memberEntity);
        }

        // Checked again right before the Glide load and the RecyclerView setup.
        if (isDestroyed()) {
            return;
        }

        NetImageUtil.loadRoundAvatar(binding.chatGroupPhoto, Utils.getStringValue(detailEntity.getAvatar()));
        // Five columns, so ten items fill exactly two rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void OnAdd() {
                Intent intent = new Intent(GroupDetailActivity.this, StartGroupActivity.class);
                intent.putExtra("addGroupMember", true);
                intent.putExtra("title", "选择联系人");
                intent.putExtra("groupId", identify);
                onRefresh = true;
                // The chosen contacts come back as request 206 and are added through
                // addOrDelMember.
                startActivityForResult(intent, 206);
            }

            @Override
            public void OnDelete() {
                Intent intent = new Intent(GroupDetailActivity.this, GroupMemberActivity.class);
                intent.putExtra("managerId", detailEntity.getManager());
                intent.putExtra("identify", identify);
                intent.putExtra("titleName", detailEntity.getGroupName());
                // Opens the same member screen as the member row, with showDelete set to 1.
                intent.putExtra("showDelete", 1);
                onRefresh = true;
                Utils.startActivity(GroupDetailActivity.this, intent);
            }
        });
    }

    @Override
    protected String onTitle() {
        return "聊天详情";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a membership screen was opened, so the grid and member count stay
        // current.
        if (onRefresh) {
            initBaseData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened when the activity was constructed.
        realm.close();
        if (refreshState) {
            // Sends the pin and mute flags as booleans, and only if a change was accepted during
            // this visit.
            EventBus.getDefault().post(new MessageCancelEvent("refresh_new_state", identify, top.equalsIgnoreCase("1"), quiet.equalsIgnoreCase("1")));
        }
    }
}
