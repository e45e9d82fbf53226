/*
 * Builds the Discover tab as a list whose first two rows are fixed local entries, the friends
 * circle and the shop, followed by whatever recommendList returns for page 1 with up to 50 rows.
 * Row clicks are handled by position: row 0 opens FindCircleActivity, row 1 does nothing, and any
 * later row opens WebUrlActivity with that row's title and URL. Red dots start from stored
 * booleans and are later updated by "main_find_news" MsgEvents. Only pull-to-refresh reloads the
 * list, because load-more is switched off.
 */
package com.briberio.im.activity.find;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.FindHomeAdapter;
import com.briberio.im.activity.find.entity.FindHomeEntity;
import com.briberio.im.basic.BaseFragment;
import com.briberio.im.basic.UserManager;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.MainFragmentFindBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 03.主/发现
 */
public class MainFindFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private MainFragmentFindBinding binding;
    /**
     * Whether the friends-circle row shows a dot. It is read from the stored "circle_msg" value
     * and later set by events and cleared on click.
     */
    private boolean showCircle = false;
    /**
     * Dot state for the row at index 2. It is read from "circle_news" and updated by
     * "main_find_news" events.
     */
    private boolean showNews = false;
    private FindHomeAdapter adapter;
    /**
     * The adapter holds this same instance, so initBaseView refills it in place instead of
     * replacing it.
     */
    private List<FindHomeEntity> dataList =new ArrayList<>();

    @Override
    protected void initBase() {
        super.initBase();
        binding = (MainFragmentFindBinding) bindingView;
        EventBus.getDefault().register(this);
        showCircle = Utils.getBooleanValue(getActivity(), "circle_msg");
        showNews = Utils.getBooleanValue(getActivity(), "circle_news");

        binding.title.titleBack.setVisibility(View.GONE);
        binding.title.titleName.setText("发现");
        binding.title.userPhoto.setVisibility(View.GONE);
        binding.itemLine.setVisibility(View.VISIBLE);


        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        binding.title.newsIcon.setOnClickListener(null);
        binding.title.titleRight.setOnClickListener(null);



        adapter=new FindHomeAdapter(getActivity(),dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FindHomeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = null;
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), FindCircleActivity.class);
                        // Opens the circle list with circleType 3 and clears the friends-circle
                        // dot in memory right away.
                        intent.putExtra("circleType", 3);
                        intent.putExtra("titleName", "朋友圈");
                        showCircle = false;
                        dataList.get(0).setDot(false);
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // Row 1 leaves intent as null, so tapping the shop entry does not start a
                        // page from here.
                        break;
                    default:
                        intent = new Intent(getActivity(), WebUrlActivity.class);
                        WebEntity webEntity = new WebEntity();
                        // Later rows come from the server; their title and URL are packed into a
                        // serializable WebEntity inside a bundle under "bundle".
                        webEntity.setStatus(1);
                        webEntity.setTitle(dataList.get(position).getTitle());
                        webEntity.setWebUrl(dataList.get(position).getUrl());
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("webEntity", webEntity);
                        intent.putExtra("bundle", mBundle);
                        break;
                }
                Utils.startActivity(getActivity(), intent);
            }
        });

        // The first load uses the refresh path, so the list is built only after recommendList
        // answers or fails.
        onRefresh(binding.swipeRefresh);
    }

    /**
     * Opens the given URL in WebUrlActivity under the shop title. Unlike the row click, it does
     * not set a status on the WebEntity.
     */
    private void goToShop(String url) {
        WebEntity webEntity = new WebEntity();
        webEntity.setTitle("购物袋");
        webEntity.setWebUrl(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("webEntity", webEntity);
        Intent intent = new Intent(getActivity(), WebUrlActivity.class);
        intent.putExtra("bundle", bundle);
        Utils.startActivity(getActivity(), intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 131 expects three results, read here as camera, read-storage and
        // write-storage. Only when all three are granted is the scanner opened, and it is launched
        // for a result with the same code.
        if (requestCode == 131) {
            if (grantResults.length >= 1) {
                int cameraPermissionResult = grantResults[0];
                int readStoragePermissionResult = grantResults[1];
                int writePermiss = grantResults[2];
                if (cameraPermissionResult != PackageManager.PERMISSION_GRANTED || readStoragePermissionResult != PackageManager.PERMISSION_GRANTED || writePermiss != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 131);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        String type = event.getTag();
        switch (type) {
            // Index 0 is always the friends-circle row. Index 2 is updated only when the list has
            // more than three rows; with exactly three rows, the third row keeps its current dot.
            case "main_find_news":
                int size = dataList.size();
                showCircle = event.isCircleRedPoint();
                showNews = event.isNewsRedPoint();
                if (size > 0) {dataList.get(0).setDot(showCircle);}
                if (size > 3) {dataList.get(2).setDot(showNews);}
                if (adapter != null) {adapter.notifyDataSetChanged();}
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume so a changed picture is picked up, even though
        // the photo view is hidden in initBase.
        NetImageUtil.loadRoundAvatar(binding.title.userPhoto, Utils.getStringValue(UserManager.getInstance().getAvatar()));
    }

    private void initData(int page) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("page", page + ""));
        // Always requests page 1 with up to 50 rows; there is no paging beyond that.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("rows", "50"));
        HttpMethods.getInstance().recommendList(parts, new Observer<List<FindHomeEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<FindHomeEntity> value) {
                initBaseView(value);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                // On failure the list is still rebuilt with no server rows, so the two local
                // entries stay visible. The refresh is finished here because RxJava does not call
                // onComplete after onError.
                initBaseView(new ArrayList<>());//需要本地的格子
                binding.swipeRefresh.finishRefresh();
            }

            @Override
            public void onComplete() {
                binding.swipeRefresh.finishRefresh();
            }
        });
    }

    private void initBaseView(List<FindHomeEntity> value) {
        // The fixed rows must stay at positions 0 and 1, because the click switch and the dot
        // handler address them by index.
        FindHomeEntity circleEntry= new FindHomeEntity("朋友圈");
        // The circle row takes the current dot flag, so a refresh keeps a dot set by an earlier
        // event.
        circleEntry.setDot(showCircle);
        FindHomeEntity shopEntry= new FindHomeEntity("购物袋");
        shopEntry.setUrl("https://shop.example");

        // Cleared and refilled in place so that the adapter's reference stays valid.
        dataList.clear();
        dataList.add(circleEntry);
        dataList.add(shopEntry);
        dataList.addAll(value);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initCreateView() {
        return R.layout.main_fragment_find;
    }
}
