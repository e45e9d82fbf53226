/*
 * Shows and edits one group chat's settings for the group id passed in the "identify" extra. Each
 * onResume calls initBaseData, which fetches the group detail from the server. initAdapter then
 * fills the name fields, the top and quiet switches, the notice text and a grid of up to nine
 * members plus placeholder tiles. Clicks open child screens, several through
 * startActivityForResult, and onActivityResult turns their results into server calls whose success
 * handlers update detailEntity and the views. The top and quiet flags live in fields shared by
 * friendsSet, showSwitchStates and onDestroy, and changes are broadcast over EventBus.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.briberio.im.R;
import com.briberio.im.activity.friends.ComplainActivity;
import com.briberio.im.activity.friends.util.HideConversationManager;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.mine.ChangePhotoActivity;
import com.briberio.im.activity.mine.MineTagActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.UpImageEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.ChatSearchActivity;
import com.briberio.im.activity.news.StartGroupActivity;
import com.briberio.im.activity.news.adapter.GroupMemberAdapter;
import com.briberio.im.activity.news.entity.GroupDetailEntity;
import com.briberio.im.activity.news.entity.GroupMemberEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogClearChat;
import com.briberio.im.view.DialogStr;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Every clickable row routes to onClick, and most actions there need detailEntity, which stays
 * null until the first groupDetail response arrives.
 */
public class GroupDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView chatTop, chatDisturb, chatGroupPhoto, chatHide;
    private LinearLayout chatManager;
    private RecyclerView recyclerView;
    private GroupMemberAdapter adapter;
    private TextView chatName, chatGroupName, group_member, groupGg;
    private DialogClearChat dialogClearChat;
    private DialogStr dialogStr;
    /**
     * Items for the member grid: up to nine real members followed by one or two placeholder
     * entries added in initAdapter. The same list object is cleared and refilled on each refresh.
     */
    private List<GroupMemberEntity> dataList = new ArrayList<>();
    /**
     * Last group detail returned by the server. It is null until initBaseData succeeds, and
     * onClick refetches instead of acting while it is null.
     */
    private GroupDetailEntity detailEntity;
    /**
     * Group id as received in the intent. Utils converts it to the server form or the IM SDK form
     * before most uses.
     */
    private String identify = "";
    /**
     * Opened when the activity is constructed and closed in onDestroy; here it is only used when
     * clearing local messages.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Local hidden-conversation flag read from HideConversationManager. The click handler flips it
     * at once rather than in the manager's callback.
     */
    private boolean isHide;
    private Drawable drawableTrue, drawableFalse;
    /**
     * Pinned (top) and do-not-disturb (quiet) flags, "1" for on and "0" for off. Any other value
     * shows the off drawable, and the click toggles then send nothing.
     */
    private String top = "0", quiet = "0";
    /**
     * Set once a top or quiet change succeeds, so that onDestroy posts the final state again.
     */
    private boolean refreshState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        StatusBarUtil.setStatusBar(this);
        identify = getIntent().getStringExtra("identify");
        // Posted before any view work, using the raw identify value, not a converted id.
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
        initBaseView();
        // Cancelled in initBaseData's onNext, once the fetch started from onResume returns.
        LoadingDialogUtil.show(this);
    }

    private void initBaseView() {
        drawableTrue = getResources().getDrawable(R.drawable.button_on);
        drawableFalse = getResources().getDrawable(R.drawable.button_off);

        ((TextView) findViewById(R.id.title_name)).setText("群聊详情");

        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.chat_member).setOnClickListener(this);

        chatName = findViewById(R.id.chat_name);
        chatName.setOnClickListener(this);
        chatGroupName = findViewById(R.id.chat_group_name);
        chatGroupName.setOnClickListener(this);
        findViewById(R.id.chat_brief).setOnClickListener(this);
        findViewById(R.id.chat_search).setOnClickListener(this);
        chatTop = findViewById(R.id.chat_top);
        chatTop.setOnClickListener(this);
        chatDisturb = findViewById(R.id.chat_disturb);
        chatDisturb.setOnClickListener(this);
        chatHide = findViewById(R.id.chat_hide);
        chatHide.setOnClickListener(this);
        findViewById(R.id.chat_clear).setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
        chatManager = findViewById(R.id.chat_manager);
        chatManager.setOnClickListener(this);
        findViewById(R.id.chat_news).setOnClickListener(this);
        findViewById(R.id.group_linear_photo).setOnClickListener(this);
        findViewById(R.id.chat_report).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        groupGg = findViewById(R.id.group_gg);
        chatGroupPhoto = findViewById(R.id.chat_group_photo);

        // Hidden state is keyed by the IM-side group id, the same form the chat_hide click passes
        // when toggling it.
        isHide = HideConversationManager.INSTANCE.isHide(Utils.getTencentGroupId(identify));
        chatHide.setImageDrawable(isHide ? drawableTrue : drawableFalse);

        group_member = findViewById(R.id.group_member_size);

    }

    /**
     * Repaints both switches from the top and quiet fields. Call it after either field changes.
     */
    private void showSwitchStates() {
        chatTop.setImageDrawable(top.equals("1") ? drawableTrue : drawableFalse);
        chatDisturb.setImageDrawable(quiet.equals("1") ? drawableTrue : drawableFalse);
    }

    @Override
    public void onClick(View v) {
        // Back must work even before the detail has loaded, so it is handled ahead of the null
        // check.
        if (v.getId() == R.id.title_back) {
            onBackPressed();
            return;
        }
        // Until the detail has loaded, any other click only retries the fetch and performs none of
        // its action.
        if (detailEntity == null) {
            initBaseData();
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.chat_member:
                intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("managerId", detailEntity.getManager());
                intent.putExtra("titleName", detailEntity.getGroupName());
                intent.putExtra("identify", identify);
                break;
            case R.id.chat_search:
                // Ignores rapid repeat taps, so the search screen is not opened twice.
                if (Utils.isFastClick()) {
                    return;
                }
                intent = new Intent(this, ChatSearchActivity.class);
                intent.putExtra("isGroup", true);
                intent.putExtra("identify", identify);
                // Request 1001: if the search screen returns RESULT_OK, onActivityResult finishes
                // this screen.
                startActivityForResult(intent,1001);
                return;
            case R.id.chat_news:
                intent = new Intent(this, GroupNewsListActivity.class);
                intent.putExtra("groupId", identify);
                intent.putExtra("manager", detailEntity.getManager());
                break;
            case R.id.group_linear_photo:
                // Only a manager value of 2 may change the avatar. For that same value,
                // showStrDialog warns that leaving dissolves the group.
                if (detailEntity.getManager() != 2) {
                    return;
                }
                intent = new Intent(this, ChangePhotoActivity.class);
                intent.putExtra("photoUrl", detailEntity.getAvatar());
                intent.putExtra("title", "群头像");
                // Request 188 returns a local image path, which onActivityResult previews and
                // uploads.
                startActivityForResult(intent, 188);
                return;
            case R.id.chat_brief:
                intent = new Intent(this, MineTagActivity.class);
                intent.putExtra("title", "群二维码");
                intent.putExtra("id", detailEntity.getGroupId());
                intent.putExtra("type", 1);
                intent.putExtra("group_name", detailEntity.getGroupName());
                intent.putExtra("group_icon", detailEntity.getAvatar());
                break;
            case R.id.chat_report:
                intent = new Intent(this, ComplainActivity.class);
                intent.putExtra("linkId", Utils.getServiceGroupId(detailEntity.getGroupId()));
                intent.putExtra("type", ComplainActivity.TYPE_GROUP);
                break;
            case R.id.chat_hide:
                final String toGroup = Utils.getTencentGroupId(identify);
                // If the group is hidden, passing 0 shows it again with no follow-up. Otherwise 1
                // hides it, and the callback posts remove_conversation for the IM group id so the
                // conversation list drops it.
                if (isHide) {
                    HideConversationManager.INSTANCE.hideOrShowConversation(toGroup, 0, () -> {
                    });
                } else {
                    HideConversationManager.INSTANCE.hideOrShowConversation(toGroup, 1, () -> {
                        MessageCancelEvent hideMessage = new MessageCancelEvent("remove_conversation");
                        hideMessage.setIdentify(toGroup);
                        hideMessage.setConversationType(TIMConversationType.Group);
                        EventBus.getDefault().post(hideMessage);
                    });
                }
                // The flag and icon change immediately, before the manager's callback has run.
                isHide = !isHide;
                chatHide.setImageDrawable(isHide ? drawableTrue : drawableFalse);
                break;
            case R.id.chat_top:
                // Sends the flipped pinned flag with the unchanged quiet flag. The fields only
                // change once the server accepts the request.
                switch (top) {
                    case "1":
                        friendsSet("0", quiet);
                        break;
                    case "0":
                        friendsSet("1", quiet);
                        break;
                }
                break;
            case R.id.chat_disturb:
                // Sends the flipped quiet flag with the unchanged pinned flag, on the same
                // success-only rule as the pinned switch.
                switch (quiet) {
                    case "1":
                        friendsSet(top, "0");
                        break;
                    case "0":
                        friendsSet(top, "1");
                        break;
                }
                break;
            case R.id.chat_clear:
                showDialog();
                break;

            case R.id.chat_name:
                if (Utils.isFastClick()) {
                    return;
                }
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("hint", "请输入昵称(7字以内)");
                intent.putExtra("title", "我在本群的昵称");
                intent.putExtra("rightText", "保存");
                intent.putExtra("content", detailEntity.getSelfName());
                intent.putExtra("rightColor", 0);
                intent.putExtra("maxEms", 7);
                // Request 201 carries the new self name back to onActivityResult. The editor caps
                // input at 7 ems.
                startActivityForResult(intent, 201);
                return;
            case R.id.chat_group_name:
                if (Utils.isFastClick()) {
                    return;
                }
                // Renaming the group is limited to manager value 2, after the fast-click guard.
                if (detailEntity.getManager() != 2) {
                    return;
                }
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("hint", "请输入群聊名称(10字以内)");
                intent.putExtra("title", "群昵称修改");
                intent.putExtra("rightText", "保存");
                intent.putExtra("content", detailEntity.getGroupName());
                intent.putExtra("rightColor", 0);
                intent.putExtra("maxEms", 10);
                startActivityForResult(intent, 202);
                return;
            case R.id.sure:
                showStrDialog();
                break;
            case R.id.chat_manager:
                intent = new Intent(this, GroupManagerActivity.class);
                intent.putExtra("manager", detailEntity.getManager());
                intent.putExtra("identify", identify);
                // These values come from detailEntity as last loaded, not from the top and quiet
                // fields, which friendsSet may have changed since.
                intent.putExtra("topChat", detailEntity.getTopChat());
                intent.putExtra("quiet", detailEntity.getQuiet());
                break;
        }
        // Shared exit for the cases that only built an intent. Cases using startActivityForResult
        // return before reaching it.
        Utils.startActivity(this, intent);
    }

    /**
     * On confirm, the IM conversation and its local messages are deleted. Only if that returns
     * true is clear_conversation posted and UserManager asked to clear stored messages. The toast
     * appears only when both succeed.
     */
    private void showDialog() {
        dialogClearChat = new DialogClearChat(this, () -> {
            dialogClearChat = null;
            if (TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, identify)) {
                EventBus.getDefault().post(new MessageCancelEvent("clear_conversation",identify));
                if (UserManager.clearMsg(realm,identify)) {
                    ZZToast.showInfo("清除成功");
                }
            }
        });
        dialogClearChat.show();
    }

    private void showStrDialog() {

        // The dialog is built once and reused. Its confirm callback nulls the field, so the next
        // call builds a fresh one, and then runs quitGroup.
        if (dialogStr == null) {
            dialogStr = new DialogStr(this, position -> {
                dialogStr = null;
                quitGroup();
            });
        }
        String str = "确认退出吗？";
        // Manager values 0 and 1 get the plain exit prompt, and 2 gets the warning that leaving
        // dissolves the group. Any other value keeps the default prompt.
        switch (detailEntity.getManager()) {
            case 0:
            case 1:
                str = "确认退出吗？";
                break;
            case 2:
                str = "退出将解散群聊，确认退出吗?";
                break;
        }
        dialogStr.show("提示", str, "确认", 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 206:
                // Request 206: the member ids picked in StartGroupActivity are added with opType
                // "1".
                addOrDelMember(data.getStringExtra("result_str"), "1", null);
                break;
            case 201:
                LoadingDialogUtil.show(GroupDetailActivity.this);
                // Request 201: only the self name changes, while the current group name and avatar
                // are sent unchanged.
                modifyMyInfo(detailEntity.getGroupName(), data.getStringExtra("result_str"), detailEntity.getAvatar());
                break;
            case 202:
                LoadingDialogUtil.show(GroupDetailActivity.this);
                // Request 202: only the group name changes, and the self name and avatar are kept.
                modifyMyInfo(data.getStringExtra("result_str"), detailEntity.getSelfName(), detailEntity.getAvatar());
                break;
            case 188:
                String result = data.getStringExtra("result_str");
                // Request 188: the new image is previewed locally first and then uploaded. The
                // avatar URL is saved through modifyMyInfo once the upload returns.
                NetImageUtil.loadImage(chatGroupPhoto, result);
                upload(result);
                break;
            case 1001:
                finish();
                break;
        }
    }


    /**
     * Sends the group id, the member ids converted by Utils.getServiceUserId, and opType. On
     * success it refetches the detail only when the user's manager value is above 0, then shows
     * the server's message.
     */
    private void addOrDelMember(String memberIds, String opType, final GroupMemberEntity entity) {
        LoadingDialogUtil.show(GroupDetailActivity.this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("memberArr", Utils.getServiceUserId(memberIds)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", opType));
        HttpMethods.getInstance().addOrDelMember(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                if (detailEntity.getManager() > 0) {
                    initBaseData();
                }
                ZZToast.showOk(strEntity.getMsg());
            }
        });
    }

    /**
     * The parameters shadow the fields. On success, both values are copied into the fields, the
     * switches are repainted, and refresh_new_state is posted with "1" mapped to true. Example:
     * with top "0" and quiet "1", tapping the pinned switch sends topChat 1 and quiet 1.
     */
    private void friendsSet(final String top, final String quiet) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("topChat", top));
        list.add(MultipartBodyUtil.toRequestBodyOfText("quiet", quiet));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().topOrQuiet(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                GroupDetailActivity.this.top = top;
                GroupDetailActivity.this.quiet = quiet;
                showSwitchStates();
                refreshState = true;
                EventBus.getDefault().post(new MessageCancelEvent("refresh_new_state", identify, "1".equalsIgnoreCase(top),"1".equalsIgnoreCase(quiet)));
            }
        });
    }

    /**
     * Sends the file with type "avatar". The returned imagePath is stored on detailEntity and then
     * sent with the unchanged names through modifyMyInfo, whose success handler cancels the
     * loading dialog.
     */
    private void upload(String data) {
        LoadingDialogUtil.show(GroupDetailActivity.this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfImage("file", new File(data)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", "avatar"));
        HttpMethods.getInstance().upload(list, new HttpObserver<UpImageEntity>() {
            @Override
            public void onNext(UpImageEntity upImageEntity) {
                detailEntity.setAvatar(upImageEntity.getImagePath());
                modifyMyInfo(detailEntity.getGroupName(), detailEntity.getSelfName(), upImageEntity.getImagePath());
            }
        });
    }

        /**
         * All three fields are sent on every call, so callers pass the current values for the
         * fields they are not changing.
         */
        private void modifyMyInfo(final String groupName, final String selfName, final String avatar) {
            if (detailEntity ==null){
                return;
            }
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupName", groupName));
        list.add(MultipartBodyUtil.toRequestBodyOfText("selfName", selfName));
        list.add(MultipartBodyUtil.toRequestBodyOfText("avatar", avatar));
        HttpMethods.getInstance().modifyMyInfo(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // Compared against the old self name before detailEntity is overwritten. Only a
                // changed name is pushed into the member grid.
                boolean isSelfUpdate = !detailEntity.getSelfName().equalsIgnoreCase(selfName);
                detailEntity.setGroupName(groupName);
                detailEntity.setSelfName(selfName);
                chatGroupName.setText(detailEntity.getGroupName());
                chatName.setText(detailEntity.getSelfName());
                detailEntity.setAvatar(avatar);
                NetImageUtil.loadRoundAvatar(chatGroupPhoto, Utils.getStringValue(detailEntity.getAvatar()));
                // Announces the avatar change under the IM group id, not the raw identify value.
                EventBus.getDefault().post(new MessageCancelEvent("ModifyFaceUrl", detailEntity.getImGroupId()));
                if (isSelfUpdate) {
                    // Finds the grid row whose user id matches the signed-in user, renames it and
                    // stops at the first match. Placeholder entries carry user id -1.
                    for (GroupMemberEntity memberEntity : adapter.dataList) {
                        if (memberEntity.getUserId().equalsIgnoreCase(UserManager.getInstance().getUserId())) {
                            memberEntity.setUserName(detailEntity.getSelfName());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    private void quitGroup() {
        if (detailEntity == null) {
            return;
        }
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // The server group id is taken by removing a fixed prefix from identify.
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("tj_group_jiuzumao_customer_pro_v1_", "")));
        LoadingDialogUtil.show(this);

        HttpMethods.getInstance().quitGroup(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // Announces the deletion with both event types, removes the IM conversation and
                // its local messages, then closes any open ChatActivity and this screen.
                EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, identify);
                ActivityUtils.finishActivity(ChatActivity.class);
                finish();
            }
        });

    }

    /**
     * Runs on every onResume and again when a click arrives before any detail has loaded.
     */
    private void initBaseData() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        HttpMethods.getInstance().groupDetail(list, new HttpObserver<GroupDetailEntity>() {
            @Override
            public void onNext(GroupDetailEntity entity) {
                detailEntity = entity;
                LoadingDialogUtil.cancel();
                // Shows the server's full member count, which can exceed the at most nine members
                // shown in the grid.
                group_member.setText(String.format("群成员(%d)", entity.getMemberCount()));
                initAdapter();
            }

            @Override
            public void onError(Throwable e) {
                //失败 ： 本群已解散
                if (e.getMessage() != null && e.getMessage().contains("该群不存在或已被解散")) {
                    // If the error message reports the group as gone, deletion is broadcast and
                    // the screen closes. The error is shown in every case.
                    EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                    EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                    finish();
                }
                Utils.showErrorMessage(e);
            }
        });
    }


    private void initAdapter() {
        // The response can arrive after the screen is gone, so nothing is touched in that case.
        if (isDestroyed()){
            return;
        }
        if (detailEntity == null) {
            return;
        }

        dataList.clear();
        // Keeps the first nine members in server order. The loop still walks the whole list but
        // adds nothing after nine.
        for (GroupMemberEntity entity : detailEntity.getMembers()) {
            if (dataList.size() < 9) {
                dataList.add(entity);
            }
        }

        // A new adapter is built on each refresh, so modifyMyInfo always edits the latest
        // adapter's list.
        adapter = new GroupMemberAdapter(this, dataList, identify);

        chatGroupName.setText(detailEntity.getGroupName());
        chatName.setText(detailEntity.getSelfName());
        top = detailEntity.getTopChat();
        quiet = detailEntity.getQuiet();
        showSwitchStates();
        if (detailEntity.getGroupGg() != null) {
            groupGg.setText(detailEntity.getGroupGg().getTitle());
        }

        // The manager row is hidden for 0 and shown for 1 or 2. Any other value leaves its
        // visibility unchanged.
        switch (detailEntity.getManager()) {
            case 0:
                chatManager.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                chatManager.setVisibility(View.VISIBLE);
                break;
        }
        // Always appends a placeholder entry with manager -1 and user id -1 after the real
        // members.
        GroupMemberEntity groupMemberEntity = new GroupMemberEntity();
        groupMemberEntity.setManager(-1);
        groupMemberEntity.setUserId("-1");
        dataList.add(groupMemberEntity);

        // Non-zero manager values get a second placeholder with manager -2. With nine members the
        // list holds 10 at this point, so index 8 (the ninth member) is removed, giving 8 members
        // plus 2 placeholders. With five members nothing is removed, leaving 7 items.
        if (detailEntity.getManager() != 0) {
            GroupMemberEntity memberEntity = new GroupMemberEntity();
            memberEntity.setManager(-2);
            memberEntity.setUserId("-1");
            if (dataList.size() == 10) {
                dataList.remove(8);
            }
            dataList.add(memberEntity);
        }

        if (isDestroyed()){
            return;
        }
        NetImageUtil.loadRoundAvatar(chatGroupPhoto, Utils.getStringValue(detailEntity.getAvatar()));
        // Five columns, so a full list of 10 items fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(adapter);
        // Adding returns through request 206 to addOrDelMember. Deleting opens a plain screen, and
        // the next onResume refetch picks up its changes.
        adapter.setOnItemClickListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void OnAdd() {
                Intent intent = new Intent(GroupDetailActivity.this, StartGroupActivity.class);
                intent.putExtra("addGroupMember", true);
                intent.putExtra("title", "添加群成员");
                intent.putExtra("groupId", identify);
                startActivityForResult(intent, 206);
            }

            @Override
            public void OnDelete() {
                Intent intent = new Intent(GroupDetailActivity.this, GroupMemberDeleteListActivity.class);
                intent.putExtra("managerId", detailEntity.getManager());
                intent.putExtra("groupId", identify);
                intent.putExtra("titleName", detailEntity.getGroupName());
                intent.putExtra("showDelete", 1);//显示删除
                Utils.startActivity(GroupDetailActivity.this, intent);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here shows changes made on child screens when the user comes back.
        initBaseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened with the activity. If a top or quiet change succeeded, the final
        // state is posted again.
        realm.close();
        if (refreshState){
            EventBus.getDefault().post(new MessageCancelEvent("refresh_new_state", identify, top.equalsIgnoreCase("1"), quiet.equalsIgnoreCase("1")));
        }
    }


}
