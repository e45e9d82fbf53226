/*
 * Loads the current user's group notices into a pull-to-refresh list and sends agree, refuse and
 * delete requests for them through HttpMethods. After each successful request the server message
 * is shown as a toast and onRefresh reloads the whole list, so the rows come from the server
 * rather than from a local edit. Selection state lives in GroupNewAdapter; the OperationView
 * methods drive it and onDelete reads it to build its request. The adapter only exists after
 * onCreateView, which the listener setter and the edit-mode methods depend on.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.activity.friends.adapter.GroupNewAdapter;
import com.briberio.im.activity.friends.entity.GroupNewEntity;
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

/**
 * The "群聊消息" tab of the message center: group notices of the current user, with agree/refuse
 * for pending invitations and multi-select delete.
 */
public class GroupNewFragment extends Fragment implements OperationView, OnRefreshListener, GroupNewAdapter.OnOperationClickListener {

    private LayoutNormalListBinding binding;
    private GroupNewAdapter adapter;
    private OnChangeListener onChangeListener;

    /**
     * May be called before or after onCreateView: the listener is kept here and handed to the
     * adapter now if it exists, or later at adapter creation, so the call order does not matter.
     */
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
        // Pull-down only; getInviteList is called without any page argument, so load-more is
        // switched off.
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        adapter = new GroupNewAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmpty(binding.empty.noData);
        adapter.setClickListener(this);
        adapter.setOnChangeListener(onChangeListener);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the loading dialog and reloads on every resume, so returning to this tab from
        // another screen always fetches the list again.
        LoadingDialogUtil.show(getContext());
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Replaces the adapter's whole list with the reply; finishRefresh is called from
        // onComplete after super.onComplete() to stop the pull-down indicator.
        HttpMethods.getInstance().getInviteList(new HttpObserver<List<GroupNewEntity>>() {
            @Override
            public void onNext(List<GroupNewEntity> list) {
                adapter.setList(list);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                binding.swipeRefresh.finishRefresh();
            }
        });
    }

    /**
     * opType "1" agrees, "0" refuses (as in ManagerConfirmActivity's refuseOrApprove).
     */
    private void agreeOrRefuse(int position, String messageId, String opType) {
        // The notice is looked up by position to get its groupId; when the adapter returns null
        // for that position no request is sent.
        GroupNewEntity item = adapter.getItem(position);
        if (item == null) return;
        List<MultipartBody.Part> params = new ArrayList<>();
        // The request carries three text parts: the notice's messageId, the group id taken from
        // the row, and opType.
        params.add(MultipartBodyUtil.toRequestBodyOfText("messageId", messageId));
        params.add(MultipartBodyUtil.toRequestBodyOfText("groupId", item.getGroupId()));
        params.add(MultipartBodyUtil.toRequestBodyOfText("opType", opType));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().agreeOrRefuseGroup(params, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                ZZToast.showOk(result.getMsg());
                // Only an agreement posts the "user_friends_refresh" string event; a refusal just
                // reloads this list.
                if ("1".equals(opType)) {
                    EventBus.getDefault().post("user_friends_refresh");
                }
                // Reloads from the server instead of editing the row, so the row's new status
                // comes from the reply.
                onRefresh(binding.swipeRefresh);
            }
        });
    }

    @Override
    public void onAgree(int position, String messageId) {
        agreeOrRefuse(position, messageId, "1");
    }

    @Override
    public void onRefuse(int position, String messageId) {
        agreeOrRefuse(position, messageId, "0");
    }

    @Override
    public void onDelete() {
        // Returns without a request when the view has not been created yet or nothing is selected.
        if (adapter == null || adapter.getSelectList().isEmpty()) return;
        // Joins the selected ids with commas, adding a comma only before the second and later ids:
        // a selection with ids a, b and c gives "a,b,c" with no leading or trailing comma.
        StringBuilder ids = new StringBuilder();
        for (GroupNewEntity entity : adapter.getSelectList()) {
            if (ids.length() > 0) ids.append(",");
            ids.append(entity.getId());
        }
        List<MultipartBody.Part> params = new ArrayList<>();
        // The joined notice ids go out under the field name linkIds.
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkIds", ids.toString()));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().deleteGroupMessage(params, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                ZZToast.showOk(result.getMsg());
                // Clears the selection before reloading so no entry of the old list stays
                // selected.
                adapter.getSelectList().clear();
                onRefresh(binding.swipeRefresh);
            }
        });
    }

    @Override
    public void onSelectAll() {
        // Unlike onDelete, this and the three edit-mode methods below do not check adapter for
        // null, so they must only be called after onCreateView.
        adapter.selectAll();
    }

    @Override
    public void onUnSelectAll() {
        adapter.unSelectAll();
    }

    @Override
    public void onCancelSelect() {
        adapter.cancelSelect();
    }

    @Override
    public void onShowSelect() {
        adapter.setShowSelect(true);
    }
}
