/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, and opens a message's
 * detail in a web view. getMessageList asks for 10 rows per page; page 1 replaces dataList, later
 * pages are appended and advance indexPage, and then initBaseView switches the empty view and
 * refreshes or creates the adapter. onResume triggers a refresh, so the list reloads from page 1
 * each time the screen comes back. Tapping a row fetches that message's detail by its mid and
 * starts WebViewActivity with a WebEntity in a Bundle.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.entity.MsgDetailEntity;
import com.briberio.im.activity.news.adapter.SystemNewsAdapter;
import com.briberio.im.activity.news.entity.SystemMsgEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebViewActivity;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class SystemNewsListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityRecycleBinding binding;
    private SystemNewsAdapter adapter;
    private List<SystemMsgEntity> dataList = new ArrayList<>();

    /**
     * Last page loaded; it advances only in onNext after an append, so a load-more that fails asks
     * for the same page next time.
     */
    private int indexPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        initBaseView();
    }


    private void initBaseView() {
        // The "no data" view shows whenever the list is empty and hides once any row is present.
        if (dataList != null && dataList.size() > 0) {
            binding.noData.setVisibility(View.GONE);
        } else {
            binding.noData.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            // The adapter is kept, but its dataList field is repointed, because a page-1 load
            // swaps in a new list object.
            adapter.dataList = dataList;
            adapter.notifyDataSetChanged();
        } else {
            adapter = new SystemNewsAdapter(this, dataList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SystemNewsAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(int position) {
                    // Reads the activity's dataList at click time, which is the same list the
                    // adapter was last given.
                    SystemMsgEntity entity = dataList.get(position);
                    messageDetail(entity.getMid());
                }
            });
        }


    }

    private void getMessageList(int page) {
        ArrayList<MultipartBody.Part> paramsList = new ArrayList<>();
        paramsList.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + page));
        paramsList.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().message(paramsList, new HttpObserver<List<SystemMsgEntity>>() {
            @Override
            public void onNext(List<SystemMsgEntity> entityList) {
                // Example: after page 1, load-more asks for page 2; on success up to 10 rows are
                // appended and indexPage becomes 2, while a refresh sets it back to 1 and replaces
                // the list.
                if (page == 1) {
                    indexPage = 1;
                    dataList = entityList;
                } else {
                    for (int i = 0; i < entityList.size(); i++) {
                        dataList.add(entityList.get(i));
                    }
                    indexPage += 1;
                }
                initBaseView();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is stopped at once, before the request answers, so it never waits on the
        // network.
        binding.swipeRefresh.finishRefresh();
        indexPage = 1;
        getMessageList(indexPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one right after onCreate.
        onRefresh(binding.swipeRefresh);
    }


    private void messageDetail(String id) {
        ArrayList<MultipartBody.Part> paramsList = new ArrayList<>();
        paramsList.add(MultipartBodyUtil.toRequestBodyOfText("linkId", id));
        HttpMethods.getInstance().messageDetail(paramsList, new Observer<MsgDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MsgDetailEntity entity) {
                Intent intent = new Intent(SystemNewsListActivity.this, WebViewActivity.class);
                WebEntity webEntity = new WebEntity();
                // Status 5 is sent with an empty title; the message title goes in linkId, its
                // content in webUrl and its publish time in time.
                webEntity.setStatus(5);
                webEntity.setTitle("");
                webEntity.setLinkId(entity.getTitle());
                webEntity.setWebUrl(entity.getContent());
                webEntity.setTime(entity.getPublishTime());

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("webEntity", webEntity);
                intent.putExtra("bundle", mBundle);
                Utils.startActivity(SystemNewsListActivity.this, intent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        binding.swipeRefresh.finishLoadMore();
        // Asks for the page after the last one loaded; like refresh, the footer is closed before
        // the answer comes.
        getMessageList(indexPage + 1);
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "消息通知";
    }
}
