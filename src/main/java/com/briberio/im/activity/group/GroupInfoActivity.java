/*
 * Shows a group's name, member count and avatar fetched from groupBaseInfo and lets the user apply
 * to join it. isFromSqr starts from the intent extra; once the detail arrives it stays true only
 * if inviteConfirm is 1. While it is true the button is restyled and a tap shows a notice instead
 * of calling applyJoin. When the detail request fails because the group no longer exists, deletion
 * events are posted and the screen closes.
 */
package com.briberio.im.activity.group;

import android.os.Bundle;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.GroupBaseInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityGroupInfoBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class GroupInfoActivity extends BaseActivity {

    private ActivityGroupInfoBinding binding;
    private String identify = "";
    private boolean isFromSqr = false;

    @Override
    protected String onTitle() {
        return "群聊查看";
    }

    @Override
    protected void onErrorRefresh() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        binding = (ActivityGroupInfoBinding) bindingView;
        // The id is kept as received. It is converted with getServiceGroupId for the detail and the
        // join requests.
        identify = getIntent().getStringExtra("linkId");
        isFromSqr = getIntent().getBooleanExtra("isFromSqr",false);
        // The detail request is asynchronous; a tap before it answers acts on the raw extra value.
        getGroupDetail();

        binding.sure.setOnClickListener(v -> {
            if(isFromSqr){
                ZZToast.showInfo("群主已开启群聊确认，二维码已停用");
            }else{
                addGroup();
            }
        });
    }


    private void getGroupDetail(){
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        HttpMethods.getInstance().groupBaseInfo(parts, new HttpObserver<GroupBaseInfoEntity>() {
            @Override
            public void onNext(GroupBaseInfoEntity groupBaseInfoEntity) {
                LoadingDialogUtil.cancel();
                // The response can arrive after the activity is gone; the views are not touched
                // then.
                if (isDestroyed()) return;
                binding.groupName.setText(groupBaseInfoEntity.getGroupName());
                binding.groupNum.setText(String.format("（共%d人）",groupBaseInfoEntity.getMembers()));
                NetImageUtil.loadRoundAvatar(binding.groupPhoto,groupBaseInfoEntity.getAvatar());
                // This check can only clear the flag: a false extra is never turned true by the
                // response.
                if(isFromSqr){
                    isFromSqr = (groupBaseInfoEntity.getInviteConfirm() == 1);
                }
                if(isFromSqr){ //已开启群聊邀请情况下
                    binding.sure.setBackgroundResource(R.drawable.corner_back_7d5);
                }
            }
            @Override
            public void onError(Throwable e) {
                // On the group-not-found message, a MessageCancelEvent and a MsgEvent are posted
                // with the unconverted id and the current user, and the screen closes; the error
                // is shown in every case.
                if(e.getMessage() != null && e.getMessage().contains("该群不存在或已被解散")){
                    EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                    EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                    finish();
                }
                Utils.showErrorMessage(e);
            }
        });
    }

    /**
     * 申请加入群聊
     */
    private void addGroup(){
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The id gets the same service-id conversion as for the detail request.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        HttpMethods.getInstance().applyJoin(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                // Shows the server's message and closes the screen.
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }
        });
    }
}
