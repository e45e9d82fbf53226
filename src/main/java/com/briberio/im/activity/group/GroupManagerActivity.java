/*
 * Shows and edits a group's management settings. On creation it posts the group id and the topChat
 * and quiet extras to the server, keeps the returned GroupManagerEntity and paints four on/off
 * switches from it. Clicks are ignored until that entity arrives. A switch click flips one local
 * flag and posts all four flags together, and only a successful reply writes the changed flag back
 * into the entity. The four boolean fields are always rebuilt from managerEntity, so a toggle the
 * server has not confirmed does not last past the next repaint.
 */
package com.briberio.im.activity.group;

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
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.CopyGroupDialog;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 群组管理
 */
public class GroupManagerActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupManagerBinding binding;
    private CopyGroupDialog copyGroupDialog;
    /**
     * Role value from the caller's "manager" extra, 1 when absent; value 1 hides the manager-only
     * rows, and only value 2 lets the private-chat switch be toggled.
     */
    private int manager = 1;

    /**
     * Group identifier sent with every request and passed on to each sub-screen this activity
     * opens.
     */
    private String identify = "";
    /**
     * topChat and quiet are only forwarded as text parts of the initial view request.
     */
    private String topChat = "";
    private String quiet = "";

    /**
     * Icons for the on and off state of each switch, loaded once in initBaseView before any
     * repaint uses them.
     */
    private Drawable drawableTrue, drawableFalse;

    /**
     * Last server-confirmed settings; null until groupManageView's reply arrives, and onClick
     * returns early while it is null.
     */
    private GroupManagerEntity managerEntity = null;

    /**
     * Working copies of the four switch flags, rebuilt from managerEntity by loadSwitchStates; a
     * click flips one and groupManager sends all four.
     */
    private boolean isGroupInvest = false;
    private boolean isGroupPower = false;
    private boolean isGroupTag = false;
    private boolean isGroupChat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manager);
        binding = (ActivityGroupManagerBinding) bindingView;

        // The extras are read before the visibility check and before groupManageView, which sends
        // identify, topChat and quiet.
        manager = getIntent().getIntExtra("manager", 1);
        identify = getIntent().getStringExtra("identify");
        topChat = getIntent().getStringExtra("topChat");
        quiet = getIntent().getStringExtra("quiet");

        // Manager value 1 hides set-manager, the private-chat row and the copy row with its
        // divider; the server reply can later show set-manager again.
        if (manager == 1) {
            binding.groupSetManager.setVisibility(View.GONE);
            binding.groupPowerLinear.setVisibility(View.GONE);

            binding.groupCopy.setVisibility(View.GONE);
            binding.copyDivider.setVisibility(View.GONE);
        }

        // initBaseView runs before groupManageView so the drawables exist when the reply calls
        // loadSwitchStates.
        initBaseView();
        groupManageView();
    }

    private void initBaseView() {
        drawableTrue = getResources().getDrawable(R.drawable.button_on);
        drawableFalse = getResources().getDrawable(R.drawable.button_off);
        binding.groupInvest.setOnClickListener(this);
        binding.groupPower.setOnClickListener(this);
        binding.groupTag.setOnClickListener(this);
        binding.groupChat.setOnClickListener(this);
        binding.groupCopy.setOnClickListener(this);
        binding.groupForbiddenWords.setOnClickListener(this);
        binding.groupConfirm.setOnClickListener(this);
        binding.groupSetManager.setOnClickListener(this);
        binding.setRankTextView.setOnClickListener(this);
        binding.setShowListTextView.setOnClickListener(this);
    }

    /**
     * Each server field maps 1 to on and any other value to off, e.g. getInviteConfirm() of 0 or 2
     * both give false and the off icon.
     */
    private void loadSwitchStates() {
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
        // Nothing responds until the first server reply has filled managerEntity.
        if (managerEntity == null) return;
        Intent intent = null;
        // The flags are reset from the confirmed entity first, so a toggle whose request did not
        // succeed is not carried over and the new flip starts from the server state.
        loadSwitchStates();
        switch (v.getId()) {
            case R.id.set_rank_textView:
                intent = new Intent(this, GroupRankSetActivity.class).putExtra("identify", identify);
                break;
            case R.id.group_invest:
                // Worked case: inviteConfirm is 0, so the flag becomes true and groupManager(1)
                // posts inviteConfirm=1 with the other three flags taken unchanged from the
                // entity.
                isGroupInvest = !isGroupInvest;
                groupManager(1);

                break;
            case R.id.group_power:
                // Unless manager is 2, this returns before the toggle and before the final
                // startActivity call.
                if (manager != 2) return;
                isGroupPower = !isGroupPower;
                groupManager(2);

                break;
            case R.id.group_tag:
                isGroupTag = !isGroupTag;
                groupManager(3);

                break;
            case R.id.group_chat:
                isGroupChat = !isGroupChat;
                groupManager(4);

                break;
            case R.id.group_copy:
                // The dialog is built once and reused; the text entered in it becomes the new
                // group name in copyGroup.
                if (copyGroupDialog == null) {
                    copyGroupDialog = new CopyGroupDialog(this);
                    copyGroupDialog.setOnInputListener(this::copyGroup);
                }
                copyGroupDialog.show();
                // Returns so the final startActivity call is skipped for the dialog case.
                return;
            case R.id.group_forbidden_words:
                intent = new Intent(this, ManagerForbiddenActivity.class);
                intent.putExtra("identify", identify);

                break;
            case R.id.group_confirm:
                intent = new Intent(this, ManagerConfirmActivity.class);
                intent.putExtra("identify", identify);

                break;

            case R.id.group_set_manager:
                intent = new Intent(this, ManagerListActivity.class);
                intent.putExtra("title", "设置管理员");
                intent.putExtra("subTitle", "管理员列表");
                intent.putExtra("identify", identify);

                break;

        }
        // For the four switch cases and for any unmatched id, intent is still null when passed
        // here.
        Utils.startActivity(this, intent);
    }

    /**
     * Posts the group id with the entered name and shows the reply's message as a toast.
     */
    private void copyGroup(String content) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupName", content));

        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().copyGroup(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                ZZToast.showOk(result.getMsg());
            }
        });
    }

    /**
     * Loads the management data; the reply becomes managerEntity, decides whether set-manager is
     * shown, fills the pending-application count and repaints the switches.
     */
    private void groupManageView() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("topChat", topChat));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("quiet", quiet));

        LoadingDialogUtil.show(GroupManagerActivity.this);
        HttpMethods.getInstance().groupManageView(parts, new HttpObserver<GroupManagerEntity>() {
            @Override
            public void onNext(GroupManagerEntity result) {
                LoadingDialogUtil.cancel();
                managerEntity = result;

                // The server's manager value now decides set-manager visibility: 1 hides it,
                // anything else shows it, whatever the intent extra said.
                if (result.getManager() == 1) {
                    binding.groupSetManager.setVisibility(View.GONE);
                } else {
                    binding.groupSetManager.setVisibility(View.VISIBLE);
                }

                binding.confirmNum.setText(String.valueOf(result.getApplyCount()));

                // A count of 0 clears the text so no number shows, e.g. 3 shows "3" but 0 shows
                // nothing.
                if (result.getApplyCount() == 0) {
                    binding.confirmNum.setText("");
                }
                loadSwitchStates();
            }
        });
    }

    /**
     * index picks which entity field is updated after success: 1 invite confirmation, 2 private
     * chat, 3 member tag, 4 anonymity.
     */
    private void groupManager(int index) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        // The group id is sent with a fixed prefix removed from identify.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("tj_group_jiuzumao_customer_pro_v1_", "")));
        // All four flags are sent every time, each as "1" or "0", so the server receives the full
        // current set even though only one changed.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("inviteConfirm", isGroupInvest ? "1" : "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("forbidPrivateChat", isGroupPower ? "1" : "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("showMemberTag", isGroupTag ? "1" : "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("allowAnonymity", isGroupChat ? "1" : "0"));

        LoadingDialogUtil.show(GroupManagerActivity.this);
        HttpMethods.getInstance().groupManage(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(result.getMsg());

                // Only the field for index is written back, so the entity records just the change
                // this request made before the icons are repainted from it.
                switch (index) {
                    case 1:
                        managerEntity.setInviteConfirm(isGroupInvest ? 1 : 0);
                        break;
                    case 2:
                        managerEntity.setForbidPrivateChat(isGroupPower ? 1 : 0);
                        break;
                    case 3:
                        managerEntity.setShowMemberTag(isGroupTag ? 1 : 0);
                        break;
                    case 4:
                        managerEntity.setAllowAnonymity(isGroupChat ? 1 : 0);
                        break;
                }
                loadSwitchStates();
            }
        });
    }

    @Override
    protected String onTitle() {
        return "群管理";
    }
}
