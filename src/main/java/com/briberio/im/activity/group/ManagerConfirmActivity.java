/*
 * Shows a paged list of request entries for one group and lets the user approve or refuse each
 * one. initData posts the group id, the page number and a page size of 10 to groupApplyNews. Page
 * 1 replaces the adapter list, later pages append to it, and indexPage records the last page that
 * loaded. Approving or refusing sends the message id, the group id and an op type of "1" or "0" to
 * refuseOrApprove, then reloads from page 1.
 */
package com.briberio.im.activity.group;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupNewAdapter;
import com.briberio.im.activity.friends.entity.GroupNewEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 管理员确认
 */
public class ManagerConfirmActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private ActivityRecycleBinding binding;
    private String identify="";
    /**
     * Last page that loaded; it advances only in onNext, so after a failed load the next load-more
     * asks for the same page again.
     */
    private int indexPage = 1;
    private GroupNewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        identify = getIntent().getStringExtra("identify");

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        // Load-more is switched off even though its listener is set, so data comes only from the
        // initial call and pull-to-refresh.
        binding.swipeRefresh.setEnableLoadMore(false);
        initAdapter();
        LoadingDialogUtil.show(this);
        onRefresh(binding.swipeRefresh);
    }

    private void initAdapter() {
        adapter = new GroupNewAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setClickListener(new GroupNewAdapter.OnOperationClickListener() {
            @Override
            public void onAgree(int position, String title) {
                GroupNewEntity item = (GroupNewEntity) adapter.getItem(position);
                // opType "1" approves and "0" refuses; both handlers read the entity at the tapped
                // position.
                refuseOrApprove(item.getId(), item.getGroupId(), "1");
            }

            @Override
            public void onRefuse(int position, String title) {
                GroupNewEntity item = (GroupNewEntity) adapter.getItem(position);
                refuseOrApprove(item.getId(), item.getGroupId(), "0");
            }
        });
        // The adapter is handed the no-data view for the empty state.
        adapter.setEmpty(binding.noData);
    }

    /**
     * 拒绝或同意申请
     */
    private void refuseOrApprove(String messageId,String groupId,String opType) {
        List<MultipartBody.Part> parts=new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("messageId",messageId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId",groupId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType",opType));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().refuseOrApprove(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity data) {
                ZZToast.showOk(data.getMsg());
                // After a decision the list reloads from page 1 so the handled request shows its
                // new state.
                onRefresh(binding.swipeRefresh);
            }
            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    private void initData(int pageIndex) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        // Pages start at 1 with 10 rows each; a load-more after page 2 requests page 3.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + pageIndex));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().groupApplyNews(parts, new HttpObserver<List<GroupNewEntity>>() {
            @Override
            public void onNext(List<GroupNewEntity> data) {
                indexPage = pageIndex;
                if (pageIndex == 1)
                    adapter.setList(data);
                else
                    adapter.addList(data);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are finished because the same method serves refresh and
                // load-more.
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        initData(indexPage + 1);
    }

    @Override
    protected String onTitle() {
        return "群聊确认";
    }
}
