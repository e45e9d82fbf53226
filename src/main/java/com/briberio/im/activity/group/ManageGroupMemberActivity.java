/*
 * Shows one group member's profile, and lets the viewer manage that member within the group and as
 * a friend. onCreate reads the member and group ids from the Intent, then starts three independent
 * requests: the server profile (friendDetail), the IM SDK's member record, and the inviter and
 * checker lookups. Each reply fills its own part of the layout as it arrives. Clicks open
 * ChangeNameActivity editors under request codes 202, 203, 207 and 208, and onActivityResult sends
 * each result to the matching request. Shared fields (detailEntity, nick, rank, isBanned, isAdmin,
 * inviteId, checkId) hold the last confirmed state and drive the next toggle or editor.
 */
package com.briberio.im.activity.group;

import android.content.Context;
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
import com.briberio.im.activity.friends.ComplainActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.friends.entity.AddWayModel;
import com.briberio.im.activity.friends.entity.StrangeDetailEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.mine.MineCircleActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ActivityManagerGroupMemberBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogDeleteFriend;

import io.realm.Realm;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for one member of one group; the Intent must carry "linkId" and "groupId", because
 * delMember and the nick and rank requests call replace on them without a null check.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class ManageGroupMemberActivity extends BaseActivity implements View.OnClickListener, SetMemberTitleDialog.OnUpdateListener {

    /**
     * Member id with its fixed prefix removed in initView; other methods re-wrap it with
     * Utils.getTencentUserId or Utils.getServiceUserId as each backend needs.
     */
    String linkId;
    /**
     * nick is the member's group nickname and never null after initView; rank is the title read
     * from the IM member's custom "rank" field, and stays null if that field is absent.
     */
    String groupId, nick, rank;
    ActivityManagerGroupMemberBinding binding;
    /**
     * Profile returned by friendDetail; it stays null until that reply arrives, and onClick
     * ignores every click while it is null.
     */
    StrangeDetailEntity detailEntity;
    /**
     * User ids of the inviter and checker, filled by getInviterOrCheckerInfo; the invite and check
     * rows open a profile only once these are non-empty.
     */
    String checkId, inviteId;
    /**
     * Last known mute and admin state; each toggle request sends an opType based on these and
     * flips them only when the server reports success.
     */
    boolean isBanned, isAdmin;

    /**
     * initView must run first because the three requests after it read linkId and groupId; their
     * replies can arrive in any order.
     */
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
        final Intent intent = getIntent();
        linkId = intent.getStringExtra("linkId");
        if (linkId != null) {
            // Removes the fixed prefix so linkId holds the bare id. An id without the prefix
            // passes through unchanged.
            linkId = linkId.replace("tj_user_jiuzumao_customer_pro_v1_", "");
        }

        groupId = intent.getStringExtra("groupId");

        nick = intent.getStringExtra("nick");
        // Normalised to "" so the nick editor and the groupRemark label never receive null.
        if (nick == null) nick = "";

        TIMGroupMemberRoleType roleType = (TIMGroupMemberRoleType) intent.getSerializableExtra("identify");
        // Only an Owner sees the admin switch row; a missing or other role type hides it.
        binding.setAdminLinearLayout.setVisibility(roleType == TIMGroupMemberRoleType.Owner ? View.VISIBLE : View.GONE);

        binding.remarkLinearLayout.setOnClickListener(this);
        binding.groupNickLinearLayout.setOnClickListener(this);
        binding.toCircle.setOnClickListener(this);
        binding.addOrSendTextView.setOnClickListener(this);
        binding.deleteFromGroup.setOnClickListener(this);
        binding.switchBanned.setOnClickListener(this);
        binding.switchAdmin.setOnClickListener(this);
        binding.inviteLayout.setOnClickListener(this);
        binding.checkLayout.setOnClickListener(this);
        binding.groupTitleLinearLayout.setOnClickListener(this);
        binding.detailPhoto.setOnClickListener(this);
    }

    /**
     * Mirror detailEntity's seeHim/seeMe flags (1 means true); the circle switches send them as
     * the current state and flip them locally after a successful change.
     */
    private boolean canSeeHim, canSeeMe;

    /**
     * 重置界面
     *
     * @param entity 陌生人的信息
     */
    private void resetView(StrangeDetailEntity entity) {
        // Replies can land after the screen is closed, so a destroyed activity or a null entity is
        // left untouched.
        if (isDestroyed() || entity == null) return;
        binding.detailUid.setText("用户ID：" + entity.getYxNum());

        // With province "A" and city "B" this gives "A · B"; an empty province shows "未知" whatever
        // the city holds.
        String area = TextUtils.isEmpty(entity.getProvince()) ? "未知" : String.format("%s · %s",
                entity.getProvince(), entity.getCity());
        binding.detailAddress.setText(String.format("地区：%s", area));
        // Gender 0 hides the icon; 1 selects R.mipmap.nansheng and any other non-zero value
        // selects R.mipmap.nvsheng.
        binding.genderImage.setVisibility(entity.getGender() == 0 ? View.GONE : View.VISIBLE);
        binding.genderImage.setImageResource(entity.getGender() == 1 ? R.mipmap.nansheng : R.mipmap.nvsheng);

        // Friends get the send-message button, a delete option, how they were added and the circle
        // switches; for non-friends these are hidden and the button becomes add-friend.
        boolean isFriend = entity.isFriend();
        if (isFriend) {
            binding.addOrSendTextView.setText("发送消息");
            binding.deleteFriend.setVisibility(View.VISIBLE);
            binding.deleteFriend.setOnClickListener(this);
            binding.addWayLinear.setVisibility(View.VISIBLE);
            String addWayText = AddWayModel.getAddWayText(entity.getWay());
            binding.addWayTextView.setText(String.format("通过%s添加", addWayText));
            binding.circleSetLinear.setVisibility(View.VISIBLE);
            canSeeHim = entity.getSeeHim() == 1;
            canSeeMe = entity.getSeeMe() == 1;
            // Re-rendered after each toggle, so the switch images always follow the flags just
            // read from the entity.
            binding.switchSeeHim.setImageResource(canSeeHim ? R.drawable.button_off : R.drawable.button_on);
            binding.switchSeeMe.setImageResource(!canSeeMe ? R.drawable.button_on : R.drawable.button_off);
            binding.switchSeeMe.setOnClickListener(this);
            binding.switchSeeHim.setOnClickListener(this);
            binding.detailNick.setText("昵称 : " + entity.getUserName());
            // The separate nickname line appears only when a remark exists and differs from the
            // user name, ignoring case, because detailName already shows the remark.
            if (TextUtils.isEmpty(entity.getRemark()) || entity.getRemark().equalsIgnoreCase(entity.getUserName())) {
                binding.detailNick.setVisibility(View.GONE);
            } else {
                binding.detailNick.setVisibility(View.VISIBLE);
            }
        } else {
            binding.detailNick.setVisibility(View.GONE);
            binding.deleteFriend.setVisibility(View.GONE);
            binding.addOrSendTextView.setText("添加好友");
            binding.addWayLinear.setVisibility(View.GONE);
            binding.circleSetLinear.setVisibility(View.GONE);
        }
        // Re-attached on every render; each listener is set again here, so calling this more than
        // once is harmless.
        binding.groupTitleLinearLayout.setOnClickListener(this);
        binding.complainLayout.setOnClickListener(this);

        NetImageUtil.loadRoundAvatar(binding.detailPhoto, Utils.getStringValue(entity.getAvatar()));
        binding.detailRemark.setText(entity.getRemark());

        binding.groupRemark.setText(nick);
        // The headline name prefers the remark and falls back to the user name when the remark is
        // empty.
        binding.detailName.setText(TextUtils.isEmpty(entity.getRemark()) ?
                entity.getUserName() : entity.getRemark());

        // strangerView 为 "0" 时不更新图片
        if (detailEntity.getStrangerView().equalsIgnoreCase("0")) {
            // The loading dialog must also be closed on this early exit, or it would stay open
            // after the profile loads.
            LoadingDialogUtil.cancel();
            return;
        }
        // Shows at most three resources. With 5 entries only indices 0 to 2 appear; with 1 entry
        // the second and third views are hidden; with none all three are hidden.
        if (entity.getResource().size() != 0) {
            if (entity.getResource().size() == 1) {
                showImage(binding.detailImage1, entity.getResource().get(0));
                binding.detailImage2.setVisibility(View.GONE);
                binding.detailImage3.setVisibility(View.GONE);
            } else if (entity.getResource().size() == 2) {
                showImage(binding.detailImage1, entity.getResource().get(0));
                showImage(binding.detailImage2, entity.getResource().get(1));
                binding.detailImage3.setVisibility(View.GONE);
            } else {
                showImage(binding.detailImage1, entity.getResource().get(0));
                showImage(binding.detailImage2, entity.getResource().get(1));
                showImage(binding.detailImage3, entity.getResource().get(2));
            }
        } else {
            binding.detailImage1.setVisibility(View.GONE);
            binding.detailImage2.setVisibility(View.GONE);
            binding.detailImage3.setVisibility(View.GONE);
        }

        // Closes the dialog opened by whichever request triggered this render (profile load,
        // circle toggle or remark change).
        LoadingDialogUtil.cancel();
    }

    /**
     * Makes the view visible, since an earlier render may have hidden it. Type 1 passes the URL
     * as-is; other types pass it through Utils.getStringValue first.
     */
    private void showImage(ImageView imageView, StrangeDetailEntity.ResourceBean resourceBean) {
        imageView.setVisibility(View.VISIBLE);
        if (resourceBean.getType() == 1) {
            NetImageUtil.loadImage(imageView, resourceBean.getUrl(), R.mipmap.icon_default_pic);
        } else {
            NetImageUtil.loadImage(imageView, Utils.getStringValue(resourceBean.getUrl()), R.mipmap.icon_default_pic);
        }
    }


    /**
     * 获取成员的信息，从服务器获取，属于IMSDK中的自定义成员属
     */
    //获取服务器上的成员信息，重置界面
    private void getMemberInfo() {
        //1.网络获取
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Sent with the prefix-free linkId; the reply fills detailEntity and renders the page
        // through resetView.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));

        // resetView cancels this dialog when the profile reply is rendered.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance()
                .friendDetail(parts, new HttpObserver<StrangeDetailEntity>() {
                    @Override
                    public void onNext(StrangeDetailEntity value) {
                        // Stored before rendering so that onClick and later edits can read the
                        // profile.
                        detailEntity = value;
                        resetView(detailEntity);
                    }
                });


        //2.腾讯云im服务器取成员信息
        List<String> users = new ArrayList<>();
        // The IM SDK looks the member up by its prefixed ids, so both linkId and groupId are
        // converted first.
        users.add(Utils.getTencentUserId(linkId));

        TIMGroupManager.getInstance().getGroupMembersInfo(Utils.getTencentGroupId(groupId), users,
                new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                    // Errors are ignored: the mute and admin switches keep their layout defaults
                    // and rank stays null.
                    @Override
                    public void onError(int code, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                        // An empty result means the user is no longer in this group, so the screen
                        // closes instead of showing stale controls.
                        if (timGroupMemberInfos == null || timGroupMemberInfos.size() == 0) {
                            ZZToast.showInfo("该成员已被移除该群");
                            finish();
                            return;
                        }
                        TIMGroupMemberInfo info = timGroupMemberInfos.get(0);
                        final long banTime = info.getSilenceSeconds();
                        // getSilenceSeconds is compared as an end time in epoch seconds, with a
                        // 10-second margin: an end of now+5 counts as not muted, and now+60 counts
                        // as muted.
                        isBanned = (banTime - 10) > System.currentTimeMillis() / 1000;
                        binding.switchBanned.setImageResource(isBanned ? R.drawable.button_on : R.drawable.button_off);
                        // Only the Admin role turns the switch on; Owner and ordinary members both
                        // show it off.
                        isAdmin = info.getRole() == TIMGroupMemberRoleType.Admin;
                        binding.switchAdmin.setImageResource(!isAdmin ? R.drawable.button_off : R.drawable.button_on);

                        // 获取自定义属性：rank(头衔)
                        String rank = null;
                        // The title is stored as UTF-8 bytes under the custom key "rank"; a
                        // missing key leaves rank null.
                        byte[] bytes = info.getCustomInfo().get("rank");
                        if (bytes != null)
                            rank = new String(bytes, Charset.forName("UTF-8"));
                        // The field keeps its previous value when the key is absent, but the label
                        // below is set in either case.
                        if (rank != null) ManageGroupMemberActivity.this.rank = rank;
                        binding.groupTitle.setText(rank);

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Every action needs the profile, so clicks before friendDetail replies are dropped.
        if (detailEntity == null) return;
        // Rapid repeat taps are filtered so that toggles and requests are not sent twice.
        if (Utils.isFastClick()) return;

        switch (v.getId()) {
            //添加好友或者发送消息
            case R.id.add_or_send_textView:
                // Friends open a one-to-one chat with the prefixed user id and the remark as the
                // title (falling back to the user name); non-friends open the request-message
                // editor.
                if (detailEntity.isFriend()) {
                    Intent sendIntent = new Intent(this, ChatActivity.class);
                    sendIntent.putExtra("identify", Utils.getTencentUserId(detailEntity.getUserId()));
                    sendIntent.putExtra("type", TIMConversationType.C2C);
                    sendIntent.putExtra("name", Utils.getStringValue(detailEntity.getRemark()).isEmpty() ?
                            detailEntity.getUserName() : detailEntity.getRemark());

                    sendIntent.putExtra("photo", detailEntity.getAvatar());
                    Utils.startActivity(this, sendIntent);
                } else {
                    Intent intent = new Intent(this, ChangeNameActivity.class);
                    intent.putExtra("hint", "你需要发送验证申请，等待验证（不超过10个字）");
                    intent.putExtra("title", "朋友验证");
                    intent.putExtra("rightText", "发送");
                    intent.putExtra("content", "");
                    intent.putExtra("maxEms", 10);
                    intent.putExtra("rightColor", Color.WHITE);
                    // The result returns as request 203 and is sent by apply.
                    startActivityForResult(intent, 203);
                }
                break;
            case R.id.switch_see_him:
                // Type 1 is the see-him setting; opt passes the current flag. On success the flag
                // is inverted locally and re-rendered, and that render closes the dialog that
                // setCircleViewStatus opened.
                setCircleViewStatus(this, 1, detailEntity.getUserId(), canSeeHim ? 1 : 0, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        detailEntity.setSeeHim(canSeeHim ? 0 : 1);
                        resetView(detailEntity);
                        ZZToast.showOk(value.getMsg());
                    }
                });
                break;
            case R.id.switch_see_me:
                // Same flow as the see-him switch, with type 0 for the see-me setting.
                setCircleViewStatus(this, 0, detailEntity.getUserId(), canSeeMe ? 1 : 0, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        detailEntity.setSeeMe(canSeeMe ? 0 : 1);
                        resetView(detailEntity);
                        ZZToast.showOk(value.getMsg());
                    }
                });
                break;
            // Nick editor prefilled with the current nick and limited to 7 characters; its result
            // returns as request 207.
            case R.id.group_nick_linearLayout: {
                Intent intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("hint", "请输入成员的昵称(7字以内)");
                intent.putExtra("title", "设置成员昵称");
                intent.putExtra("rightText", "保存");
                intent.putExtra("content", nick);
                intent.putExtra("rightColor", 0);
                intent.putExtra("maxEms", 7);
                startActivityForResult(intent, 207);
            }
            break;
            // Title editor prefilled with rank (null when no title is set) and limited to 5
            // characters; its result returns as request 208.
            case R.id.group_title_linearLayout: {
                Intent intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("hint", "请输入成员的头衔(5字以内)");
                intent.putExtra("title", "设置成员头衔");
                intent.putExtra("rightText", "保存");
                intent.putExtra("content", rank);
                intent.putExtra("rightColor", 0);
                intent.putExtra("maxEms", 5);
                startActivityForResult(intent, 208);
            }
            break;
            // Complaints are filed against the service-form user id.
            case R.id.complain_layout:
                Intent intent = new Intent(this, ComplainActivity.class);
                intent.putExtra("linkId", Utils.getServiceUserId(linkId));
                intent.putExtra("type", ComplainActivity.TYPE_USER);
                startActivity(intent);
                break;
            // Remark editor limited to 7 characters; the result returns as request 202 and goes to
            // friendInfoModify.
            case R.id.remark_linearLayout:
                Intent remarkIntent = new Intent(this, ChangeNameActivity.class);
                remarkIntent.putExtra("hint", "请输入备注(7字以内)");
                remarkIntent.putExtra("title", "修改备注");
                remarkIntent.putExtra("rightText", "保存");
                remarkIntent.putExtra("content", detailEntity.getRemark());
                remarkIntent.putExtra("rightColor", 0);
                remarkIntent.putExtra("maxEms", 7);
                startActivityForResult(remarkIntent, 202);
                break;
            case R.id.delete_from_group:
                delMember();
                break;
            case R.id.switch_banned:
               // By forbidOrCancel's contract, 1 lifts an existing mute and 0 applies one, so the
               // request always asks for the opposite of the current state.
               forbidOrCancel(isBanned ? 1 : 0);
                break;
            case R.id.switch_admin:
                // 0 removes admin rights when the member is an admin, and 1 grants them otherwise.
                managerManage(isAdmin ? 0 : 1);
                break;
            case R.id.delete_friend:
                // The confirmation dialog is built once and reused; confirming it calls
                // friendDelete.
                if (dialogDeleteFriend == null) {
                    dialogDeleteFriend = new DialogDeleteFriend(this, () ->
                            friendDelete());
                }
                dialogDeleteFriend.show();
                break;
            case R.id.invite_layout:
                // inviteId stays empty until the inviter lookup replies, and a tap before that
                // does nothing.
                if (!TextUtils.isEmpty(inviteId)) {
                    final Intent detailIntent = new Intent(this, FriendsNewDetailActivity.class);
                    detailIntent.putExtra("linkId", Utils.getServiceUserId(inviteId));
                    detailIntent.putExtra("way", 3);
                    Utils.startActivity(ManageGroupMemberActivity.this, detailIntent);
                }
                break;
            case R.id.check_layout:
                if (!TextUtils.isEmpty(checkId)) {
                    final Intent detailIntent = new Intent(this, FriendsNewDetailActivity.class);
                    detailIntent.putExtra("linkId", Utils.getServiceUserId(checkId));
                    detailIntent.putExtra("way", 3);
                    Utils.startActivity(ManageGroupMemberActivity.this, detailIntent);
                }
                break;
            case R.id.to_circle:
                // When strangerView is "0" the circle is not opened, matching resetView, which
                // hides the images in that case.
                if (detailEntity.getStrangerView().equalsIgnoreCase("0")) return;
                Intent circleIntent = new Intent(this, MineCircleActivity.class);
                circleIntent.putExtra("linkId", detailEntity.getUserId());
                circleIntent.putExtra("circleType", 1);
                final String name = detailEntity.getUserName();
                circleIntent.putExtra("titleName", !TextUtils.isEmpty(detailEntity.getRemark()) ? detailEntity.getRemark() : name);
                Utils.startActivity(this, circleIntent);
                break;
            case R.id.detail_photo:
                if (detailEntity == null) return;
                Intent photoIntent = new Intent(this, ShowImageActivity.class);
                // The avatar is turned into a one-item list so the image viewer can open it at
                // position 0.
                photoIntent.putStringArrayListExtra("ShowImageActivity", Utils.strToList(detailEntity.getAvatar()));
                photoIntent.putExtra("position", 0);
                Utils.startActivity(this, photoIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 禁言或解除禁言
     *
     * @param opType 0是禁言，1是解禁
     */
    private void forbidOrCancel(int opType) {
        // Both ids go in service form together with opType; isBanned changes only after the server
        // confirms.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(linkId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", String.valueOf(opType)));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance()
                .forbidOrCancel(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showOk(value.getMsg());
                        // The image follows opType rather than the flipped flag: opType 1 (unmute)
                        // shows off and opType 0 shows on.
                        isBanned = !isBanned;
                        binding.switchBanned.setImageResource(opType == 1 ? R.drawable.button_off : R.drawable.button_on);
                    }
                });
    }

    /**
     * 管理员管理
     *
     * @param opType 1是设置为管理员，0是删除管理员
     */
    private void managerManage(int opType) {
        // Same request shape as forbidOrCancel; on success the local member cache is updated as
        // well.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(linkId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", "" + opType));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance()
                .managerManage(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showOk(value.getMsg());
                        isAdmin = !isAdmin;
                        // opType 0 (removal) shows the switch off and 1 shows it on.
                        binding.switchAdmin.setImageResource(opType == 0 ? R.drawable.button_off : R.drawable.button_on);

                        // Writes the new role into the locally cached GroupMemberInfo inside a
                        // transaction; the instance is closed in finally even if the write throws.
                        // A member missing from the cache is skipped.
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.executeTransaction(r -> {
                                GroupMemberInfo info = MemberManager.getGroupMember(r,
                                        Utils.getTencentGroupId(groupId),
                                        Utils.getTencentUserId(linkId));
                                if (info != null) {
                                    info.setManager(opType);
                                }
                            });
                        } finally {
                            realm.close();
                        }
                    }
                });
    }


    /**
     * 修改备注
     *
     * @param remark 备注信息
     */
    private void friendInfoModify(String remark, String tag) {
        // Updates the friend remark and tag; empty values are left out of the request rather than
        // sent as empty fields.
        if (TextUtils.isEmpty(linkId)) return;

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(linkId)));
        if (!TextUtils.isEmpty(remark)) {
            parts.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        }
        if (!TextUtils.isEmpty(tag)) {
            parts.add(MultipartBodyUtil.toRequestBodyOfText("tag", tag));
        }

        LoadingDialogUtil.show(this);
        HttpMethods.getInstance()
                .friendInfoModify(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showOk(value.getMsg());
                        // The local entity takes the values that were sent, including empty ones,
                        // and is then re-rendered.
                        detailEntity.setRemark(remark);
                        detailEntity.setTag(tag);
                        resetView(detailEntity);
                        final String uiName = TextUtils.isEmpty(remark) ? detailEntity.getUserName() : remark;
                        binding.detailName.setText(uiName);
                        // Other screens are told to refresh: the string event refreshes friend
                        // lists, and the ModifyName event carries the new display name for this
                        // user.
                        EventBus.getDefault().post("user_friends_refresh");
                        final MessageCancelEvent event = new MessageCancelEvent();
                        event.setTag("ModifyName");
                        event.setIdentify(linkId);
                        event.setSummary(uiName);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onActivityResult already showed the new remark, so a failure restores
                        // the label from the entity's unchanged remark.
                        binding.detailRemark.setText(detailEntity.getRemark());
                    }
                });
    }

    /**
     * 提交申请
     */
    private void apply(String remark) {
        // Friend request: linkId is already prefix-free, keyword carries the message typed in the
        // editor, and way is fixed at 3.
        if (TextUtils.isEmpty(linkId)) return;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", remark));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("way", String.valueOf(3)));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance()
                .apply(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showOk(value.getMsg());
                    }
                });
    }

    /**
     * 从群内删除这个人
     */
    private void delMember() {
        // Removes the member from the group (opType "0" in addOrDelMember), then drops the local
        // cache entry and closes the screen, since the member no longer belongs to the group.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("tj_group_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("memberArr", linkId.replace("tj_user_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));

        HttpMethods.getInstance()
                .addOrDelMember(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        ZZToast.showOk(value.getMsg());
                        MemberManager.deleteGroupMember(groupId, Utils.getTencentUserId(linkId));
                        finish();
                    }
                });
    }

    private DialogDeleteFriend dialogDeleteFriend;

    /**
     * 删除好友
     */
    private void friendDelete() {
        // After deletion, friend lists refresh and a main_group_delete event carries the
        // re-prefixed user id; then the screen closes.
        if (TextUtils.isEmpty(linkId)) return;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance()
                .friendDelete(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showInfo(value.getMsg());
                        EventBus.getDefault().post("user_friends_refresh");
                        EventBus.getDefault().post(new MessageCancelEvent("main_group_delete",
                                "tj_user_jiuzumao_customer_pro_v1_" + linkId));
                        finish();
                    }
                });
    }

    /**
     * 修改群成员的昵称
     */
    private void changeMemberNick(String nick) {
        // Ids are stripped of their prefixes the same way initView strips linkId.
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("tj_group_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("userId", linkId.replace("tj_user_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("nickName", nick));
        HttpMethods.getInstance()
                .setMemberNick(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showOk(value.getMsg());
                        // The field changes only on success, so the error path can restore the
                        // label from the old nick.
                        ManageGroupMemberActivity.this.nick = nick;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.groupRemark.setText(ManageGroupMemberActivity.this.nick);
                    }
                });
    }

    /**
     * 改变群成员的马甲
     */
    private void changeMemberRank(String title) {
        // Sends the new title for this single member; the label was already updated in
        // onActivityResult and is not reverted if the request fails.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("tj_group_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkIds", linkId.replace("tj_user_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", title));
        HttpMethods.getInstance()
                .updateMemberRank(parts, new HttpObserver<StrEntity>() {
                    @Override
                    public void onNext(StrEntity value) {
                        LoadingDialogUtil.cancel();
                        //更新头衔
                        ZZToast.showOk(value.getMsg());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors return nothing, so only RESULT_OK results are applied.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 202: {
                // The label updates right away; friendInfoModify keeps the current tag and
                // restores the label if the request fails.
                String remark = data.getStringExtra("result_str");
                binding.detailRemark.setText(remark);
                friendInfoModify(remark, detailEntity.getTag());
            }
            break;
            case 203: {
                String remark = data.getStringExtra("result_str");
                // The editor's text becomes the message sent with the friend request.
                apply(remark);
            }
                break;
            case 207: {
                String result_str = data.getStringExtra("result_str");
                // The label updates before the server replies and is reverted if the request
                // fails. The nick field takes the new value once it is saved, so the editor
                // reopens with it.
                binding.groupRemark.setText(result_str);
                changeMemberNick(result_str);
            }
            break;
            case 208: {
                String result_str = data.getStringExtra("result_str");
                // The title label is updated before the server replies.
                binding.groupTitle.setText(result_str);
                changeMemberRank(result_str);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected String onTitle() {
        return "详细资料";
    }

    /**
     * type 0 looks up the inviter and type 1 the checker; the value sent is type + 1, so 0 becomes
     * "1" and 1 becomes "2".
     */
    private void getInviterOrCheckerInfo(int type) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("userId", Utils.getServiceUserId(linkId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type + 1))); //邀请人:1,审核人:2
        HttpMethods.getInstance()
                .getInviterOrCheckerInfo(parts, new HttpObserver<UserInfoEntity>() {
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        SpanUtils builder = new SpanUtils();
                        final String name = userInfoEntity.getName();
                        // An empty name becomes a single space so the span still has text to
                        // color.
                        builder.append(TextUtils.isEmpty(name) ? " " : name)
                                .setForegroundColor(Color.parseColor("#4090FE"));
                        switch (type) {
                            case 0: // 获取邀请人
                                inviteId = userInfoEntity.getUserId();
                                binding.invitePerson.setText(builder.create());
                                break;
                            case 1: // 获取审核人
                                checkId = userInfoEntity.getUserId();
                                binding.checkPerson.setText(builder.create());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Shared helper that opens the loading dialog but leaves closing it to the observer; here both
     * callers re-render through resetView, which closes it.
     */
    public static void setCircleViewStatus(Context context, int type, String linkId, int opt, HttpObserver<StrEntity> observer) {
        LoadingDialogUtil.show(context);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(linkId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", String.valueOf(opt)));
        HttpMethods.getInstance()
                .setCircleViewStatus(parts, observer);
    }

    @Override
    public void onSuccess(String title) {
        binding.groupTitle.setText(title);
    }
}
