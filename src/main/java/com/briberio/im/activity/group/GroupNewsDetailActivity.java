/*
 * Shows one announcement or the group's rules text, passed in through intent extras, and gives
 * managers a top-right action: delete for an announcement, edit for rules. onCreate registers with
 * EventBus, fills the views from the extras and then asks the server for the group detail. The
 * reply sets the user's role and noticeId and decides whether the action button appears. Tapping
 * the button either opens GroupNewsActivity in rules mode or deletes the announcement. A
 * "finish_activity" string on EventBus, posted after rules are saved, closes this screen, and
 * registration ends in onDestroy.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.adapter.GroupNewsPictureAdapter;
import com.briberio.im.activity.news.entity.GroupDetailEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityGroupNewsDetailBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公告详情（群管理员可删除）
 * 群规详情（群管理员有编辑功能）
 * 群须知
 */
public class GroupNewsDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityGroupNewsDetailBinding binding;
    /**
     * Screen heading from the "title" extra; onClick and initManager compare it with the two
     * detail headings to choose between edit and delete.
     */
    private String title = "";
    /**
     * Role level. It starts from the extra and is overwritten by the server reply; any value above
     * 0 unlocks the action button.
     */
    private int manager = 0;
    private String groupId = "";
    /**
     * Id of the announcement to delete. It may arrive empty and then be filled from the group
     * detail.
     */
    private String noticeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_news_detail);
        StatusBarUtil.setStatusBar(this);

        // eventbus注册
        EventBus.getDefault().register(this);

        // 初始化界面数据
        initBaseView();

        // 获取身份信息
        initManager();
    }
    
    private void initBaseView() {
        Intent intent = getIntent();
        noticeId = intent.getStringExtra("noticeId");
        groupId = intent.getStringExtra("groupId");
        manager = intent.getIntExtra("manager",0);
        title = intent.getStringExtra("title");
        String titleName = intent.getStringExtra("title_name");
        String userName = intent.getStringExtra("user_name");
        String content = intent.getStringExtra("content");
        String time = intent.getStringExtra("time");
        String images = intent.getStringExtra("images");
        
        binding.titleName.setText(title);
        // 返回按钮
        binding.titleBack.setOnClickListener(this);
        // 发送按钮
        binding.titleSend.setOnClickListener(this);
        
        // 标题
        binding.detailTitle.setText(titleName);
        // 群主、管理员、成员
        binding.itemName.setText(userName);
        // 详情
        binding.itemContent.setText(content);
        // 时间
        binding.itemTime.setText(time);

        // 不显示右上角
        binding.titleSend.setVisibility(View.GONE);

        // 宫格图片
        if (!TextUtils.isEmpty(images)) {
            // images is a comma-separated list; for example "a.jpg,b.jpg" gives two cells in a
            // three-column grid. Without images no adapter is set.
            GroupNewsPictureAdapter newsPictureAdapter = new GroupNewsPictureAdapter(this, images.split(","));
            binding.recyclerView.setAdapter(newsPictureAdapter);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:   // 返回
                finish();
                break;
            case R.id.title_send:   // 标题行右上角
                // The button is hidden until initManager's reply finds a role above 0, and the
                // role check is repeated here against the updated field.
                switch (title) {
                    case "须知详情":
                        // 群主 管理有修改权限
                        if (manager > 0) {
                            // 修改群须知
                            Intent intent = new Intent(this, GroupNewsActivity.class);
                            intent.putExtra("title", "添加群须知");
                            intent.putExtra("groupId", groupId);
                            Utils.startActivity(this, intent);
                        }
                        break;
                    case "公告详情":
                        // 删除公告
                        if (manager>0) {
                            delGroupGg();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 删除公告
     */
    private void delGroupGg() {
        // An empty noticeId means neither the extra nor the group detail supplied an announcement,
        // so nothing is sent.
        if (Utils.getStringValue(noticeId).isEmpty()) {
            ZZToast.showInfo("公告已被删除");
            return;
        }
        LoadingDialogUtil.show(this);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The delete request needs both the announcement id and the converted group id.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("id", noticeId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));

        HttpMethods.getInstance().delGroupGg(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }
        });
    }

    /**
     * Runs on the main thread because it finishes the activity. It reacts only to the exact string
     * "finish_activity" and ignores other String events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String data) {
        if ("finish_activity".equals(data)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus holds no reference to the destroyed
        // screen.
        super.onDestroy();
        // 取消eventbus注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取群身份信息
     */
    private void initManager() {
        // No loading dialog is shown here; the screen stays usable while the role loads, with the
        // action button hidden.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        
        HttpMethods.getInstance().groupDetail(parts, new HttpObserver<GroupDetailEntity>() {
            @Override
            public void onNext(GroupDetailEntity groupDetailEntity) {
                // The server role replaces the one passed in, so the button reflects the user's
                // current role.
                manager = groupDetailEntity.getManager();
                // 必须要把群公告ID传递,用于删除公告
                if (Utils.getStringValue(noticeId).isEmpty() && groupDetailEntity.getGroupGg() != null) {
                    // Fills noticeId only when none was passed in; a passed id is kept.
                    noticeId = groupDetailEntity.getGroupGg().getNoticeId();
                }
                
                switch (title) {
                    case "须知详情":
                        // 群主 管理有修改权限
                        binding.titleSend.setVisibility(View.GONE);
                        // The button is hidden first, then shown with the edit label only for a
                        // role above 0; the announcement case below does the same with the delete
                        // label.
                        if (manager>0) {
                            binding.titleSend.setVisibility(View.VISIBLE);
                            binding.titleSend.setText("编辑");
                        }
                        break;
                    case "公告详情":
                        // 删除公告
                        binding.titleSend.setVisibility(View.GONE);
                        if (manager>0) {
                            binding.titleSend.setText("删除");
                            binding.titleSend.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // 判断群被解散产生的异常
                if (e.getMessage() != null && e.getMessage().contains("该群不存在或已被解散")) {
                    EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", groupId));
                    EventBus.getDefault().post(new MsgEvent("main_group_delete", groupId, UserManager.getInstance().getUserId()));
                    finish();
                }
                Utils.showErrorMessage(e);
            }
        });
    }
}
