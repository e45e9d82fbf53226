/*
 * Displays a pull-to-refresh list of withdrawal records with load-more paging. onCreateView sets
 * up the adapter, dividers and empty view, then starts a refresh. onRefresh and onLoadMore both go
 * through getRecordList, which fills the adapter and tracks currentPage. The owning activity sets
 * the Type before the fragment is shown.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.briberio.im.R;
import com.briberio.im.activity.mine.adapter.WithdrawRecordAdapter;
import com.briberio.im.activity.mine.entity.RecordEntity;
import com.briberio.im.databinding.FragmentRecordListBinding;
import com.briberio.im.widget.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录列表
 */
public class WithdrawRecordFragment extends Fragment implements OnRefreshLoadMoreListener {

    /**
     * Defaults to ALL when setType is never called; set by WithdrawRecordActivity right after
     * construction.
     */
    private Type type = Type.ALL;

    public void setType(Type type) {
        this.type = type;
    }

    private FragmentRecordListBinding mBinding;

    private WithdrawRecordAdapter adapter;

    /**
     * The last page loaded: 1 after the first load or a refresh. It advances only when a
     * load-more returns rows.
     */
    private int currentPage;

    enum Type {
        ALL, IN, OUT
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentRecordListBinding.inflate(inflater);

        //设置 item 条目
        adapter = new WithdrawRecordAdapter();
        mBinding.lvNormalList.setAdapter(adapter);
        mBinding.lvNormalList.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置条目间距
        CommItemDecoration decoration = CommItemDecoration.createVertical(getContext(),
                getResources().getColor(R.color.color_line), SizeUtils.dp2px(0.5f));
        int padding = SizeUtils.dp2px(15);
        decoration.setPadding(padding, padding);
        mBinding.lvNormalList.addItemDecoration(decoration);

        //显示空数据提示
        adapter.setEmpty(mBinding.empty.noData);

        //设置刷新监听
        mBinding.listViewRefresh.setOnRefreshLoadMoreListener(this);

        // The first load runs through the refresh path, so currentPage starts at 1.
        onRefresh(mBinding.listViewRefresh);

        return mBinding.getRoot();
    }


    //填充提现记录列表（占位数据）
    private void getRecordList(int current, boolean isRefresh) {
        // Builds ten default RecordEntity rows for every call.
        List<RecordEntity>entityList = new ArrayList<>();
        for (int i = 0; i < 10 ; i++) {
            entityList.add(new RecordEntity());
        }

        // A refresh replaces the whole list. A load-more appends and advances currentPage only
        // when rows came back, otherwise it just notifies the adapter.
        if (isRefresh) {
            adapter.setList(entityList);
        } else {
            if (entityList.size() > 0) {
                adapter.addList(entityList);
                currentPage++;
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        //关闭刷新和加载
        mBinding.listViewRefresh.finishRefresh();
        // Both finish calls are made because this one method serves both gestures, ending
        // whichever one started the load.
        mBinding.listViewRefresh.finishLoadMore();

    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last loaded one; currentPage itself changes only inside
        // getRecordList.
        getRecordList(currentPage + 1, false);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts paging from page 1.
        currentPage = 1;
        getRecordList(currentPage, true);
    }
}
