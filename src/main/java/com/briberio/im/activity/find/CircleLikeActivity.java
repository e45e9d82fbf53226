/*
 * Shows a paged list of the users who liked one moments post, identified by the "linkId" intent
 * extra. Each onResume shows the loading dialog and reloads page 1. That response replaces the
 * contents of the shared list, while later pages are appended and advance indexPage. The adapter
 * renders that same list instance, so a change only needs notifyDataSetChanged, and an empty
 * result shows the noData view.
 */
package com.briberio.im.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.StrangeAdapter;
import com.briberio.im.activity.friends.entity.FriendsSearchEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

//朋友圈点赞用户列表
public class CircleLikeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityRecycleBinding binding;
    private StrangeAdapter adapter;

    /**
     * The adapter receives this same instance; it is cleared and refilled in place and never
     * reassigned, so the adapter always renders the current data.
     */
    private List<FriendsSearchEntity> list = new ArrayList<>();
    private String linkId = "";//朋友圈id
    /**
     * Last page loaded successfully; load-more requests indexPage + 1.
     */
    private int indexPage = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) this.bindingView;

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        // With load-more switched off, the layout's own gestures only request page 1.
        binding.swipeRefresh.setEnableLoadMore(false);

        linkId = getIntent().getStringExtra("linkId");
        initBaseView();
    }

    private void initBaseView() {
        adapter = new StrangeAdapter(this, list);
        adapter.setSearchWay(5);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initData(final int page) {
        // A missing or empty "linkId" extra means no request is sent and the list stays as it is.
        if (TextUtils.isEmpty(linkId)) return;

        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        part.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        part.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + page));
        part.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));

        HttpMethods.getInstance().praiseList(part, new Observer<List<FriendsSearchEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<FriendsSearchEntity> newItems) {
                LoadingDialogUtil.cancel();
                // A page-1 response replaces everything: a refresh after three pages drops those
                // 30 rows and resets indexPage to 1. A page-2 response instead moves indexPage
                // from 1 to 2.
                if (page == 1) {
                    indexPage = 1;
                    list.clear();
                } else {
                    indexPage++;
                }
                list.addAll(newItems);
                adapter.notifyDataSetChanged();

                // The check runs after the merge, so an empty later page keeps noData hidden while
                // earlier rows exist.
                if (list.size() == 0) {
                    binding.noData.setVisibility(View.VISIBLE);
                } else {
                    binding.noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                // Reuses onComplete so the refresh and load-more indicators also stop when the
                // request fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        indexPage = 1;
        initData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is dismissed in onNext once data arrives.
        LoadingDialogUtil.show(this);
        // Runs on every resume, so returning to this screen refetches page 1.
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(indexPage + 1);
    }

    @Override
    protected String onTitle() {
        return "所有的点赞用户";
    }
}
