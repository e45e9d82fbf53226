/*
 * Renders gift envelope records in item_gift_record rows; recordType, fixed when the adapter is
 * built, chooses between the sent and the received way of filling the same views. Sent records
 * show the envelope kind, creation time and claim state. Received records show the name and update
 * time with an empty state. Both show the amount with two decimals and 元.
 */
package com.briberio.im.activity.news.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.briberio.im.R;
import com.briberio.im.activity.news.GiftRecordFragment;
import com.briberio.im.activity.news.entity.GiftRecordEntity;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.text.SimpleDateFormat;

/**
 * 红包记录适配器
 */
public class GiftRecordAdapter extends ZZAdapter<GiftRecordEntity> {
    /**
     * Set once in the constructor, so every row of one adapter takes the same branch of
     * updateView.
     */
    GiftRecordFragment.Type recordType;

    public GiftRecordAdapter(GiftRecordFragment.Type recordType) {
        this.recordType = recordType;
    }

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new GiftRecordHolder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_gift_record;
    }

    class GiftRecordHolder extends ZZViewHolder<GiftRecordEntity> {
        TextView type;
        TextView time;
        TextView money;
        TextView state;
        TextView random;

        GiftRecordHolder(View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up once per holder and reused as rows are recycled, which is why each
         * branch of updateView sets the random marker and the state text explicitly.
         */
        @Override
        public void initView(View itemView) {
            type = itemView.findViewById(R.id.type_textView);
            time = itemView.findViewById(R.id.time_textView);
            money = itemView.findViewById(R.id.money_textView);
            state = itemView.findViewById(R.id.state_textView);
            random = itemView.findViewById(R.id.random_gift);
        }

        @Override
        public void updateView(int position, GiftRecordEntity giftRecordEntity) {
            switch (recordType) {
                case SEND:
                    // Type "0" marks a random-amount envelope and shows the random marker; any
                    // other value is labelled as a normal envelope.
                    if ("0".equals(giftRecordEntity.getType())) {
                        type.setText("拼手气红包");
                        random.setVisibility(View.VISIBLE);
                    } else {
                        type.setText("普通红包");
                        random.setVisibility(View.GONE);
                    }
                    String createTime = giftRecordEntity.getCreateTime();
                    if (!TextUtils.isEmpty(createTime)) {
                        // The time is reformatted to month, day and time only. When the time is
                        // empty, the time view is cleared.
                        time.setText(TimeUtils.date2String(TimeUtils.string2Date(createTime), new SimpleDateFormat("MM月dd日 HH:mm:ss")));
                    } else {
                        time.setText("");
                    }
                    // over 1 means all claimed and 2 means the unclaimed rest was returned, both
                    // shown in grey; any other value shows the claimed count in red.
                    if (giftRecordEntity.getOver() == 1) {
                        state.setText("已领完");
                        state.setTextColor(Color.parseColor("#999999"));
                    } else if (giftRecordEntity.getOver() == 2) {
                        state.setText("未领完的红包已退回");
                        state.setTextColor(Color.parseColor("#999999"));
                    } else {
                        // The claimed count is num minus remain_num; for example, num 5 and
                        // remain_num 2 give "已领取3/5".
                        state.setText(String.format("已领取%d/%d", giftRecordEntity.getNum() - giftRecordEntity.getRemain_num(), giftRecordEntity.getNum()));
                        state.setTextColor(Color.parseColor("#F06044"));
                    }
                    break;
                case RECEIVE:
                    if ("0".equals(giftRecordEntity.getType())) {
                        random.setVisibility(View.VISIBLE);
                    } else {
                        random.setVisibility(View.GONE);
                    }
                    type.setText(giftRecordEntity.getName());
                    String updateTime = giftRecordEntity.getUpdateTime();
                    // Uses the same month, day and time format as the sent list, taken from the
                    // update time.
                    if (!TextUtils.isEmpty(updateTime)) {
                        time.setText(TimeUtils.date2String(TimeUtils.string2Date(updateTime), new SimpleDateFormat("MM月dd日 HH:mm:ss")));
                    } else {
                        time.setText("");
                    }
                    // Cleared explicitly because a recycled holder keeps whatever text the layout
                    // or an earlier bind left.
                    state.setText("");
                    break;
            }
            // For example, a money value of 12.5 shows as "12.50元".
            money.setText(String.format("%.2f元", Double.valueOf(giftRecordEntity.getMoney())));
        }
    }
}
