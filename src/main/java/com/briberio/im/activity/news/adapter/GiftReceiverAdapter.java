/*
 * Adapter for the people who took shares of one red packet. Each row shows avatar, name, time and
 * amount, marks the logged-in user's row, and in a group packet marks the largest share. The lucky
 * rule depends on type, so setType redraws the whole list. maxMoney rescans the list for every row
 * it binds.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ItemGiftReceiverBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.List;

/**
 * Receivers of one red packet (GiftDetailActivity). In a group packet (type 1) the largest share is
 * marked as the luckiest.
 */
public class GiftReceiverAdapter extends ZZAdapter<GiftEntity.ReceiveListBean> {
    private final Context context;
    /**
     * Defaults to 0, so no lucky marker shows until setType(1) is called.
     */
    private int type;

    public GiftReceiverAdapter(Context context) {
        this.context = context;
    }

    /** Chat type of the packet: 0 one-to-one, 1 group. */
    public void setType(int type) {
        this.type = type;
        // Rows already bound used the old type, so all of them are redrawn.
        notifyDataSetChanged();
    }

    private double maxMoney() {
        // Starts at -1, so a null or empty list returns -1, which no share equals.
        double max = -1;
        List<GiftEntity.ReceiveListBean> l = getList();
        if (l != null) for (GiftEntity.ReceiveListBean b : l) max = Math.max(max, b.getMoneyX());
        return max;
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_gift_receiver;
    }

    @Override
    protected ZZViewHolder<GiftEntity.ReceiveListBean> getViewHolderByViewType(View view, int viewType) {
        return new Holder(view);
    }

    class Holder extends ZZViewHolder<GiftEntity.ReceiveListBean> {
        private ItemGiftReceiverBinding binding;

        Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            binding = ItemGiftReceiverBinding.bind(itemView);
        }

        @Override
        public void updateView(int pos, GiftEntity.ReceiveListBean t) {
            if (t == null) return;
            NetImageUtil.loadRoundAvatar(binding.itemImage, t.getAvatar());
            binding.itemName.setText(t.getName());
            binding.itemTime.setText(t.getCreateTime());
            binding.itemMoney.setText(String.format("%.2f元", t.getMoneyX()));
            // The current user id is turned into a string before comparing, and a null row id
            // never matches.
            binding.itIsMe.setVisibility(String.valueOf(UserManager.getInstance().getUserId()).equals(t.getUserId()) ? View.VISIBLE : View.GONE);
            // Ties all get the marker, and a lone receiver gets none because getCount must exceed
            // 1. For example, shares 1.20, 3.50 and 0.30 mark only 3.50.
            boolean lucky = type == 1 && getCount() > 1 && t.getMoneyX() == maxMoney();
            binding.luckyTextView.setVisibility(lucky ? View.VISIBLE : View.GONE);
            binding.redRankTextView.setVisibility(View.GONE);
        }
    }
}
