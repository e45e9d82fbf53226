/*
 * Shows one announcement or notice whose title, author, content and time arrive as intent extras;
 * the "title" extra, either the announcement-detail or notice-detail string, picks the action
 * button. The button starts hidden; initManager fetches group details, stores the caller's role in
 * manager, and reveals it for roles above 0 as delete for an announcement or edit for a notice.
 * Delete posts the announcement id and group id through delGroupGg; edit opens GroupNewsActivity
 * in notice mode. The activity stays registered on EventBus from onCreate to onDestroy and
 * finishes when the "finish_activity" string arrives.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.GroupDetailEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityGroupNewsDetailBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：公告详情。群须知详情
 */
public class GroupNewsDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityGroupNewsDetailBinding binding;
    /**
     * Starts from the "manager" extra and is then replaced by the server value in initManager;
     * onClick checks manager > 0 again, so a member (0) never triggers delete or edit even if the
     * button were visible.
     */
    private int manager = 0;//管理 1代表群主  2 管理员   0群成员
    private String groupId = "", noticeId = "", title = "", title_name = "", user_name = "", content = "", time = "";//群ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_news_detail);
        StatusBarUtil.setStatusBar(this);
        // Registered before the group-detail request so a "finish_activity" post is caught while
        // this screen is open; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        initBaseView();

        initManager();
    }

    private void initBaseView() {
        noticeId = getIntent().getStringExtra("noticeId");//群公告ID
        groupId = getIntent().getStringExtra("groupId");
        manager = getIntent().getIntExtra("manager", 0);
        title = getIntent().getStringExtra("title");//标题
        title_name = getIntent().getStringExtra("title_name");
        user_name = getIntent().getStringExtra("user_name");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");

        binding.titleName.setText(title);
        binding.titleBack.setOnClickListener(this);
        binding.titleSend.setOnClickListener(this);

        binding.detailTitle.setText(title_name);
        binding.itemName.setText(user_name);
        binding.itemContent.setText(content);
        binding.itemTime.setText(time);
        // Kept hidden until initManager knows the caller's role.
        binding.titleSend.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_send:
                switch (title) {
                    case "公告详情":
                        if (manager > 0) {
                            delGroupGg();
                        }
                        break;
                    case "须知详情":
                        if (manager > 0) {
                            Intent intent = new Intent(this, GroupNewsActivity.class);
                            intent.putExtra("title", "添加群须知");
                            intent.putExtra("groupId", groupId);
                            Utils.startActivity(GroupNewsDetailActivity.this, intent);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 删除群公告
     */
    private void delGroupGg() {
        // An empty noticeId means there is no announcement to delete, so only a toast is shown and
        // no request is sent.
        if (Utils.getStringValue(noticeId).isEmpty()) {
            ZZToast.showInfo("公告已被删除");
            return;
        }
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // The announcement id is sent as received, while the group id has its fixed prefix
        // stripped.
        list.add(MultipartBodyUtil.toRequestBodyOfText("id", noticeId));
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("xd_group_test_customer_pro_v2_", "")));

        HttpMethods.getInstance().delGroupGg(list, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Every String posted on the default EventBus reaches this handler on the main thread; only
     * "finish_activity", which GroupNewsActivity posts after a notice update, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        switch (message) {
            case "finish_activity":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取群信息
     */
    private void initManager() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("xd_group_test_customer_pro_v2_", "")));
        HttpMethods.getInstance().groupDetail(list, new Observer<GroupDetailEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull GroupDetailEntity strEntity) {
                // The server's role replaces the one passed in the intent and decides the button
                // below.
                manager = strEntity.getManager();
                // When no noticeId came with the intent, the group's current announcement id is
                // used, so delete targets that announcement.
                if (Utils.getStringValue(noticeId).isEmpty()) {
                    noticeId = strEntity.getGroupGg().getNoticeId();//群公告ID
                }
                switch (title) {
                    case "公告详情":
                        binding.titleSend.setVisibility(View.GONE);
                        if (manager > 0) {
                            binding.titleSend.setText("删除");
                            binding.titleSend.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "须知详情":
                        binding.titleSend.setVisibility(View.GONE);
                        if (manager > 0) {
                            binding.titleSend.setVisibility(View.VISIBLE);
                            binding.titleSend.setText("编辑");
                        }
                        break;
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // When the error text reports the group missing or dissolved, the group id is
                // broadcast as a MessageCancelEvent and as a MsgEvent that also carries the
                // current user id, and the screen finishes; the error is still logged and shown
                // afterwards.
                if(e.getMessage() != null && e.getMessage().contains("该群不存在或已被解散")){
                    EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", groupId));
                    EventBus.getDefault().post(new MsgEvent("main_group_delete", groupId, UserManager.getInstance().getUserId()));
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
}
