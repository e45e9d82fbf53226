/*
 * Shows incoming friend applications page by page, lets the user agree to or refuse each one, and
 * deletes selected applications in bulk. initData is the single loader: page 1 replaces the list
 * and resets the page counter, and later pages are appended. Both pull-to-refresh and onResume
 * restart from page 1. Row buttons call back through OnOperationClickListener into passOrRefuse,
 * which updates only the affected row, while the OperationView methods let a host drive selection
 * and deletion. Plain string events are posted on EventBus when an application is agreed to and
 * when the fragment is destroyed.
 */
package com.briberio.im.activity.friends.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.activity.friends.adapter.FriendsNewAdapter;
import com.briberio.im.activity.friends.entity.StrangeEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.LayoutNormalListBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class FriendsNewFragment extends Fragment implements OperationView, OnRefreshListener, OnLoadMoreListener, FriendsNewAdapter.OnOperationClickListener {

    private LayoutNormalListBinding binding;
    private FriendsNewAdapter adapter;
    private OnChangeListener onChangeListener;
    /**
     * Shared with the adapter as its dataList; page 1 swaps in the response list, and later pages
     * are appended to it.
     */
    private List<StrangeEntity> list = new ArrayList<>();
    /**
     * The number of the last page loaded; load-more asks for the page after it.
     */
    private int indexPage = 1;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
        if (adapter != null) {
            adapter.setOnChangeListener(onChangeListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutNormalListBinding.inflate(inflater);
        binding.swipeRefresh.setOnRefreshListener(this);
        // Both listeners are set because this list pages, and initBaseView enables load-more.
        binding.swipeRefresh.setOnLoadMoreListener(this);
        initBaseView();
        return binding.getRoot();
    }

    private void initData(final int page) {
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + page));
        // Ten applications are requested per page.
        params.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().applyList(params, new HttpObserver<List<StrangeEntity>>() {
            @Override
            public void onNext(List<StrangeEntity> strangeEntities) {
                // Page 1 resets the counter and replaces the list; for example, after pages 1 and
                // 2 have loaded, indexPage is 2, so the next load-more requests page 3.
                if (page == 1) {
                    indexPage = 1;
                    list = strangeEntities;
                } else {
                    list.addAll(strangeEntities);
                    // indexPage advances only when a later page's data arrives, so if a load-more
                    // brings no data the next one asks for the same page.
                    indexPage++;
                }
                // The adapter receives the same list reference and is told that the whole data set
                // changed, so appended rows are redrawn together rather than inserted one by one.
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
                // The empty view is switched here directly from the list's size.
                binding.empty.noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both animations are stopped, because either a refresh or a load-more may have
                // started this request.
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });
    }

    private void initBaseView() {
        adapter = new FriendsNewAdapter(getContext(), list);
        binding.swipeRefresh.setEnableLoadMore(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        // The listener is null here unless it was set before onCreateView; setOnChangeListener
        // forwards any listener set later.
        adapter.setOnChangeListener(onChangeListener);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        indexPage = 1;
        initData(1);
    }

    private void passOrRefuse(final String type, String linkId, final int position) {
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", type));
        params.add(MultipartBodyUtil.toRequestBodyOfText("keyword", ""));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().passOrRefuse(params, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(result.getMsg());
                // State 1 means agreed and state 2 means refused; only type "0" counts as
                // agreement, and only agreement posts "user_friends_refresh".
                int state = 2;
                if (type.equalsIgnoreCase("0")) {//同意
                    EventBus.getDefault().post("user_friends_refresh");
                    state = 1;
                }
                // The row is edited in place by position instead of reloading the list, so the
                // position must still point to the same item when the response arrives.
                adapter.dataList.get(position).setState(state);
                adapter.notifyItemChanged(position);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment resumes, page 1 is reloaded and the loading dialog is shown.
        LoadingDialogUtil.show(getContext());
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts the "user_news_number" event on EventBus once the fragment is destroyed.
        EventBus.getDefault().post("user_news_number");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the last one loaded, for example page 2 after only page 1 has
        // loaded.
        initData(indexPage + 1);
    }

    @Override
    public void onAgree(int position, String linkId) {
        // "0" agrees and "1" refuses, which matches the check in passOrRefuse.
        passOrRefuse("0", linkId, position);
    }

    @Override
    public void onRefuse(int position, String linkId) {
        passOrRefuse("1", linkId, position);
    }

    /**
     * onDelete always passes type 0, and ids is a comma-separated list of application ids sent as
     * linkIds.
     */
    private void clearMessage(int type, String ids) {
        LoadingDialogUtil.show(getContext());
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkIds", ids));
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type)));
        HttpMethods.getInstance().refuseAll(params, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                ZZToast.showOk(result.getMsg());
                // After success the list reloads from page 1, which drops any later pages loaded
                // before.
                onRefresh(binding.swipeRefresh);
            }

        });

    }

    @Override
    public void onDelete() {
        // No request is sent when there is no data list or nothing is selected.
        if (adapter != null && adapter.dataList != null && !adapter.getSelectList().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for(StrangeEntity entity : adapter.getSelectList()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                // Application ids are joined with commas; for example, ids 5 and 8 give "5,8".
                builder.append(entity.getApplyId());
            }
            clearMessage(0, builder.toString());
        }
    }

    @Override
    public void onSelectAll() {
        adapter.selectAll();
    }

    @Override
    public void onCancelSelect() {
        adapter.cancelSelect();
    }

    @Override
    public void onUnSelectAll() {
        adapter.unSelectAll();
    }

    @Override
    public void onShowSelect() {
        adapter.setShowSelect(true);
    }
}
