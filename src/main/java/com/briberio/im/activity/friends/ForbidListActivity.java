/*
 * Shows the members currently muted in a group and lets the user mute or unmute them. On start it
 * requests the first page of muted members for the group in the "identify" extra and hands that
 * list to the adapter. The title-bar search text opens ForbidNoListActivity with request code 201,
 * and the user id it returns is sent as a mute request with opType "0". Swiping a row exposes a
 * red delete item that sends the same request for that row's user with opType "1". After each
 * successful request the server message is shown and the list is fetched again.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.ForbidListAdapter;
import com.briberio.im.activity.friends.entity.ForbidMemberEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.CommItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 群禁言
 */
public class ForbidListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRecycleBinding binding;
    private ForbidListAdapter adapter;

    /**
     * Group identifier taken from the launching intent; each request strips a fixed prefix from it
     * and sends the rest as groupId.
     */
    private String identify = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        initBaseView();
    }

    private void initBaseView() {
        binding = (ActivityRecycleBinding) bindingView;
        identify = getIntent().getStringExtra("identify");
        setTitleRightText("搜索", Color.WHITE, 0);
        binding.groupSubTitle.setVisibility(View.VISIBLE);
        binding.groupSubTitle.setText("禁言列表");
        binding.groupSubNodata.setText("当前未设置禁言，请选择禁言成员");
        getTitleRightView().setOnClickListener(this);

        binding.swipeRefresh.setEnabled(false);//设置满屏禁止刷新
        //--滑动删除菜单-----------------------
        binding.recyclerView.setItemViewSwipeEnabled(false);// 关闭滑动删除
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);//侧滑菜单
        binding.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        //--分隔线--------------------------------
        binding.recyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line) ,1));//分割线
        initAdapter();

        // The loading dialog is raised before the first fetch of the muted list.
        LoadingDialogUtil.show(this);
        getForbidUser();
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.title_right){
            Intent intent = new Intent(this, ForbidNoListActivity.class);
            intent.putExtra("title","禁言");
            intent.putExtra("identify",identify);
            // The 201 request code must match the case in onActivityResult, which is the only
            // place the picked member is handled.
            startActivityForResult(intent, 201);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a non-OK result and leaves the list untouched, and data is
        // read only after this check.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode) {
            case 201:
                // "result_str" carries the user id chosen in ForbidNoListActivity; opType "0" is
                // sent when a member is added from the picker.
                forbidOrCancel(data.getStringExtra("result_str"),"0");
                break;
            default:
                break;
        }
    }

    private void getForbidUser() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // Only page 1 with 10 rows is requested, so at most the first ten muted members in the
        // server's order are shown, and each response replaces the adapter's list wholesale.
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId",identify.replace("tj_group_jiuzumao_customer_pro_v1_","")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("page",""+1));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows",""+10));
        HttpMethods.getInstance().forbidUsers(list, new HttpObserver<List<ForbidMemberEntity>>(){
            @Override
            public void onNext(List<ForbidMemberEntity> entities) {
                adapter.dataList = entities;
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void forbidOrCancel(String userId,String opType) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("tj_group_jiuzumao_customer_pro_v1_","")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", userId));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType",opType));
        // The dialog is cancelled in onNext, and getForbidUser then reloads so the list reflects
        // the change.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().forbidOrCancel(list, new HttpObserver<StrEntity>(){
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                getForbidUser();
            }
        });
    }

    private void initAdapter() {
        adapter = new ForbidListAdapter(this,0);//0--移除禁言，-1可以禁言列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//竖向滚动
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // Every row gets this same single right-side item, so the click listener needs only the
        // adapter position to act.
        SwipeMenuItem banItem = new SwipeMenuItem(this)
                .setTextColor(Color.WHITE)
                .setBackgroundColor(getResources().getColor(R.color.color_red))
                .setWidth(SizeUtils.dp2px(75))
                .setTextSize(16)
                .setText("删除")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(banItem); // 添加菜单到右侧。
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            // Ignores a menu click when the adapter holds no rows; otherwise adapterPosition
            // indexes adapter.dataList directly.
            if(adapter.getItemCount()==0){
                return;
            }
            // Swipe removal sends opType "1" with the row's user id, the counterpart of the "0"
            // sent after picking a member.
            forbidOrCancel(adapter.dataList.get(adapterPosition).getUserId(),"1");
        }
    };

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "禁言";
    }
}
