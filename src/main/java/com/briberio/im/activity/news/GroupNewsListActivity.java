/*
 * Lists a group's announcements and summarizes its notice in a separate row. onResume fetches both
 * each time the screen shows: groupXz stores the notice in newsEntity and writes its author and
 * time into the notice row, and groupNoticeList replaces dataList and rebuilds the adapter. The
 * "manager" extra (0 member, 1 or 2 admin roles, per the field comment) decides whether the
 * add-announcement button shows and what tapping the notice row does. A loaded notice opens
 * GroupNewsDetailActivity; with no notice loaded, an admin role opens GroupNewsActivity to create
 * one.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.news.adapter.GroupNewsListAdapter;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.ActivityGroupNewsListBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 功能：群公告和群须知
 */
public class GroupNewsListActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityGroupNewsListBinding binding;
    private GroupNewsListAdapter adapter;
    private List<GroupNewsEntity> dataList = new ArrayList<>();
    private int manager = 0;//管理 1代表群主  2 管理员   0群成员
    private String groupId = "";//群ID
    /**
     * Null until groupXz returns; onClick treats null, or a null content, as no notice.
     */
    private GroupNewsEntity newsEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_news_list);
        StatusBarUtil.setStatusBar(this);
        initBaseView();

    }

    private void initBaseView() {
        manager = getIntent().getIntExtra("manager", 0);
        groupId = getIntent().getStringExtra("groupId");
        binding.titleBack.setOnClickListener(this);
        binding.titleRight.setOnClickListener(this);
        binding.toXuzhi.setOnClickListener(this);
        // Any manager value other than 0, 1 or 2 leaves the button at its layout default.
        switch (manager) {
            case 0:
                binding.titleRight.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                binding.titleRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A new adapter is built on every list reply, because dataList is replaced rather than changed
     * in place; the adapter also receives manager and groupId.
     */
    private void initBaseView1() {
        adapter = new GroupNewsListAdapter(GroupNewsListActivity.this, dataList, manager, groupId);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                intent = new Intent(this, GroupNewsActivity.class);
                intent.putExtra("title", "添加群公告");
                intent.putExtra("groupId", groupId);
                break;
            case R.id.to_xuzhi: // 群须知
                // If the notice has not loaded or its content is null, roles 1 and 2 go to the
                // editor and members get nothing; empty-string content counts as loaded and opens
                // the detail screen.
                if (newsEntity == null || newsEntity.getContent() == null) {
                    if (manager != 0) {
                        switch (manager) {
                            case 1:
                            case 2:
                                Intent intent1 = new Intent(this, GroupNewsActivity.class);
                                intent1.putExtra("title", "添加群须知");
                                intent1.putExtra("groupId", groupId);
                                Utils.startActivity(GroupNewsListActivity.this, intent1);
                                break;
                        }
                    }

                    // Returning here keeps the shared startActivity call below from running with a
                    // null intent.
                    return;
                }
                // These extras match what GroupNewsDetailActivity reads; no noticeId is passed,
                // which the notice-detail mode does not use.
                intent = new Intent(this, GroupNewsDetailActivity.class);
                intent.putExtra("title", "须知详情");
                intent.putExtra("title_name", newsEntity.getTitle());
                intent.putExtra("user_name", newsEntity.getUserName());
                intent.putExtra("content", newsEntity.getContent());
                intent.putExtra("time", newsEntity.getPublishTime());
                intent.putExtra("manager", manager);
                intent.putExtra("groupId", groupId);
                break;
        }
        Utils.startActivity(GroupNewsListActivity.this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return from the editor or detail screen, so changes
        // made there show without a manual refresh; both requests start together and their replies
        // may arrive in either order.
        groupXz();
        groupNoticeList();
    }

    /**
     * 群公告列表
     */
    private void groupNoticeList() {
        LogUtils.e("FDLSKDS","====groupId==="+groupId);

        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", groupId.replace("xd_group_test_customer_pro_v2_", "")));
        HttpMethods.getInstance().groupNoticeList(list, new Observer<List<GroupNewsEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull List<GroupNewsEntity> strEntity) {
                LoadingDialogUtil.cancel();
                // The server list replaces the field outright, and initBaseView1 then binds it to
                // a fresh adapter.
                dataList = strEntity;
                initBaseView1();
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
     * 群须知
     */
    private void groupXz() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", groupId.replace("xd_group_test_customer_pro_v2_", "")));
        HttpMethods.getInstance().groupXz(list, new Observer<GroupNewsEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull GroupNewsEntity strEntity) {
                newsEntity = strEntity;
                // The text is cleared first so the hint can show; null or empty content shows the
                // hint, otherwise the row shows the author in one gray and the publish time in a
                // lighter gray after four spaces.
                binding.xzName.setText("");
                if (strEntity != null && strEntity.getContent() != null) {
                    if (strEntity.getContent().isEmpty())
                        binding.xzName .setHint("对群好友说些什么吧");
                    else {
                        String userNAme = strEntity.getUserName(), publishTime = strEntity.getPublishTime();
                        binding.xzName.setText(Html.fromHtml("<font color='#666666'>" + userNAme + "</font>"
                                + "<font color='#999999'>    " + publishTime + "</font>"));
                    }
                } else
                    binding.xzName .setHint("对群好友说些什么吧");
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
}
