/*
 * Searches for people by the keyword typed into the search box and pages the results into a
 * RecyclerView with pull-to-refresh and load-more. Pressing Enter in the box, pulling the list and
 * every onResume all go through onRefresh, which resets to page 1 and calls getData. getData
 * builds the multipart form and, depending on the "status" extra, calls friendsList (1) or
 * searchUser (2). Both callbacks pass their result to initData, which rebuilds the adapter on page
 * 1 or appends rows on later pages. The fields content, searchWay, indexPage and list are shared
 * across these steps, so content must be set before a refresh can search anything.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.StrangeAdapter;
import com.briberio.im.activity.friends.entity.FriendsSearchEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.ActivityFriendsSearchBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 搜索好友  陌生人页面
 */
public class FriendsSearchActivity extends AppCompatActivity implements View.OnClickListener, View.OnKeyListener, OnRefreshListener, OnLoadMoreListener {

    private ActivityFriendsSearchBinding binding;
    private StrangeAdapter adapter;
    /**
     * Rows being shown; a non-empty page 1 replaces it with the response list and later pages
     * append to it.
     */
    private List<FriendsSearchEntity> list = new ArrayList<>();

    private int status = 1;//1 旧 2新
    /**
     * Last text submitted with Enter; it stays null until the first Enter, and getData treats null
     * or empty as no search.
     */
    private String content;
    /**
     * Read from the "type" extra (default 0) and sent unchanged as the "type" form field.
     */
    private int type = 0;
    /**
     * Set to 0 when the submitted text passes RegexUtils.isMobileSimple, otherwise 1, and copied
     * into each new adapter.
     */
    private int searchWay;
    /**
     * Last page that returned rows; load-more requests indexPage + 1.
     */
    private int indexPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friends_search);
        StatusBarUtil.setWhiteStatusBar(this);
        status = getIntent().getIntExtra("status", 1);
        type = getIntent().getIntExtra("type", 0);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        binding.searchCancel.setOnClickListener(this);
        binding.searchStr.setOnKeyListener(this);
        // Posting with a delay runs the keyboard request after onCreate has returned instead of
        // during it.
        binding.searchStr.postDelayed(
                () ->  KeyboardUtils.showSoftInput(binding.searchStr) ,200);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancel) {
            Utils.hideSoftInput(this);
            finish();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up events are handled, so one Enter press starts one search; key-down returns
        // false and the EditText keeps its normal handling.
        if(event.getAction() == KeyEvent.ACTION_UP){
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    content = binding.searchStr.getText().toString();
                    // Empty input shows a toast and consumes the key without searching, so the
                    // previous results stay on screen.
                    if(TextUtils.isEmpty(Utils.getStringValue(content))){
                        ZZToast.showInfo("请输入内容");
                        return true;
                    }
                    // Example: text that isMobileSimple accepts sets searchWay to 0, while "tom"
                    // sets it to 1.
                    if(RegexUtils.isMobileSimple(content)){
                        searchWay = 0;
                    }else {
                        searchWay = 1;
                    }
                    LogUtils.e("zz", "searchWay: "+searchWay);
                    // Searching reuses the pull-to-refresh path, so each new keyword starts again
                    // from page 1.
                    onRefresh(binding.swipeRefresh);
                    return true;
                default:
                    // Other keys go to the activity's onKeyUp, and its result decides whether the
                    // key is consumed.
                    return super.onKeyUp(keyCode, event);
            }
        }
        return false;
    }


    /**
     * Used when status is 2. On error the message is shown and an empty list is passed on, so
     * initData still closes the loading dialog and, for page 1, shows the empty view.
     */
    private void initNewData(ArrayList<MultipartBody.Part> part,int page){
        HttpMethods.getInstance().searchUser(part, new HttpObserver<List<FriendsSearchEntity>>() {
            @Override
            public void onNext(List<FriendsSearchEntity> entity) {
                initData(entity,page);
            }
            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                initData(new ArrayList<>(),page);
            }
        });
    }

    /**
     * Same flow as initNewData but for status 1, calling friendsList instead of searchUser.
     */
    private void initOldData(ArrayList<MultipartBody.Part> part,int page){
        HttpMethods.getInstance().friendsList(part, new HttpObserver<List<FriendsSearchEntity>>() {
            @Override
            public void onNext(List<FriendsSearchEntity> entity) {
                initData(entity,page);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                initData(new ArrayList<>(),page);
            }
        });
    }

    /**
     * page is the page that was requested. An empty page 1 shows noData and clears the rows
     * currently in the adapter. Later pages append, and indexPage and the adapter are only
     * updated when new items arrived.
     */
    private void initData(List<FriendsSearchEntity> entityList, int page) {
        // Closes the dialog that getData opened; it runs before any branch, so every response or
        // error closes it.
        LoadingDialogUtil.cancel();
        if (page == 1) {
            // An empty first page leaves indexPage at the 1 that onRefresh set.
            if(entityList.size() == 0){
                binding.noData.setVisibility(View.VISIBLE);
                if(adapter != null && adapter.dataList != null){
                    adapter.dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // A non-empty first page builds a fresh adapter over the response list, so list and
            // the adapter share one object.
            indexPage = 1;
            list = entityList;
            initBaseView(list);
        } else {
            // On an empty later page nothing is added and indexPage stays the same. Example: with
            // indexPage 2, page 3 returns 0 rows, so the next load-more asks for page 3 again.
            list.addAll(entityList);
            if(entityList.size() > 0){
                indexPage++;
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Creates a new adapter and layout manager on each call; searchWay is copied in now, so it
     * matches the search that produced page 1.
     */
    private void initBaseView(List<FriendsSearchEntity> list) {
        adapter = new StrangeAdapter(this, list);
        LogUtils.e("zz", "设置searchWay： "+searchWay);
        adapter.setSearchWay(searchWay);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh header is stopped at once; the loading dialog shows progress instead.
        binding.swipeRefresh.finishRefresh(false);
        indexPage = 1;
        getData(1);
    }

    private void getData(int page){
        // With no keyword the list is hidden. Status 1 shows the empty view with a hint and status
        // 2 shows nothing. Existing rows are cleared so that stale results do not come back when
        // the list is shown again.
        if (TextUtils.isEmpty(content)) {
            binding.swipeRefresh.setVisibility(View.GONE);
            if(status  == 1){
                binding.noData.setVisibility(View.VISIBLE);
                binding.emptyTextView.setText("通过备注名或昵称快速查找目前的好友");
            }else {
                binding.noData.setVisibility(View.GONE);
            }
            if(adapter != null && adapter.dataList != null){
                adapter.dataList.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }else {
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.noData.setVisibility(View.GONE);
        }
        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        // Example: a load-more after page 1 sends page "2" with a fixed page size of 10 rows, the
        // keyword and the type.
        part.add(MultipartBodyUtil.toRequestBodyOfText("page", page + ""));
        part.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        part.add(MultipartBodyUtil.toRequestBodyOfText("keyword", content));
        part.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type)));
        LoadingDialogUtil.show(this);
        switch (status){
            case 1:
                initOldData(part,page);
                break;
            case 2:
                initNewData(part,page);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen runs the current search again from page 1; on first start
        // content is null, so the hint state is shown.
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 1, indexPage is 1 and page 2 is requested; indexPage becomes 2 only
        // if that page returns rows.
        binding.swipeRefresh.finishLoadMore();
        getData(indexPage + 1);
    }
}
