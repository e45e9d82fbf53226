/*
 * Shows a fixed list of four service accounts and opens a one-to-one chat with the one tapped.
 * getService builds the entries, each with a display name, a local drawable resource for the
 * avatar and an identify string. ServiceAdapter and ServiceHolder render each entry into an
 * item_service row. onItemClick takes the entry at the tapped position and starts ChatActivity
 * with identify as the peer, C2C as the "type" extra and the name.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.CommItemDecoration;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义服务号页面
 */
public class ServiceListActivity extends BaseActivity implements OnItemClickListener {

    private ActivityRecycleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        // bindingView comes from the base class and is read after setContentView, then cast to the
        // binding for activity_recycle.
        binding = (ActivityRecycleBinding) bindingView;
        ServiceAdapter adapter = new ServiceAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider between rows in color_line, with 1 as the size argument.
        binding.recyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line), 1));
        adapter.setList(getService());
        adapter.setMOnItemClickListener(this);
    }

    /**
     * List order is both the display order and the position that onItemClick resolves; each
     * identify becomes the chat peer.
     */
    private List<ServiceEntity> getService() {
        List<ServiceEntity> services = new ArrayList<>();
        services.add(new ServiceEntity("星桥客服", R.mipmap.jiuzumaokefu, "jiuzumao"));
        services.add(new ServiceEntity("钱包助手", R.mipmap.qianbaozhushou, "wallet"));
        services.add(new ServiceEntity("系统通知", R.mipmap.xitongtongzhi, "system"));
        services.add(new ServiceEntity("今日特惠", R.mipmap.icon_push, "shop"));
        return services;
    }

    @Override
    protected String onTitle() {
        return "服务号";
    }

    /**
     * Every row uses item_service, so viewType is ignored.
     */
    class ServiceAdapter extends ZZAdapter<ServiceEntity> {

        @Override
        protected ZZViewHolder getViewHolderByViewType(View itemView, int viewType) {
            return new ServiceHolder(itemView);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_service;
        }
    }

    class ServiceHolder extends ZZViewHolder<ServiceEntity> {
        ImageView avatar;
        TextView name;


        ServiceHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View v) {
            avatar = v.findViewById(R.id.service_avatar);
            name = v.findViewById(R.id.service_name);
        }

        @Override
        public void updateView(int pos, ServiceEntity data) {
            name.setText(data.name);
            // avatarRes is a drawable resource id, not a URL, and is handed to NetImageUtil.
            NetImageUtil.loadImage(avatar, data.avatarRes);
        }
    }

    /**
     * identify is the key used to open the conversation, and name is shown in the row and passed
     * to the chat.
     */
    class ServiceEntity {
        String name;
        int avatarRes;
        String identify;

        ServiceEntity(String name, int avatarRes, String identify) {
            this.name = name;
            this.avatarRes = avatarRes;
            this.identify = identify;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAvatarRes() {
            return avatarRes;
        }

        public void setAvatarRes(int avatarRes) {
            this.avatarRes = avatarRes;
        }

        public String getIdentify() {
            return identify;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }
    }


    @Override
    public void onItemClick(ZZAdapter<?> adapter, View view, int position) {
        // The cast holds because the adapter is filled only from getService; for example, position
        // 1 opens the chat with peer "wallet".
        ServiceEntity entity = (ServiceEntity) adapter.getItem(position);
        String identify = entity.getIdentify();
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("identify", identify);
        // TIMConversationType.C2C marks a single-peer conversation rather than a group.
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("name", entity.getName());
        Utils.startActivity(this, intent);
    }

    @Override
    public void onItemLongClick(ZZAdapter<?> adapter, View view, int position) {

    }
}
