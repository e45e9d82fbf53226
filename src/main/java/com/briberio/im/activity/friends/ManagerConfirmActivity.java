/*
 * Shows a paged list of pending requests for one group, loaded ten rows at a time, and lets the
 * user approve or refuse each entry. onCreate wires the pull-to-refresh layout and calls onRefresh
 * at once, which shows the loading dialog and loads page 1. onLoadMore asks for indexPage + 1.
 * Each response either replaces the list and rebuilds the adapter (page 1) or appends to it (later
 * pages). Approving or refusing posts the record id with opType "1" or "0", and on success reloads
 * page 1.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.ManagerConfirmAdapter;
import com.briberio.im.activity.friends.entity.InvestMemberEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 群聊确认
 */
public class ManagerConfirmActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityRecycleBinding binding;
    private List<InvestMemberEntity> dataList = new ArrayList<>();
    private ManagerConfirmAdapter adapter;
    /**
     * Group identifier from the "identify" intent extra. Requests send it as groupId with the
     * fixed group prefix removed.
     */
    private String identify = "";

    @Override
    protected String onTitle() {
        return "群聊确认";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;

        // The extra must be present, because initData calls replace on this value.
        identify = getIntent().getStringExtra("identify");
        binding.itemLine.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        // Calling onRefresh directly makes the first load take the same path as a pull gesture.
        onRefresh(binding.swipeRefresh);
    }

    private void initAdapter() {
        // A new adapter is built on each page-1 response, because dataList is replaced by a new
        // list object there. The listener reads dataList at click time, so positions index the
        // current list.
        adapter = new ManagerConfirmAdapter(this, dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ManagerConfirmAdapter.OnItemClickListener() {
            @Override
            public void onRefuse(int position) {
                // Refuse sends "0" and confirm sends "1". In both cases the record id of the
                // clicked row is sent, not its position.
                refuseOrApprove(dataList.get(position).getRecordId(), "0");
            }

            @Override
            public void onConfirm(int position) {
                refuseOrApprove(dataList.get(position).getRecordId(), "1");
            }
        });
    }

    /**
     * 同意拒绝
     */
    private void refuseOrApprove(String linkId, String opType) {
        ArrayList<MultipartBody.Part> map = new ArrayList<>();
        // Stripping the prefix turns an identify such as "xd_group_test_customer_pro_v2_42" into
        // groupId "42".
        map.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        map.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        map.add(MultipartBodyUtil.toRequestBodyOfText("opType", opType));
        // The dialog is closed in onNext or onError. The initData(1) call made from onNext does
        // not show it again, but its response cancels it again.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().refuseOrApprove(map, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // Page 1 is reloaded instead of editing the list locally; the page-1 branch also
                // resets indexPage to 1.
                initData(1);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Last page merged into dataList. onLoadMore requests the page after it.
     */
    private int indexPage = 1;

    private void initData(final int page) {
        final List<MultipartBody.Part> map = new ArrayList<>();
        map.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        // Pages are numbered from 1, and the page size is fixed at "10" rows.
        map.add(MultipartBodyUtil.toRequestBodyOfText("page", page + ""));
        map.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));

        HttpMethods.getInstance().groupApply(map, new io.reactivex.Observer<List<InvestMemberEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<InvestMemberEntity> listEntityList) {
                LoadingDialogUtil.cancel();
                // Page 1 replaces dataList with the returned list object itself rather than
                // copying into it.
                if (page == 1) {
                    indexPage = 1;
                    dataList = listEntityList;
                    initAdapter();
                } else {
                    for (int i = 0; i < listEntityList.size(); i++) {
                        dataList.add(listEntityList.get(i));
                    }
                    // indexPage advances whenever a later page arrives, even when that page is
                    // empty.
                    indexPage++;
                    // An empty later page leaves the adapter untouched.
                    if (listEntityList.size() > 0) {
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            // The adapter's list field is reassigned before notifying, since a
                            // page-1 load may have swapped the list object.
                            adapter.dataList = dataList;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // The no-data view follows the merged list size, whichever branch ran.
                if (dataList.size() == 0) {
                    binding.noData.setVisibility(View.VISIBLE);
                } else {
                    binding.noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull animation is finished immediately; the loading dialog serves as the progress
        // indicator instead.
        binding.swipeRefresh.finishRefresh();
        indexPage = 1;
        LoadingDialogUtil.show(this);
        initData(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is computed before the request. indexPage only changes when the response
        // arrives.
        int page = indexPage + 1;
        binding.swipeRefresh.finishLoadMore();
        LoadingDialogUtil.show(this);
        initData(page);
    }
}
