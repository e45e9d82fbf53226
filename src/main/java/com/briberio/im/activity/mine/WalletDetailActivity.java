/*
 * Paged list of wallet detail records. Each onResume triggers a refresh that asks the server for
 * page 1 with ten rows and rebuilds the adapter from the reply. Pulling up requests the page after
 * indexPage and appends its rows to the shared list. indexPage moves only when a reply arrives, so
 * it names the last page that came back.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.mine.adapter.WalletDetailAdapter;
import com.briberio.im.activity.mine.entity.WalletEntity;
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

public class WalletDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityRecycleBinding binding;
    private WalletDetailAdapter adapter;
    private List<WalletEntity.DetailBean> list = new ArrayList<>();

    /**
     * Last page received: reset to 1 by refresh and raised by one after each appended page.
     */
    private int indexPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);

    }

    private void initBaseView(List<WalletEntity.DetailBean> list) {
        adapter = new WalletDetailAdapter(this, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Page 1 replaces the list and rebuilds the adapter, and any other value appends.
     */
    private void initData(final int page) {
        // This local parts list shadows the field of the same name, which is why the callback
        // reaches the records through WalletDetailActivity.this.list.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("type","1"));
        list.add(MultipartBodyUtil.toRequestBodyOfText("page",page+""));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows","10"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().walletMoney(list, new Observer<WalletEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WalletEntity walletEntity) {
                LoadingDialogUtil.cancel();
                // Page 1 uses the reply's list itself as the backing list, so later pages are
                // added into that same list.
                if (page == 1) {
                    indexPage = 1;
                    WalletDetailActivity.this.list = walletEntity.getDetail();
                    initBaseView(WalletDetailActivity.this.list);
                } else {
                    for (int i = 0; i < walletEntity.getDetail().size(); i++) {
                        WalletDetailActivity.this.list.add(walletEntity.getDetail().get(i));
                    }
                    // Counts the page even when it came back empty. After a refresh, load-more
                    // asks for page 2 and this makes indexPage 2, so the next pull asks for page
                    // 3. A failed request leaves indexPage alone, so the same page is asked for
                    // again.
                    indexPage++;
                    // An empty page changes nothing on screen, so the adapter is not notified.
                    if (walletEntity.getDetail().size() > 0) {
                        adapter.dataList = WalletDetailActivity.this.list;
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {
                // Both indicators are stopped here because the same callback serves refresh and
                // load-more.
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });
    }

    @Override
    protected String onTitle() {
        return "零钱明细";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is stopped before the request is sent, not when the reply arrives.
        binding.swipeRefresh.finishRefresh();
        indexPage = 1;
        initData(indexPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the foreground; this is also the first
        // load, since onCreate requests nothing.
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        binding.swipeRefresh.finishLoadMore();
        initData(indexPage + 1);
    }
}
