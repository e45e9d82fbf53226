/*
 * Lists group members who can still be muted, with keyword search and paging, and returns the one
 * tapped to the caller. Pages of 10 rows come from notForbidUsers: pull-to-refresh and Enter in
 * the search box reload page 1, while load-more asks for indexPage + 1. A page-1 response replaces
 * dataList and later pages append to it, and the adapter is pointed at that same list, so the tap
 * handler's position lookup matches what is shown. A tap sets RESULT_OK with the member's user id
 * in "result_str" and finishes.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.ForbidListAdapter;
import com.briberio.im.activity.friends.entity.ForbidMemberEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 可以禁言的列表
 */
public class ForbidNoListActivity extends BaseActivity implements OnRefreshListener, View.OnKeyListener, OnLoadMoreListener {
    private ActivityRecycleBinding binding;
    private ForbidListAdapter adapter;

    /**
     * Backing list shared with the adapter after each response; it is reassigned for page 1 and
     * appended to for later pages.
     */
    private List<ForbidMemberEntity> dataList = new ArrayList<>();
    private String identify = "";
    /**
     * Search keyword sent with every page request; it changes only on Enter, so load-more keeps
     * using the last submitted search.
     */
    private String content = "";
    /**
     * Number of the last page loaded; after a refresh it is 1, so the first load-more asks for
     * page 2.
     */
    private int indexPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        identify = getIntent().getStringExtra("identify");

        binding.swipeRefresh.setOnRefreshListener(this);//刷新
        binding.swipeRefresh.setOnLoadMoreListener(this);
        binding.searchLinear.setVisibility(View.VISIBLE);
        binding.searchStr.setOnKeyListener(this);
        initAdapter();
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up events are handled here; key-down returns false so the search field still
        // receives typed characters.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //回车键
                content = binding.searchStr.getText().toString();
                onRefresh(binding.swipeRefresh);
                return true;
            } else {
                // Other keys on release fall through to the activity's own key-up handling.
                return super.onKeyUp(keyCode, event);
            }
        }
        return false;
    }
    private void notForbidUsers(int pageNo) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("page",pageNo+""));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows","10"));
        list.add(MultipartBodyUtil.toRequestBodyOfText("keyword",content));

        HttpMethods.getInstance().notForbidUsers(list, new HttpObserver<List<ForbidMemberEntity>>(){

            @Override
            public void onNext(List<ForbidMemberEntity> entities) {
                LoadingDialogUtil.cancel();

                // pageNo is the value captured when the request was made, not indexPage, so a
                // page-1 response always resets the list.
                if(pageNo==1){
                    indexPage = 1;
                    dataList = entities;
                    adapter.dataList = dataList;
                    adapter.notifyDataSetChanged();
                }else {//上拉加载
                    // Appending to dataList also grows the adapter's list, because the page-1
                    // branch made both fields refer to the same object.
                    for(int i = 0;i< entities.size();i++){
                        dataList.add(entities.get(i));
                    }
                    indexPage ++;
                    if(entities.size()>0){
                        adapter.dataList = dataList;
                        adapter.notifyDataSetChanged();
                    }
                }
                // The empty view follows the combined list, not just this page, so an empty later
                // page keeps earlier rows visible.
                if(dataList.size()==0){
                    binding.noData.setVisibility(View.VISIBLE);
                }else {
                    binding.noData.setVisibility(View.GONE);
                }

            }
        });
    }



    private void initAdapter() {
        adapter = new ForbidListAdapter(this,-1);//0--移除禁言，-1可以禁言列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//竖向滚动
        binding.recyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line) ,1));//分割线
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            // The position is resolved against dataList, which is the list the adapter displays.
            intent.putExtra("result_str", dataList.get(position).getUserId());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator closes at once; the loading dialog shows progress until onNext
        // cancels it.
        binding.swipeRefresh.finishRefresh();
        indexPage  = 1;
        LoadingDialogUtil.show(this);
        notForbidUsers(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        binding.swipeRefresh.finishLoadMore();
        // After page 3 has loaded, indexPage is 3, so this requests page 4.
        int pageNo = indexPage+1;
        LoadingDialogUtil.show(this);
        notForbidUsers(pageNo);
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "禁言";
    }
}
