/*
 * Shows a refreshable list of blacklist entries loaded from the server and deletes the entries the
 * user selects. The list kind is read from the "type" argument in onCreate and sent with both the
 * list request and the delete request, so one class serves both kinds of list. A host drives
 * selection mode through the OperationView methods, which forward to the adapter, and receives
 * selection changes through an OnChangeListener. After a successful delete, the list is fetched
 * again through the same path as pull-to-refresh.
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

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.BlackAdapter;
import com.briberio.im.activity.friends.entity.BlackEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.LayoutNormalListBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class FriendsBlackFragment extends Fragment implements OnRefreshListener, OperationView {
    /**
     * These are the two values of the "type" argument and request field; when the argument is
     * missing, both the field initializer and onCreate fall back to TYPE_DELETE_OTHER.
     */
    public static final int TYPE_DELETE_OTHER = 1;
    public static final int TYPE_OTHER_DELETE = 0;

    private BlackAdapter adapter;
    private LayoutNormalListBinding blackBinding;
    /**
     * Kept here because the host may set the listener before the view and adapter exist; initView
     * hands it to the adapter once the adapter is created.
     */
    private OnChangeListener onChangeListener;
    private int type = TYPE_DELETE_OTHER;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
        // Also forwards the listener right away when the adapter already exists, so a listener set
        // after onCreateView still reaches it.
        if (adapter != null) {
            adapter.setOnChangeListener(onChangeListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreate, which runs before onCreateView starts the first request, so that
            // first request already carries the right type.
            type = bundle.getInt("type", TYPE_DELETE_OTHER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        blackBinding = LayoutNormalListBinding.inflate(inflater);
        initView();
        return blackBinding.getRoot();
    }

    private void initView() {
        blackBinding.swipeRefresh.setOnRefreshListener(this);
        blackBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BlackAdapter();
        // The 7dp top padding separates the first row from the top edge of the list.
        blackBinding.recyclerView.setPadding(0, SizeUtils.dp2px(7), 0, 0);
        blackBinding.recyclerView.setAdapter(adapter);
        // The whole list arrives in one response, so only pull-to-refresh is enabled and paging is
        // not.
        blackBinding.swipeRefresh.setEnableLoadMore(false);
        adapter.setEmpty(blackBinding.empty.noData);
        adapter.setOnChangeListener(onChangeListener);
        blackBinding.recyclerView.addItemDecoration(CommItemDecoration.createVertical(getContext(), getResources().getColor(R.color.color_line), 1));
        // The loading dialog is shown only for this first load; later reloads started by pulling
        // rely on the refresh header instead.
        LoadingDialogUtil.show(getContext());
        getBlackList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBlackList();
    }

    private void getBlackList() {
        List<MultipartBody.Part> params = new ArrayList<>();
        // The fragment's type is sent as a text part of a multipart form; for example,
        // TYPE_DELETE_OTHER is sent as "1".
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type)));
        HttpMethods.getInstance().getBlackList(params, new HttpObserver<List<BlackEntity>>() {
            @Override
            public void onNext(List<BlackEntity> result) {
                // Each response replaces the adapter's whole list, so there is no merging with
                // earlier rows.
                adapter.setList(result);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the pull-to-refresh animation once the request is done; super.onComplete
                // runs before this.
                blackBinding.swipeRefresh.finishRefresh();
            }
        });
    }


    /**
     * The type parameter receives the fragment's own type field from onDelete, and ids is a
     * comma-separated list of friend ids.
     */
    private void deleteBlackList(int type, String ids) {
        LoadingDialogUtil.show(getContext());
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("friendIds", ids));
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type)));
        HttpMethods.getInstance().deleteBlackList(params, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strentity) {
                ZZToast.showOk(strentity.getMsg());
                // After the server confirms the delete, the list is reloaded instead of being
                // edited locally, so it shows the server's current state.
                onRefresh(blackBinding.swipeRefresh);
            }

        });

    }

    @Override
    public void onDelete() {
        // No request is sent when the list is empty or nothing is selected.
        if (adapter != null && !adapter.isEmpty() && !adapter.getSelectList().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (BlackEntity entity : adapter.getSelectList()) {
                // A comma goes before every id except the first; for example, selected ids 12 and
                // 34 give "12,34".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(entity.getFriends_id());
            }
            deleteBlackList(type, builder.toString());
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
