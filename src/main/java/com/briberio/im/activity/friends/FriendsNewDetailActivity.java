/*
 * Shows another user's profile and runs the friend actions around it: sending or answering a
 * friend request, editing the remark, deleting the friend, and switching who can see whose
 * moments. Each onResume fetches the profile through initData; the response is stored in
 * detailEntity and drawn by initBaseView, and clicks are ignored until that first response
 * arrives. The "status" extra (2 for a pending incoming request) and whether the entity reports a
 * friend decide what the two bottom buttons do. Remark and request texts come back from
 * ChangeNameActivity through onActivityResult under request codes 202 and 203. Successful changes
 * post EventBus notifications so other screens refresh, and a delete event for this user closes
 * the screen.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.find.ShowImageActivity;
import com.briberio.im.activity.friends.entity.AddWayModel;
import com.briberio.im.activity.friends.entity.StrangeDetailEntity;
import com.briberio.im.activity.group.ManageGroupMemberActivity;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.mine.MineCircleActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.ChatMoreActivity;
import com.briberio.im.activity.news.ChatVoiceSingleActivity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.activity.news.suspend.MovieHostActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ActivityFriendsNewDetailBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.BottomOperation2Dialog;
import com.briberio.im.view.DialogDeleteFriend;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新加好友详情页面
 */
public class FriendsNewDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Taken from bindingView once setContentView has run in onCreate; every view update goes
     * through it.
     */
    private ActivityFriendsNewDetailBinding binding;
    /**
     * Request state from the "status" extra. A value of 2 makes the bottom buttons accept or
     * refuse a pending request, and a successful accept sets it to 1.
     */
    private int status = 0;
    /**
     * Server-side id of the shown user, normalized by Utils.getServiceUserId in onCreate; every
     * request except passOrRefuse sends it as linkId.
     */
    private String linkId = "";
    /**
     * Id of the pending request from the "applyId" extra; passOrRefuse sends it in the linkId
     * field.
     */
    private String applyId = "";
    /**
     * How the user was found, from the "way" extra, with -1 when absent; initBaseView then fills
     * it from the entity for non-friends, and apply sends it.
     */
    private int addWay;
    /**
     * Last fetched profile; it stays null until the first friendDetail response.
     */
    private StrangeDetailEntity detailEntity;
    /**
     * Created on the first delete click and reused afterwards; dismissed in onDestroy so it does
     * not outlive the activity.
     */
    private DialogDeleteFriend dialogDeleteFriend;
    /**
     * Mirrors seeHim == 1 as of the last render. A switch click sends the current value and, on
     * success, stores the inverse.
     */
    private boolean canSeeHim;
    private boolean canSeeMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_new_detail);
        binding = (ActivityFriendsNewDetailBinding) bindingView;
        Intent intent = getIntent();
        status = intent.getIntExtra("status", 0);
        addWay = intent.getIntExtra("way", -1);
        // This local shadows the field, so the raw extra is checked before normalization and a
        // missing id closes the screen at once.
        String linkId = intent.getStringExtra("linkId");
        if (TextUtils.isEmpty(linkId)) {
            finish();
            return;
        }
        this.linkId = Utils.getServiceUserId(linkId);
        applyId = intent.getStringExtra("applyId");

        // The delete button and the two moments switches get their listeners later in
        // initBaseView, and only when the profile is a friend.
        binding.detailLinear1.setOnClickListener(this);
        binding.detailCancel.setOnClickListener(this);
        binding.detailSure.setOnClickListener(this);
        binding.detailPhoto.setOnClickListener(this);
        binding.toCircle.setOnClickListener(this);
        binding.sharePerson.setOnClickListener(this);
        binding.complainLayout.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread can close the screen
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (dialogDeleteFriend != null) {
            dialogDeleteFriend.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first load and each return from a child screen (remark
        // editor, chat, complaint) both refetch the profile.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Every branch reads detailEntity, so all clicks wait for the first profile response.
        if (detailEntity == null) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.complain_layout:
                intent = new Intent(FriendsNewDetailActivity.this, ComplainActivity.class);
                // linkId is already normalized in onCreate, so this second getServiceUserId call
                // is applied to the normalized id.
                intent.putExtra("linkId", Utils.getServiceUserId(linkId));
                intent.putExtra("type", ComplainActivity.TYPE_USER);
                startActivity(intent);
                break;
            case R.id.delete_friend:
                if (dialogDeleteFriend == null) {
                    // The dialog callback runs friendDelete, which sends the request and closes
                    // the screen on success.
                    dialogDeleteFriend = new DialogDeleteFriend(this, () -> friendDelete());
                }
                dialogDeleteFriend.show();
                break;
            case R.id.switch_see_me:
                // The first argument selects the setting, 0 for "see me" and 1 for "see him", and
                // the current flag is sent. For example, canSeeMe true sends 1; on success seeMe
                // becomes 0 and the redraw shows the switch changed.
                ManageGroupMemberActivity.setCircleViewStatus(this, 0, detailEntity.getUserId(),
                        canSeeMe ? 1 : 0, new HttpObserver<StrEntity>() {
                            @Override
                            public void onNext(StrEntity entity) {
                                // canSeeMe still holds the pre-click value here because
                                // initBaseView only re-derives it on the next line.
                                detailEntity.setSeeMe(!canSeeMe ? 1 : 0);
                                initBaseView(detailEntity);
                                ZZToast.showOk(entity.getMsg());
                            }
                        });
                break;
            case R.id.switch_see_him:
                ManageGroupMemberActivity.setCircleViewStatus(this, 1, detailEntity.getUserId(),
                        canSeeHim ? 1 : 0, new HttpObserver<StrEntity>() {
                            @Override
                            public void onNext(StrEntity entity) {
                                detailEntity.setSeeHim(!canSeeHim ? 1 : 0);
                                initBaseView(detailEntity);
                                ZZToast.showOk(entity.getMsg());
                            }
                        });
                break;
            // Opens the remark editor prefilled with the current remark and capped at 7
            // characters; the text returns under request code 202.
            case R.id.detail_linear1:
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("hint", "请输入备注(7字以内)");
                intent.putExtra("title", "修改备注");
                intent.putExtra("rightText", "保存");
                intent.putExtra("content", detailEntity.getRemark());
                intent.putExtra("rightColor", 0);
                intent.putExtra("maxEms", 7);
                startActivityForResult(intent, 202);
                break;
            case R.id.detail_cancel:
                // For a friend this button opens the call menu. For a pending request (status 2)
                // it refuses. Otherwise initBaseView hides it.
                if (detailEntity.isFriend()) {
                    BottomOperation2Dialog dialog = new BottomOperation2Dialog(this);
                    dialog.setTextColor(getResources().getColor(R.color.color_title));
                    List<String> list = new ArrayList<>();
                    list.add("语音通话");
                    list.add("视频通话");
                    dialog.setOptions(list);
                    // Index 0 opens a voice call and 1 a video call; any other index leaves
                    // nextIntent null and nothing opens.
                    dialog.setOptionListener(index -> {
                        Intent nextIntent = null;
                        switch (index) {
                            case 0:
                                nextIntent = new Intent(FriendsNewDetailActivity.this, ChatVoiceSingleActivity.class);
                                break;
                            case 1:
                                nextIntent = new Intent(FriendsNewDetailActivity.this, MovieHostActivity.class);
                                break;
                        }
                        if (nextIntent == null) {
                            return;
                        }
                        nextIntent.putExtra("identify", Utils.getTencentUserId(detailEntity.getUserId()));
                        nextIntent.putExtra("type", TIMConversationType.C2C);
                        String remark = detailEntity.getRemark();
                        // The shown name is the remark, or the user name when the remark reads as
                        // empty after Utils.getStringValue.
                        nextIntent.putExtra("name", Utils.getStringValue(detailEntity.getRemark()).isEmpty() ? detailEntity.getUserName() : remark);
                        nextIntent.putExtra("headImage", detailEntity.getAvatar());
                        nextIntent.putExtra("chatActivity", false);
                        Utils.startActivity(FriendsNewDetailActivity.this, nextIntent);

                    });
                    dialog.show();
                } else if (status == 2) {
                    //拒绝通过
                    passOrRefuse("1");
                }
                break;
            case R.id.detail_sure:
                // Three cases: a friend opens the chat, a pending request (status 2) is accepted,
                // and anyone else gets the request form under code 203, capped at 10 characters.
                if (detailEntity.isFriend()) {
                    //发送消息
                    intent = new Intent(FriendsNewDetailActivity.this, ChatActivity.class);
                    // The chat identify is the fixed prefix followed by the user id.
                    intent.putExtra("identify", "tj_user_jiuzumao_customer_pro_v1_" + detailEntity.getUserId());
                    intent.putExtra("type", TIMConversationType.C2C);
                    String remark = detailEntity.getRemark();
                    intent.putExtra("name", Utils.getStringValue(detailEntity.getRemark()).isEmpty() ? detailEntity.getUserName() : remark);
                    intent.putExtra("photo", detailEntity.getAvatar());
                    Utils.startActivity(this, intent);
                } else if (status == 2) {
                    //通过
                    passOrRefuse("0");
                } else {
                    //申请好友
                    intent = new Intent(this, ChangeNameActivity.class);
                    intent.putExtra("hint", "你需要发送验证申请，等待验证（不超过10个字）");
                    intent.putExtra("title", "朋友验证");
                    intent.putExtra("rightText", "发送");
                    intent.putExtra("content", "");
                    intent.putExtra("maxEms", 10);
                    intent.putExtra("rightColor", -1);
                    startActivityForResult(intent, 203);
                }
                break;
            case R.id.share_person:
                //推荐好友
                intent = new Intent(FriendsNewDetailActivity.this, ChoiceFriendsActivity.class);
                // The normalized server-side id is passed to the friend picker as the person being
                // recommended.
                intent.putExtra("linkId", linkId);
                startActivity(intent);
                break;
            case R.id.detail_photo:
                //头像
                if (detailEntity == null) {
                    return;
                }
                intent = new Intent(FriendsNewDetailActivity.this, ShowImageActivity.class);
                // The avatar string is turned into a list by Utils.strToList so the image viewer
                // can open it from position 0.
                intent.putStringArrayListExtra("ShowImageActivity", Utils.strToList(detailEntity.getAvatar()));
                intent.putExtra("position", 0);
                Utils.startActivity(this, intent);
                break;
            case R.id.to_circle:
                // A strangerView of "0" marks a profile as not public, so the moments page is not
                // opened.
                if (detailEntity.getStrangerView().equalsIgnoreCase("0")) {
                    //不可见
                    return;
                }
                intent = new Intent(FriendsNewDetailActivity.this, MineCircleActivity.class);
                // circleType 1 opens the moments of the user whose id is given, titled with the
                // remark or, when that is empty, the user name.
                intent.putExtra("linkId", detailEntity.getUserId());
                intent.putExtra("circleType", 1);
                String name = detailEntity.getUserName();
                intent.putExtra("titleName", !TextUtils.isEmpty(detailEntity.getRemark()) ? detailEntity.getRemark() : name);
                Utils.startActivity(this, intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns without a result, and nothing is sent.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 202:
                // The new remark is shown at once, before the server answers; friendInfoModify
                // then sends it together with the existing tag.
                String str = data.getStringExtra("result_str");
                binding.detailRemark.setVisibility(View.VISIBLE);
                binding.detailRemark.setText(str);
                friendInfoModify(str, detailEntity.getTag());
                break;
            case 203:
                // Text from the request form becomes the verification message of the friend
                // request.
                apply(data.getStringExtra("result_str"));
                break;
        }
    }

    @Override
    protected String onTitle() {
        return "详细资料";
    }

    /**
     * 展示基本信息
     */
    private void initBaseView(StrangeDetailEntity detailEntity) {
        // Network callbacks can arrive after the activity is destroyed; touching views then is
        // skipped.
        if (isDestroyed()) {
            return;
        }
        binding.detailSure.setVisibility(View.VISIBLE);
        //uid
        binding.detailUid.setText("" + detailEntity.getYxNum());
        //地址
        String result = TextUtils.isEmpty(detailEntity.getProvince()) ? "未知" : String.format("%s · %s",
                detailEntity.getProvince(), detailEntity.getCity());
        binding.detailAddress.setText(String.format("%s", result));
        //性别 1：男 2：女  0: 保密
        binding.genderImage.setVisibility(detailEntity.getGender() == 0 ? View.GONE : View.VISIBLE);
        binding.genderImage.setImageResource(detailEntity.getGender() == 1 ? R.mipmap.nansheng : R.mipmap.nvsheng);

        if (detailEntity.isFriend()) {
            binding.deleteFriend.setVisibility(View.VISIBLE);
            binding.deleteFriend.setOnClickListener(this);
            //设置备注
            binding.detailLinear1.setVisibility(View.VISIBLE);

            binding.detailCancel.setVisibility(View.VISIBLE);
            binding.detailSure.setText("发送消息");
            binding.detailCancel.setText("音视频通话");
            binding.detailLine6.setVisibility(View.VISIBLE);
            binding.addWay.setVisibility(View.VISIBLE);
            //显示下来源
            binding.addWayTextView.setText(String.format("通过%s添加",
                    AddWayModel.getAddWayText(detailEntity.getWay())));
            binding.detailNick.setText(detailEntity.getUserName());
            binding.detailNick.setVisibility(View.VISIBLE);
            // The nickname row appears only when a remark exists and differs, ignoring case, from
            // the user name.
            if (TextUtils.isEmpty(detailEntity.getRemark()) || detailEntity.getRemark().equalsIgnoreCase(detailEntity.getUserName())) {
                //没有备注
                binding.detailNickLayout.setVisibility(View.GONE);
            } else {
                //备注
                binding.detailNickLayout.setVisibility(View.VISIBLE);
            }
            //同步改变头像
            Realm defaultRealm = Realm.getDefaultInstance();
            defaultRealm.executeTransactionAsync(realm -> {
                FriendMemberInfo friendMember = MemberManager.getFriendMember(Utils.getTencentUserId(detailEntity.getUserId()));
                if (friendMember != null) {
                    friendMember.setAvatar(detailEntity.getAvatar());
                } else {
                    EventBus.getDefault().post("user_friends_refresh");
                }
            });
            defaultRealm.close();
            //朋友圈权限设置
            binding.circleSetLinear.setVisibility(View.VISIBLE);
            // Both switches show button_off when their stored flag is 1 and button_on otherwise.
            canSeeHim = detailEntity.getSeeHim() == 1;
            canSeeMe = detailEntity.getSeeMe() == 1;
            binding.switchSeeHim.setImageResource(canSeeHim ?
                    R.drawable.button_off : R.drawable.button_on);
            binding.switchSeeMe.setImageResource(!canSeeMe ?
                    R.drawable.button_on : R.drawable.button_off);
            binding.switchSeeMe.setOnClickListener(this);
            binding.switchSeeHim.setOnClickListener(this);
        } else {
            // The entity's way is used only when no "way" extra was passed, so the caller's value
            // takes precedence for the friend request.
            if (addWay == -1) {
                addWay = detailEntity.getWay();
            }

            //未添加好友
            binding.detailNick.setVisibility(View.GONE);
            binding.detailLine6.setVisibility(View.GONE);
            binding.addWay.setVisibility(View.GONE);
            binding.deleteFriend.setVisibility(View.GONE);
            //修改备注
            binding.detailLinear1.setVisibility(View.GONE);
            binding.detailCancel.setVisibility(View.GONE);
            binding.circleSetLinear.setVisibility(View.GONE);
            // A pending request shows accept and refuse; any other non-friend state shows a single
            // add button.
            if (status == 2) {
                binding.detailSure.setText("通过验证");
                binding.detailCancel.setText("拒绝通过");
                binding.detailCancel.setVisibility(View.VISIBLE);
            } else {
                binding.detailSure.setText("添加朋友");
                binding.detailCancel.setVisibility(View.GONE);
            }
        }
        //加载头像(不管是否陌生人头像都要加载)
        NetImageUtil.loadImage(binding.detailPhoto, detailEntity.getAvatar());
        Utils.showStringValue(binding.detailRemark, detailEntity.getRemark());
        // The title shows the remark when there is one, else the user name.
        binding.detailName.setText(TextUtils.isEmpty(detailEntity.getRemark()) ? detailEntity.getUserName() : detailEntity.getRemark());
        //不公开只能看到昵称和头像
        if (!detailEntity.getStrangerView().equalsIgnoreCase("0")) {
            switch (detailEntity.getResource().size()) {
                case 0:
                    binding.detailImage1.setVisibility(View.GONE);
                    binding.detailImage2.setVisibility(View.GONE);
                    binding.detailImage3.setVisibility(View.GONE);
                    break;
                case 1:
                    showImage(binding.detailImage1, detailEntity.getResource().get(0));
                    binding.detailImage2.setVisibility(View.GONE);
                    binding.detailImage3.setVisibility(View.GONE);
                    break;
                case 2:
                    showImage(binding.detailImage1, detailEntity.getResource().get(0));
                    showImage(binding.detailImage2, detailEntity.getResource().get(1));
                    binding.detailImage3.setVisibility(View.GONE);
                    break;
                default:
                    showImage(binding.detailImage1, detailEntity.getResource().get(0));
                    showImage(binding.detailImage2, detailEntity.getResource().get(1));
                    showImage(binding.detailImage3, detailEntity.getResource().get(2));
                    break;
            }
        }
        // Closes the loading dialog shown by initData. Redraws after switch or remark changes also
        // pass here.
        LoadingDialogUtil.cancel();
    }

    private void showImage(ImageView imageView, StrangeDetailEntity.ResourceBean resourceBean) {
        imageView.setVisibility(View.VISIBLE);
        // Type 1 loads the URL as given; other types pass it through Utils.getStringValue first.
        if (resourceBean.getType() == 1) {
            NetImageUtil.loadImage(imageView, resourceBean.getUrl());
        } else {
            NetImageUtil.loadImage(imageView, Utils.getStringValue(resourceBean.getUrl()));
        }
    }


    /**
     * 获取个人信息
     */
    private void initData() {
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        // The profile request carries only the shown user's id as a multipart text field.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        // The dialog is closed in initBaseView once the response is drawn.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendDetail(parts, new HttpObserver<StrangeDetailEntity>() {
            @Override
            public void onNext(StrangeDetailEntity entity) {
                detailEntity = entity;
                // Recommending this user to others is offered only when they are already a friend.
                if (detailEntity.isFriend()) {
                    binding.sharePerson.setVisibility(View.VISIBLE);
                } else {
                    binding.sharePerson.setVisibility(View.GONE);
                }
                initBaseView(entity);
            }
        });
    }

    /**
     * 申请加好友
     *
     * @param str 验证信息
     */
    private void apply(String str) {
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        // keyword carries the verification text and way the source value held in addWay.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", str));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("way", String.valueOf(addWay)));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().apply(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
            }
        });
    }

    /**
     * 通过或拒绝好友申请
     *
     * @param type 0 通过 1：拒绝
     */
    private void passOrRefuse(final String type) {
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The request id, not the user id, is sent under the linkId name, with an empty keyword.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", applyId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", type));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", ""));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().passOrRefuse(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // After an accept, status becomes 1 and the profile is refetched, so the screen
                // switches to the friend layout without closing.
                if (type.equalsIgnoreCase("0")) {
                    status = 1;
                    initData();
                    //通知主界面联系人更新
                    EventBus.getDefault().post("user_friends_refresh");
                }
                // After a refuse, contact lists are told to refresh and the screen closes.
                if (type.equalsIgnoreCase("1")) {
                    //通知主界面联系人更新
                    EventBus.getDefault().post("user_friends_refresh");
                    finish();
                }

            }
        });
    }

    /**
     * 联系人信息修改
     */
    private void friendInfoModify(String remark, String tag) {
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        // An empty remark or tag is left out of the request.
        if (!TextUtils.isEmpty(remark)) {
            parts.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        }
        if (!TextUtils.isEmpty(tag)) {
            parts.add(MultipartBodyUtil.toRequestBodyOfText("tag", tag));
        }
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendInfoModify(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // The local entity is changed only after the server confirms, then redrawn.
                detailEntity.setRemark(remark);
                detailEntity.setTag(tag);
                // name is the label chat screens should show: the remark, or the user name when
                // the remark is empty.
                String name = TextUtils.isEmpty(remark) ? detailEntity.getUserName() : remark;
                initBaseView(detailEntity);
                //通知主界面联系人更新
                EventBus.getDefault().post("user_friends_refresh");
                //刷新聊天界面
                MessageCancelEvent messageCancelEvent = new MessageCancelEvent();
                // The ModifyName event carries the user id and new label to chat screens; the
                // string event that follows refreshes the main conversation data.
                messageCancelEvent.setTag("ModifyName");
                messageCancelEvent.setIdentify(linkId);
                messageCancelEvent.setSummary(name);
                EventBus.getDefault().post(messageCancelEvent);
                EventBus.getDefault().post("main_news_friend_data_refresh");
            }
        });
    }

    /**
     * 删除好友
     */
    private void friendDelete() {
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendDelete(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showInfo(entity.getMsg());
                //主界面删除会话
                EventBus.getDefault().post(new MessageCancelEvent(
                        "main_group_delete", Utils.getTencentUserId(linkId)));
                //退出聊天页面
                ActivityUtils.finishActivity(ChatMoreActivity.class);
                //通知主界面联系人更新
                getTitleRightView().postDelayed(() -> {
                    EventBus.getDefault().post("user_friends_refresh");
                    finish();
                }, 300L);
            }
        });
    }


    /**
     * Closes this screen when a main_group_delete event names this user, by either the server id
     * or the Tencent id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCancelEvent event) {
        String identify = event.getIdentify();
        if ("main_group_delete".equals(event.getTag())
                && (linkId.equals(identify)
                || identify.equals(Utils.getTencentUserId(linkId)))) {
            finish();
        }
    }


}
