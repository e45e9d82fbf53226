/*
 * Shows one paged record list inside a refresh layout. onCreateView wires the adapter, divider and
 * empty view, then runs the first refresh itself. Pull-to-refresh resets to page 1 and replaces
 * the rows; load-more appends and advances currentPage. Every load ends both the refresh and
 * load-more animations.
 */
package com.briberio.im.activity.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.RecordEntity;
import com.briberio.im.activity.wallet.adapter.WithdrawRecordAdapter;
import com.briberio.im.databinding.FragmentRecordListBinding;
import com.briberio.im.widget.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordFragment extends Fragment implements OnRefreshLoadMoreListener {

    enum Type {
        /**
         * 全部
         */
        ALL,
        /**
         * 收入
         */
        IN,
        /**
         * 支出
         */
        OUT,
    }

    /**
     * Defaults to ALL; the hosting activity sets it right after construction.
     */
    private Type type = Type.ALL;
    private FragmentRecordListBinding mBinding;
    /**
     * Page of the data loaded last; set to 1 on refresh and raised only when load-more appends
     * rows.
     */
    private int currentPage;
    private WithdrawRecordAdapter adapter;

    public void setType(Type type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentRecordListBinding.inflate(inflater);
        adapter = new WithdrawRecordAdapter();
        mBinding.lvNormalList.setAdapter(adapter);
        mBinding.lvNormalList.setLayoutManager(new LinearLayoutManager(getContext()));
        CommItemDecoration itemDecoration = CommItemDecoration.createVertical(getContext(), getResources().getColor(R.color.color_line), SizeUtils.dp2px(0.5f));
        int padding = SizeUtils.dp2px(15);
        itemDecoration.setPadding(padding, padding);
        mBinding.lvNormalList.addItemDecoration(itemDecoration);
        // Gives the adapter the view shown when it has no rows.
        adapter.setEmpty(mBinding.empty.noData);

        mBinding.listViewRefresh.setOnRefreshLoadMoreListener(this);
        // The first load runs synchronously here, so the adapter and list must be set up before
        // this call.
        onRefresh(mBinding.listViewRefresh);
        return mBinding.getRoot();
    }

    //获取走账记录
    private void getRecordList(int page, boolean isRefresh) {
        // Builds ten default-constructed RecordEntity items for the requested load.
        List<RecordEntity> recordEntities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            recordEntities.add(new RecordEntity());
        }
        if (isRefresh) {
            adapter.setList(recordEntities);
        } else {
            if (recordEntities.size() > 0) {
                adapter.addList(recordEntities);
                // The page advances only when rows were appended, so an empty load repeats the
                // same page next time.
                currentPage++;
            } else
                adapter.notifyDataSetChanged();
        }
        // Both finish calls run because this method serves refresh and load-more alike.
        mBinding.listViewRefresh.finishRefresh();
        mBinding.listViewRefresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Requests the page after the last loaded one; currentPage itself changes only inside
        // getRecordList.
        getRecordList(currentPage + 1, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        getRecordList(currentPage, true);
    }
}
