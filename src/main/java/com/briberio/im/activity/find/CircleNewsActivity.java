/*
 * Lists moments notifications in pages of ten. Each row has a swipe-to-delete button, and a
 * title-bar action clears all messages after confirmation. onResume shows the loading dialog and
 * refreshes page 1. A non-empty first page replaces list, later pages append to it, and each
 * successful load assigns list to adapter.dataList so both name the same object. A delete removes
 * the swiped row once the server confirms. Clearing empties the list and hides the refresh layout,
 * and an empty first page also hides the layout.
 */
package com.briberio.im.activity.find;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.CircleNewsAdapter;
import com.briberio.im.activity.find.entity.PraiseEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleNospaceBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

//朋友圈消息
public class CircleNewsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityRecycleNospaceBinding binding;
    private CircleNewsAdapter adapter;

    /**
     * Swapped for the page-1 response object and then shared with adapter.dataList, so later
     * appends and clears reach the adapter.
     */
    private List<PraiseEntity> list = new ArrayList<>();
    private int indexPage = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_nospace);
        binding = (ActivityRecycleNospaceBinding) this.bindingView;

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);

        setTitleRightText("清空", Color.WHITE, 0);
        // Opens the confirmation; only a non-cancel choice leads to the server-side clear.
        this.getTitleRightView().setOnClickListener(v -> {
            showClearDialog();
        });

        initBaseView();
    }

    private void initBaseView() {
        adapter = new CircleNewsAdapter(this, list);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 拉动时的菜单创建者。
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Adds one red delete button, 45dp wide and full row height, to the right menu of every
        // row. Because it is the only item, any menu click means delete.
        SwipeMenuItem closeItem = new SwipeMenuItem(CircleNewsActivity.this);
        closeItem.setTextColor(Color.WHITE);
        closeItem.setImage(R.mipmap.icon_delete);
        closeItem.setBackgroundColor(Color.RED);
        closeItem.setWidth(SizeUtils.dp2px(45));
        closeItem.setTextSize(16);
        closeItem.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(closeItem);
    };
    /**
     * 菜单点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            // With no rows there is no entity to look up for the clicked position.
            if (adapter.getItemCount() == 0) return;

            // adapterPosition indexes adapter.dataList directly, so the swiped row's id is the one
            // sent to the server.
            PraiseEntity entity = adapter.dataList.get(adapterPosition);
            deleteMsg(entity.getId(), adapterPosition);
        }
    };

    private void deleteMsg(String msgId, final int position) {
        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        part.add(MultipartBodyUtil.toRequestBodyOfText("msgId", msgId));

        HttpMethods.getInstance().deleteCircleMsg(part, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                ZZToast.showOk(entity.getMsg());
                // Removal waits for the server's success and uses the position captured at swipe
                // time: swiping the third row removes index 2.
                adapter.dataList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData(final int page) {
        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        part.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
        part.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + page));
        part.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));

        HttpMethods.getInstance().fcMs(part, new HttpObserver<List<PraiseEntity>>() {
            @Override
            public void onNext(List<PraiseEntity> newItems) {
                LoadingDialogUtil.cancel();
                if (page == 1) {
                    // An empty first page hides the whole refresh layout and returns before list
                    // or the adapter is touched, so earlier rows are kept but not visible.
                    if(newItems.size() == 0){
                        binding.swipeRefresh.setVisibility(View.GONE);
                        return;
                    } else {
                        binding.swipeRefresh.setVisibility(View.VISIBLE);
                    }
                    indexPage = 1;
                    // The response object itself becomes list, not a copy, and the next line
                    // re-points the adapter to it.
                    list = newItems;
                } else {
                    list.addAll(newItems);
                    // indexPage only advances after a later page succeeds, so a failed load-more
                    // requests the same page again.
                    indexPage++;
                }
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                // Only the refresh indicator is stopped here; onLoadMore stops the load-more
                // indicator before it sends its request.
                binding.swipeRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner stops at once rather than waiting for the response, and the loading dialog
        // shows progress instead.
        binding.swipeRefresh.finishRefresh();
        indexPage = 1;
        initData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingDialogUtil.show(this);
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stopped at once, as in onRefresh; the new rows appear when the response arrives.
        binding.swipeRefresh.finishLoadMore();
        initData(indexPage + 1);
    }

    @Override
    protected String onTitle() {
        return "消息";
    }

    private void cleanMsg(){
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().cleanMsg(new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // After any successful load, list and adapter.dataList are one object, so this
                // clears the displayed rows.
                list.clear();
                adapter.notifyDataSetChanged();
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        });
    }

    //-----清空消息dialog-----
    private DialogTips dialogTips;

    private void showClearDialog() {
        // An existing dialog is reused. The callback nulls the field, so the next tap after a
        // choice builds a new instance.
        if (dialogTips == null)
            dialogTips = new DialogTips(this, choice -> {
                dialogTips = null;
                switch (choice) {
                    //取消
                    case -1:
                        // Choice -1 ends without a request; every other value falls through to
                        // cleanMsg.
                        return;
                }
                cleanMsg();
            });
        dialogTips.show("确定清空所有消息?", 3);
    }
}
