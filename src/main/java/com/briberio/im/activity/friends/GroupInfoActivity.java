/*
 * Shows a group's name, member count and avatar fetched from the server, and lets the user apply
 * to join it. onCreate reads the group id from the "linkId" extra, starts the detail request, and
 * wires the confirm button to the join request. Both requests send the id with the
 * "xd_group_test_customer_pro_v2_" prefix stripped. The detail subscription is kept so onDestroy
 * can dispose it, while the join request's subscription is not stored. If the server reports the
 * group as missing or dissolved, the screen posts delete events and closes.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 群聊信息
 */

public class GroupInfoActivity extends BaseActivity {

    private ActivityGroupInfoBinding binding;
    /**
     * Group id as passed in. It may carry the "xd_group_test_customer_pro_v2_" prefix, which each
     * request strips with replace, so an id without the prefix is sent unchanged.
     */
    private String identify = ""; //群id
    /**
     * Set in onSubscribe of the detail request; disposing it in onDestroy stops further callbacks,
     * so onNext cannot write to the views of a destroyed activity.
     */
    private Disposable detailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        binding = (ActivityGroupInfoBinding) bindingView;
        identify = getIntent().getStringExtra("linkId");

        getGroupDetail(Utils.strToList("xd_group_test_customer_pro_v2_" + identify));

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroup();
            }
        });
    }

    @Override
    protected String onTitle() {
        return "群聊查看";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onDestroy() {
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * 获取群详细信息
     *
     * @param ids 群组 Id 列表
     */
    private void getGroupDetail(List<String> ids) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        HttpMethods.getInstance().groupBaseInfo(list, new Observer<GroupBaseInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                detailDisposable = d;
            }

            @Override
            public void onNext(GroupBaseInfoEntity groupBaseInfoEntity) {
                LoadingDialogUtil.cancel();
                // The member count is wrapped in full-width brackets, so 12 members shows as
                // "（共12人）".
                binding.groupName.setText(groupBaseInfoEntity.getGroupName());
                binding.groupNum.setText("（共" + groupBaseInfoEntity.getMembers() + "人）");
                // Null placeholder and error drawables keep the image view empty while loading and
                // on failure; DiskCacheStrategy.ALL caches both the source image and the
                // transformed result.
                Glide.with(GroupInfoActivity.this)
                        .load(Utils.getStringValue(groupBaseInfoEntity.getAvatar()))
                        .apply(new RequestOptions()   //不使用占位图
                                .dontAnimate()
                                .placeholder(null)
                                .error(null)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.groupPhoto);
            }

            @Override
            public void onError(Throwable e) {
                // Cleanup happens only when the message contains the server's missing-or-dissolved
                // text. It posts one MessageCancelEvent and one MsgEvent carrying the current user
                // id, both tagged "main_group_delete", then finishes. The error message is still
                // shown in every case.
                if (e.getMessage() != null && e.getMessage().contains("该群不存在或已被解散")) {
                    //发送删除群通知，更新群组頁面
                    //发送消息通知更新
                    EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                    EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                    finish();
                }
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void addGroup() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        HttpMethods.getInstance().applyJoin(list, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity entity) {
                // On success the server's message is shown as a toast and the screen closes; on
                // failure the screen stays open.
                ZZToast.showOk(entity.getMsg());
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

}
