/*
 * Shows a group's four management switches (invite confirmation, private-chat ban, member tags,
 * anonymous chat) and opens ManagerForbiddenActivity, ManagerConfirmActivity and
 * ManagerListActivity for the group. onCreate reads the role, group id, topChat and quiet from the
 * intent, binds the click handlers, and then loads the current settings with groupManageView. The
 * reply is stored in managerEntity, the single source for the four boolean flags and the switch
 * images, and loadSwitchStates copies it into both. A toggle flips one flag and sends all four
 * flags through groupManager. The flipped value is written back into managerEntity only when the
 * server accepts the change.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.GroupManagerEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityGroupManagerBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 群管理
 */
public class GroupManagerActivity extends BaseActivity implements View.OnClickListener {
    private ActivityGroupManagerBinding binding;
    /**
     * On and off switch images. They are loaded in initBaseView, which runs before any reply can
     * call loadSwitchStates.
     */
    private Drawable drawableTrue, drawableFalse;
    /**
     * Read from the "manager" extra, defaulting to 1. A value of 1 hides the manager and power
     * rows, and the power switch reacts only when this is 2.
     */
    private int manager = 1; //为2时可设置群成员权限
    private String identify = "";
    /**
     * These four flags are working copies of managerEntity's 1/0 values, reloaded before each
     * click and after each successful reply.
     */
    private boolean isGroupInvest = false; //群成员邀请是否需确认
    private boolean isGroupPower = false; //关闭群成员权能
    private boolean isGroupTag = false; //隐藏群成员标签
    private boolean isGroupChat = false; //是否允许匿名群聊
    /**
     * topChat and quiet come from the intent and are only forwarded in the groupManageView
     * request.
     */
    private String topChat = "";
    private String quiet = "";
    private GroupManagerEntity managerEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manager);
        binding = (ActivityGroupManagerBinding) bindingView;
        manager = getIntent().getIntExtra("manager", 1);
        identify = getIntent().getStringExtra("identify");
        topChat = getIntent().getStringExtra("topChat");
        quiet = getIntent().getStringExtra("quiet");

        if (manager == 1) {
            // This sets only the starting state. The groupManageView reply later shows or hides
            // the set-manager entry again from the server's manager value, while groupPowerLinear
            // stays as set here.
            binding.groupSetManager.setVisibility(View.GONE); //设置管理人可见性
            binding.groupPowerLinear.setVisibility(View.GONE); //如果不是群主不可以设置权限
        }
        initBaseView();

        groupManageView();
    }

    @Override
    protected String onTitle() {
        return "群管理";
    }

    @Override
    protected void onErrorRefresh() {
    }


    private void initBaseView() {
        drawableTrue = getResources().getDrawable(R.drawable.button_on);
        drawableFalse = getResources().getDrawable(R.drawable.button_off);

        binding.groupInvest.setOnClickListener(this);
        binding.groupPower.setOnClickListener(this);
        binding.groupTag.setOnClickListener(this);
        binding.groupChat.setOnClickListener(this);
        binding.groupForbiddenWords.setOnClickListener(this);
        binding.groupConfirm.setOnClickListener(this);
        binding.groupSetManager.setOnClickListener(this);
    }

    /**
     * 根据 开关状态显示控件变化
     */
    private void loadSwitchStates() {
        // A setting counts as on only when it equals 1; any other number maps to false and the off
        // image.
        isGroupInvest = managerEntity.getInviteConfirm() == 1;
        isGroupPower = managerEntity.getForbidPrivateChat() == 1;
        isGroupTag = managerEntity.getShowMemberTag() == 1;
        isGroupChat = managerEntity.getAllowAnonymity() == 1;

        binding.groupInvest.setImageDrawable(managerEntity.getInviteConfirm() == 1 ? drawableTrue : drawableFalse);
        binding.groupPower.setImageDrawable(managerEntity.getForbidPrivateChat() == 1 ? drawableTrue : drawableFalse);
        binding.groupTag.setImageDrawable(managerEntity.getShowMemberTag() == 1 ? drawableTrue : drawableFalse);
        binding.groupChat.setImageDrawable(managerEntity.getAllowAnonymity() == 1 ? drawableTrue : drawableFalse);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until the first groupManageView reply has set managerEntity, since
        // loadSwitchStates reads it.
        if (managerEntity == null) {
            return;
        }
        Intent intent = null;
        // The flags are reset from managerEntity first, so a toggle whose request failed is not
        // carried into the next request; a failed request leaves managerEntity unchanged. Example:
        // with inviteConfirm at 1, a click sets isGroupInvest to true and then false, and
        // groupManager(1) sends inviteConfirm=0 with the other three flags as stored.
        loadSwitchStates();
        switch (v.getId()) {
            case R.id.group_invest: {//群成员邀请是否需确认
                isGroupInvest = !isGroupInvest;
                groupManager(1);
                break;
            }
            case R.id.group_power: {//关闭群成员权能
                // Unless manager is 2 the click returns here, so no request is sent and no
                // activity starts.
                if (manager != 2) {
                    return;
                }
                isGroupPower = !isGroupPower;
                groupManager(2);
                break;
            }
            case R.id.group_tag: {//隐藏群成员标签
                isGroupTag = !isGroupTag;
                groupManager(3);
                break;
            }
            case R.id.group_chat: { //匿名群聊
                isGroupChat = !isGroupChat;
                groupManager(4);
                break;
            }
            case R.id.group_forbidden_words: { //禁言管理
                // The three navigation entries only build the intent here; the four switch cases
                // leave intent null before the shared startActivity call.
                intent = new Intent(GroupManagerActivity.this, ManagerForbiddenActivity.class);
                intent.putExtra("identify", identify);
                break;
            }
            case R.id.group_confirm: {//邀请确认
                intent = new Intent(GroupManagerActivity.this, ManagerConfirmActivity.class);
                intent.putExtra("identify", identify);
                break;
            }
            case R.id.group_set_manager: {//设置管理人员
                intent = new Intent(GroupManagerActivity.this, ManagerListActivity.class);
                intent.putExtra("title", "设置管理员");
                intent.putExtra("subTitle", "管理员列表");
                intent.putExtra("identify", identify);
                break;
            }
        }
        Utils.startActivity(this, intent);
    }

    //查询群管理信息
    private void groupManageView() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("topChat", topChat));
        list.add(MultipartBodyUtil.toRequestBodyOfText("quiet", quiet));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().groupManageView(list, new Observer<GroupManagerEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroupManagerEntity entity) {
                LoadingDialogUtil.cancel();
                managerEntity = entity;
                //设置管理员入口
                if (entity.getManager() == 1) {
                    binding.groupSetManager.setVisibility(View.GONE);
                } else {
                    binding.groupSetManager.setVisibility(View.VISIBLE);
                }
                //邀请确认
                binding.confirmNum.setText(entity.getApplyCount() + "");
                // The count is written first and then cleared when it is 0, so the badge is blank
                // rather than "0"; three pending applications show "3".
                if (entity.getApplyCount() == 0) {
                    binding.confirmNum.setText("");
                }
                loadSwitchStates();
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

    private void groupManager(int position) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // Every request carries all four flags, so the server receives the whole settings set, not
        // just the one that was switched.
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("inviteConfirm", (isGroupInvest == true ? "1" : "0")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("forbidPrivateChat", (isGroupPower == true ? "1" : "0")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("showMemberTag", (isGroupTag == true ? "1" : "0")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("allowAnonymity", (isGroupChat == false ? "0" : "1")));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().groupManage(list, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // position names the flag that was flipped (1 invite, 2 power, 3 tag, 4 chat).
                // Only that field is copied into managerEntity, because the other three were sent
                // with their stored values.
                switch (position) {
                    case 1: {
                        managerEntity.setInviteConfirm(isGroupInvest ? 1 : 0);
                        break;
                    }
                    case 2: {
                        managerEntity.setForbidPrivateChat(isGroupPower ? 1 : 0);
                        break;
                    }
                    case 3: {
                        managerEntity.setShowMemberTag(isGroupTag ? 1 : 0);
                        break;
                    }
                    case 4: {
                        managerEntity.setAllowAnonymity(isGroupChat ? 1 : 0);
                        break;
                    }
                }
                // Redraws the switches from the updated entity, so a switch image changes only
                // after the server confirms.
                loadSwitchStates();
            }

            @Override
            public void onError(Throwable e) {
                // On failure managerEntity is untouched, so the switch keeps its old image and the
                // next click reloads the old flag.
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
