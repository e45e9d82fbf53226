/*
 * Shows one group member's profile and lets the viewer message or befriend them, edit their remark
 * and in-group nickname, mute them, make them admin, or remove them from the group. onCreate reads
 * the IDs from the intent and then starts four independent lookups: the server friend profile, the
 * TIM group member record, and the inviter and approver. Their callbacks fill detailEntity, the
 * switch flags and inviteId/checkId. Clicks do nothing until detailEntity is set. Text edits go
 * through ChangeNameActivity and come back through onActivityResult, which starts the matching
 * server request.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberRoleType;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.find.ShowImageActivity;
import com.briberio.im.activity.friends.entity.StrangeDetailEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.mine.MineCircleActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.databinding.ActivityManagerGroupMemberBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogDeleteFriend;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 群成员详情（发消息、修改备注、申请好友、删除好友、禁言、设置管理员、移出群）
 */
public class ManageGroupMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Typed view of bindingView, which the base class fills during setContentView, so the cast
     * must come after that call.
     */
    ActivityManagerGroupMemberBinding binding;

    /**
     * Server profile of the member. It is assigned only in getMemberInfo's onNext, so it stays
     * null until that response arrives.
     */
    StrangeDetailEntity detailEntity;

    private DialogDeleteFriend dialogDeleteFriend;

    /**
     * Member ID with the user prefix removed in initView. Requests convert it through the Utils
     * helpers or add the prefix back by concatenation.
     */
    String linkId;
    String groupId;
    /**
     * Mirrors the mute switch. It is first set from the group member record, then flipped after
     * each successful forbidOrCancel.
     */
    boolean isbanned;//禁言
    /**
     * Mirrors the admin switch. It is set from the member's role, then flipped after each
     * successful managerManage.
     */
    boolean isAdmin;//管理员
    String nick;//群昵称
    /**
     * Inviter and approver user IDs. They are filled by getInviterOrCheckerInfo and stay null if
     * that lookup fails or has not returned yet.
     */
    String inviteId;
    String checkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_group_member);
        binding = (ActivityManagerGroupMemberBinding) bindingView;
        initView();
        getMemberInfo();
        getInviterOrCheckerInfo(0);
        getInviterOrCheckerInfo(1);
    }
    private void initView() {
        Intent intent = getIntent();
        linkId = intent.getStringExtra("linkId");
        if (linkId != null) {
            // Removes the fixed user prefix. If the prefix is absent, replace leaves the ID as it
            // is.
            linkId = linkId.replace("xd_user_test_customer_pro_v2_", "");
        }
        groupId = intent.getStringExtra("groupId");

        nick = intent.getStringExtra("nick");
        // Defaults to an empty string so the nickname editor and the error rollback never receive
        // null.
        if(nick==null){
            nick = "";
        }
        TIMGroupMemberRoleType memberRoleType = (TIMGroupMemberRoleType) intent.getSerializableExtra("identify");

        // The admin row appears only when the identify extra equals Owner. A missing extra gives
        // null, which hides the row.
        binding.setAdminLinearLayout.setVisibility(memberRoleType==TIMGroupMemberRoleType.Owner?View.VISIBLE:View.GONE);

        // The title's right view gets its listener later, in resetView, and only for friends.
        binding.remarkLinearLayout.setOnClickListener(this);
        binding.groupNickLinearLayout.setOnClickListener(this);
        binding.toCircle.setOnClickListener(this);

        binding.addOrSendTextView.setOnClickListener(this);
        binding.deleteFromGroup.setOnClickListener(this);

        binding.switchBanned.setOnClickListener(this);
        binding.switchAdmin.setOnClickListener(this);

        binding.inviteLayout.setOnClickListener(this);
        binding.checkLayout.setOnClickListener(this);
    }

    /**
     * 隐藏或者显示控件
     */
    private void resetView(StrangeDetailEntity entity) {

        // Skips updates once the activity is destroyed or before a profile has been stored.
        if(isDestroyed() || detailEntity == null){
            return;
        }

        binding.detailNick.setText("昵称 : " +entity.getUserName());
        binding.detailUid.setText("用户ID：" +entity.getYxNum());
        binding.detailNick.setVisibility(View.VISIBLE);

        // Friends get a "send message" button and a red delete action in the title. Non-friends
        // get an "add friend" button instead.
        if (entity.isFriend()) {
            binding.addOrSendTextView.setText("发送消息");
            setTitleRightText("删除",0xFFFF0000,16);
            getTitleRightView().setOnClickListener(this);
        } else {
            binding.addOrSendTextView.setText("添加好友");
        }

        //头像
        NetImageUtil.loadRoundAvatar(binding.detailPhoto, Utils.getStringValue(entity.getAvatar()));
        //备注
        binding.detailRemark.setText(entity.getRemark());
        // Shows the remark when one is set, otherwise the user name. For example, remark "" with
        // user name "Li" shows "Li".
        binding.detailName.setText(TextUtils.isEmpty(entity.getRemark())?entity.getUserName():entity.getRemark());

        // 加载3张图片
        if(!detailEntity.getStrangerView().equalsIgnoreCase("0")) {
            // Chooses how many preview slots to fill. A size of 1 fills slot one, 2 fills slots
            // one and two, 0 hides all three, and 3 or more shows only the first three items.
            switch (entity.getResource().size()) {
                case 1:
                    showImage(binding.detailImage1, entity.getResource().get(0));
                    binding.detailImage2.setVisibility(View.GONE);
                    binding.detailImage3.setVisibility(View.GONE);
                    break;
                case 2:
                    showImage(binding.detailImage1, entity.getResource().get(0));
                    showImage(binding.detailImage2, entity.getResource().get(1));
                    binding.detailImage3.setVisibility(View.GONE);
                    break;
                case 0:
                    binding.detailImage1.setVisibility(View.GONE);
                    binding.detailImage2.setVisibility(View.GONE);
                    binding.detailImage3.setVisibility(View.GONE);
                    break;
                default:
                    showImage(binding.detailImage1, entity.getResource().get(0));
                    showImage(binding.detailImage2, entity.getResource().get(1));
                    showImage(binding.detailImage3, entity.getResource().get(2));
            }
        }

        // The loading dialog opened in getMemberInfo closes only here, after the profile has been
        // drawn.
        LoadingDialogUtil.cancel();
    }

    /**
     * Makes the slot visible before loading. Type 1 passes the URL unchanged, and other types pass
     * it through Utils.getStringValue first.
     */
    private void showImage(ImageView imageView,StrangeDetailEntity.ResourceBean bean) {
        imageView.setVisibility(View.VISIBLE);
        if (bean.getType() == 1) {
            NetImageUtil.loadImage(imageView, bean.getUrl(), R.mipmap.icon_default_pic);
        }else{
            NetImageUtil.loadImage(imageView, Utils.getStringValue(bean.getUrl()), R.mipmap.icon_default_pic);
        }
    }

    /**
     * Runs two lookups in parallel: the server friend detail, which fills the profile, and the TIM
     * group member query, which sets the mute and admin switches.
     */
    private void getMemberInfo(){
        //先判断是否是好友并且获取好友
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        // Sends the bare linkId, without the prefix.
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendDetail(params, new Observer<StrangeDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrangeDetailEntity entity) {
                detailEntity = entity;
                resetView(entity);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {
            }
        });

        //再判断是否是群内好友，并判断是否禁言和是否是管理员
        List<String> ids = new ArrayList<String>();
        // The TIM query needs the IDs in Tencent form, so both are converted here.
        ids.add(Utils.getTencentUserId(linkId));
        TIMGroupManager.getInstance().getGroupMembersInfo(Utils.getTencentGroupId(groupId), ids, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                // An empty result means the member is no longer in the group, so the screen shows
                // a notice and closes.
                if(timGroupMemberInfos==null || timGroupMemberInfos.size()==0){
                    ZZToast.showInfo("该成员已被移除该群");
                    finish();
                }else{
                    TIMGroupMemberInfo info = timGroupMemberInfos.get(0);

                    long temp = info.getSilenceSeconds();//禁言截止时间戳(秒)
                    LogUtils.e("zz","silenceSeconds: "+temp);
                    // The member counts as muted only if the mute end time is more than 10 seconds
                    // ahead. For example, an end time of now+5 gives 5 > 10, false, so the switch
                    // is off. An end time of 0 gives a negative value, so the switch is also off.
                    isbanned = temp-System.currentTimeMillis()/1000 > 10 ;
                    binding.switchBanned.setImageResource(isbanned?R.drawable.button_on:R.drawable.button_off);

                    // Only the Admin role counts, so an Owner shows the switch as off.
                    isAdmin = info.getRole() == TIMGroupMemberRoleType.Admin;
                    binding.switchAdmin.setImageResource(!isAdmin?R.drawable.button_off:R.drawable.button_on);
                }
            }
        });
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "详细资料";
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored until the server profile has loaded.
        if(detailEntity==null){
            return;
        }
        switch (v.getId()) {
            case R.id.detail_photo:
                if( detailEntity == null){
                    return;
                }
                Intent intent = new Intent(this,ShowImageActivity.class);
                intent.putStringArrayListExtra("ShowImageActivity", Utils.strToList(detailEntity.getAvatar()));
                intent.putExtra("position",0);
                Utils.startActivity(this,intent);
                break;
            case R.id.to_circle:
                // The moments page cannot be opened when strangerView is "0".
                if(detailEntity.getStrangerView().equalsIgnoreCase("0")){
                    return;
                }
                Intent intent1 = new Intent(this,MineCircleActivity.class);
                intent1.putExtra("linkId",detailEntity.getUserId());
                intent1.putExtra("circleType",1);
                String title = detailEntity.getUserName();
                // The page title uses the remark, or the user name when no remark is set.
                intent1.putExtra("titleName",!TextUtils.isEmpty(detailEntity.getRemark())?detailEntity.getRemark():title);
                Utils.startActivity(this,intent1);
                break;

            //发送消息
            case R.id.add_or_send_textView:
                if (detailEntity.isFriend()) {
                    Intent intent2 = new Intent(ManageGroupMemberActivity.this, ChatActivity.class);
                    // The chat screen expects the prefixed user ID, so the prefix is added back
                    // here.
                    intent2.putExtra("identify", "xd_user_test_customer_pro_v2_" + detailEntity.getUserId());
                    intent2.putExtra("type", TIMConversationType.C2C);
                    String name = detailEntity.getRemark();
                    intent2.putExtra("name", Utils.getStringValue(detailEntity.getRemark()).isEmpty()  ? detailEntity.getUserName() : name);
                    intent2.putExtra("photo",detailEntity.getAvatar());
                    Utils.startActivity(ManageGroupMemberActivity.this,intent2);
                } else {// 申请好友
                    // Opens a 10-character editor for the verification message. Its result arrives
                    // in onActivityResult with request code 203.
                    Intent intent2 = new Intent(this, ChangeNameActivity.class);
                    intent2.putExtra("hint", "你需要发送验证申请，等待验证（不超过10个字）");
                    intent2.putExtra("title", "朋友验证");
                    intent2.putExtra("rightText", "发送");
                    intent2.putExtra("content", "");
                    intent2.putExtra("maxEms", 10);
                    intent2.putExtra("rightColor", getResources().getColor(R.color.color_blue));
                    startActivityForResult(intent2, 203);
                }
                break;
            case R.id.delete_from_group://从群里删除

                delMember();

                break;
            case R.id.title_right://删除好友

                // The confirmation dialog is created once and reused for later taps.
                if (dialogDeleteFriend==null){
                    dialogDeleteFriend = new DialogDeleteFriend(this,new DialogDeleteFriend.OnClickListener() {
                        @Override
                        public void onClick() {
                            friendDelete();
                        }
                    });
                }
                dialogDeleteFriend.show();

                break;
            case R.id.remark_linearLayout: {
                // Opens the remark editor with the current remark and a 20-character limit. The
                // result returns with code 202.
                Intent intent2 = new Intent(this, ChangeNameActivity.class);
                intent2.putExtra("hint", "请输入备注(20字以内)");
                intent2.putExtra("title", "修改备注");
                intent2.putExtra("rightText", "保存");
                intent2.putExtra("content", detailEntity.getRemark());
                intent2.putExtra("rightColor", 0);
                intent2.putExtra("maxEms", 20);
                startActivityForResult(intent2, 202);
            }
            break;
            case R.id.group_nick_linearLayout: {
                // Opens the nickname editor with the current nick and a 15-character limit. The
                // result returns with code 207.
                Intent intent2 = new Intent(this, ChangeNameActivity.class);
                intent2.putExtra("hint", "请输入成员的昵称(15字以内)");
                intent2.putExtra("title", "设置成员昵称");
                intent2.putExtra("rightText", "保存");
                intent2.putExtra("content", nick);
                intent2.putExtra("rightColor", 0);
                intent2.putExtra("maxEms", 15);
                startActivityForResult(intent2, 207);
            }
            break;
            case R.id.switch_banned: {//禁言
                // Sends opType 1 while the member is muted and 0 otherwise. The switch flips only
                // after the server succeeds.
                forbidOrCancel((isbanned?1:0));
            }
            break;
            case R.id.switch_admin: {//管理员 【0取消管理员权限；1群管理员】
                // Sends 1 to grant admin when the member is not an admin and 0 to revoke it,
                // matching the server's codes.
                managerManage((!isAdmin?1:0));
            }
            break;
            case R.id.invite_layout: {//邀请人
                // Does nothing while the inviter ID is empty, meaning it was never loaded or the
                // lookup failed.
                if(!TextUtils.isEmpty(inviteId)){
                    Intent intent3  = new Intent(this,FriendsNewDetailActivity.class);
                    intent3.putExtra("linkId",Utils.getServiceUserId(inviteId));
                    Utils.startActivity(this,intent3);
                }
            }
            break;
            case R.id.check_layout: {//审核人
                // Does nothing while the approver ID is empty.
                if(!TextUtils.isEmpty(checkId)){
                    Intent intent3  = new Intent(this,FriendsNewDetailActivity.class);
                    intent3.putExtra("linkId",Utils.getServiceUserId(checkId));
                    Utils.startActivity(this,intent3);
                }
            }
            break;
            default:
        }
    }

    /**
     * 禁言或取消禁言
     */
    private void forbidOrCancel(final int opType) {
        // Sends the group and user IDs in server form along with the operation code.
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("groupId",Utils.getServiceGroupId(groupId)));
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId",Utils.getServiceUserId(linkId)));
        params.add(MultipartBodyUtil.toRequestBodyOfText("opType", String.valueOf(opType)));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().forbidOrCancel(params,new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity o) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(o.getMsg());
                // Flips the flag and sets the image from opType. For example, a muted member gives
                // opType 1, and on success isbanned becomes false and the switch shows off.
                isbanned = !isbanned;
                binding.switchBanned.setImageResource(opType==1?R.drawable.button_off:R.drawable.button_on);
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

    /**
     * 设置或取消管理员 【0取消管理员权限，1群管理员】
     */
    private void managerManage(final int opType) {
        // Sends the group and user IDs in server form. opType 1 grants admin and 0 revokes it.
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("groupId",Utils.getServiceGroupId(groupId)));
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId",Utils.getServiceUserId(linkId)));
        params.add(MultipartBodyUtil.toRequestBodyOfText("opType", opType+""));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().managerManage(params,new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity o) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(o.getMsg());
                // Flips the flag and sets the image from opType, so opType 0 shows the switch as
                // off.
                isAdmin = !isAdmin;
                binding.switchAdmin.setImageResource(opType==0?R.drawable.button_off:R.drawable.button_on);

                // Also writes the new role into the cached MemberInfo so that screens reading the
                // local database see the change. finally closes the instance even if the
                // transaction throws.
                Realm defaultRealm = Realm.getDefaultInstance();
                try {
                    defaultRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The row is matched by the group ID and user ID in Tencent form. If
                            // no row exists, nothing is changed.
                            MemberInfo memberInfo = realm.where(MemberInfo.class).equalTo("identify", Utils.getTencentGroupId(groupId)).equalTo("infoId", Utils.getTencentUserId(linkId)).findFirst();
                            if (memberInfo != null) {
                                memberInfo.setManager(opType);
                            }
                        }
                    });
                } finally {
                    defaultRealm.close();
                }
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

    /**
     * 修改备注&标签
     */
    private void friendInfoModify(final String remark, final String tag) {
        // Stops when there is no member ID.
        if (TextUtils.isEmpty(this.linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(linkId)));
        // An empty remark or tag is left out of the request, but on success detailEntity still
        // stores the values as passed.
        if (!TextUtils.isEmpty(remark)) {
            params.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        }
        if (!TextUtils.isEmpty(tag)) {
            params.add(MultipartBodyUtil.toRequestBodyOfText("tag", tag));
        }
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendInfoModify(params, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                detailEntity.setRemark(remark);
                detailEntity.setTag(tag);

                // Uses the same fallback as resetView: the remark, or the user name when the
                // remark is empty.
                String name = TextUtils.isEmpty(remark)?detailEntity.getUserName():remark;
                binding.detailName.setText(name);

                // Posts two events: the friend-list refresh string, and a ModifyName event
                // carrying the bare linkId and the new display name.
                EventBus.getDefault().post("user_friends_refresh");//更新界面好友列表

                MessageCancelEvent messageCancelEvent = new MessageCancelEvent();
                messageCancelEvent.setTag("ModifyName");
                messageCancelEvent.setIdentify(linkId);
                messageCancelEvent.setSummary(name);
                EventBus.getDefault().post(messageCancelEvent);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                // Restores the remark label that onActivityResult changed before the request was
                // sent.
                binding.detailRemark.setText(detailEntity.getRemark());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 申请好友
     * 请求参数：唯一标识 keyword
     */

    private void apply(final String keyword) {
        // Sends the bare linkId and the verification text. Success only shows a notice and does
        // not change the page.
        if (TextUtils.isEmpty(this.linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        params.add(MultipartBodyUtil.toRequestBodyOfText("keyword", keyword));

        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().apply(params, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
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

    /**
     * Removes the member from the group using opType "0". Both prefixes are stripped with replace
     * rather than with the Utils helpers.
     */
    private void delMember(){
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("xd_group_test_customer_pro_v2_","")));
        params.add(MultipartBodyUtil.toRequestBodyOfText("memberArr", linkId.replace("xd_user_test_customer_pro_v2_","")));
        params.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));

        HttpMethods.getInstance().addOrDelMember(params,new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                // Drops the member from the local cache, then closes the screen.
                UserManager.deleteMember(Realm.getDefaultInstance(),groupId,Utils.getTencentUserId(linkId));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() { }
        });
    }

    private void friendDelete() {
        // Stops when there is no member ID. Deletion starts only from the confirmation dialog.
        if (TextUtils.isEmpty(this.linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendDelete(params, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showInfo(entity.getMsg());
                // Refreshes the friend list, then closes this screen after posting the
                // conversation event.
                EventBus.getDefault().post("user_friends_refresh");//更新界面好友列表

                // 传递带前缀的会话标识
                EventBus.getDefault().post(new MessageCancelEvent("main_group_delete","xd_user_test_customer_pro_v2_" +linkId));

                finish();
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


    private void changeMemberNick(final String nickName){
        // Sends the stripped group and user IDs with the new nickname.
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("xd_group_test_customer_pro_v2_","")));
        params.add(MultipartBodyUtil.toRequestBodyOfText("userId", linkId.replace("xd_user_test_customer_pro_v2_","")));
        params.add(MultipartBodyUtil.toRequestBodyOfText("nickName", nickName));
        HttpMethods.getInstance().setMemberNick(params,new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // nick changes only after success, so a failed request can restore the label to
                // the previous value.
                nick = nickName;
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                // Reverts the label that onActivityResult set before the request.
                binding.groupRemark.setText(nick);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled editor changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                String editConent;
                switch (requestCode) {
                    case 202://修改备注
                        editConent = data.getStringExtra("result_str");
                        // The label is updated before the request; it is restored if the
                        // request fails.
                        binding.detailRemark.setText(editConent);
                        // Passes the existing tag so the tag is kept while the remark changes.
                        friendInfoModify(editConent,detailEntity.getTag());
                        break;
                    case 203://申请好友 验证信息
                        apply(data.getStringExtra("result_str"));
                        break;
                    case 207://群内设置昵称
                        editConent = data.getStringExtra("result_str");
                        // The shown nickname changes before the request; a failed request
                        // reverts it.
                        binding.groupRemark.setText(editConent);
                        changeMemberNick(editConent);
                        break;
                }
                break;
        }
    }

    /**
     * Loads the inviter (type 0) or the approver (type 1). The server expects these as 1 and 2,
     * hence type+1.
     */
    private void getInviterOrCheckerInfo(final int type) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId",Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("userId",Utils.getServiceUserId(linkId)));
        //1邀请人，2审核人
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type+1)));
        HttpMethods.getInstance().getInviterOrCheckerInfo(parts, new Observer<UserInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoEntity response) {
                SpanUtils spanUtils = new SpanUtils();
                String name = response.getName();
                // A blank name becomes a single space. The name is drawn in blue and followed by
                // the plain suffix text.
                spanUtils.append(TextUtils.isEmpty(name)?" ":name)
                .setForegroundColor(Color.parseColor("#4090FE"));
                switch (type){
                    case 0:
                        inviteId = response.getUserId();
                        spanUtils.append("邀请进群");
                        binding.invitePerson.setText(spanUtils.create());
                        break;
                    case 1:
                        checkId = response.getUserId();
                        spanUtils.append("审核进群");
                        binding.checkPerson.setText(spanUtils.create());
                        break;
                }
            }

            // Errors are ignored, so the label keeps its layout text and the matching ID stays
            // null.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
