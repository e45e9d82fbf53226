/*
 * Displays a forwarded bundle of chat messages: the "content" extra is JSON that Gson parses into
 * a TransmitEntity, whose title, time and message list fill the screen. TransmitAdapter makes a
 * TransmitHolder for every row from item_transmit; the holder finds its views in initView and
 * binds avatar, sender name, formatted time and content for each item in updateView. Refresh and
 * load-more are switched off, since the list is fixed once it is set.
 */
package com.briberio.im.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.TransmitEntity;
import com.briberio.im.activity.news.entity.TransmitMessageEntity;
import com.briberio.im.databinding.ActivityTransmitMessageBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.widget.CommItemDecoration;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.text.SimpleDateFormat;

public class TransmitMessageActivity extends AppCompatActivity {

    ActivityTransmitMessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transmit_message);
        StatusBarUtil.setStatusBar(this);
        initView();
    }

    private void initView() {
        String content = getIntent().getStringExtra("content");
        Gson gson = new Gson();
        TransmitEntity transmitEntity = gson.fromJson(content, TransmitEntity.class);
        // Gson returns null for a null or empty JSON string; then title, time, list and back
        // button all stay unbound.
        if (transmitEntity == null) {
            return;
        }
        binding.titleName.setText(transmitEntity.getTitle());
        binding.timeTextView.setText(transmitEntity.getTime());
        binding.titleBack.setOnClickListener(v -> finish());

        TransmitAdapter adapter = new TransmitAdapter();
        // The list comes in whole from the extra, so pull-to-refresh and load-more are turned off.
        binding.recycler.swipeRefresh.setEnableRefresh(false);
        binding.recycler.swipeRefresh.setEnableLoadMore(false);
        //列表设置
        binding.recycler.recyclerView.setAdapter(adapter);
        binding.recycler.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1-pixel line in color_line between rows.
        binding.recycler.recyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line), 1));
        adapter.setList(transmitEntity.getMessageList());
    }

    /**
     * All rows use one view type, so the viewType argument is not looked at.
     */
    class TransmitAdapter extends ZZAdapter<TransmitMessageEntity> {

        @Override
        protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
            return new TransmitHolder(view);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_transmit;
        }
    }

    /**
     * The view fields are looked up once in initView and reused each time a recycled holder is
     * bound again.
     */
    class TransmitHolder extends ZZViewHolder<TransmitMessageEntity> {

        ImageView avatar;
        TextView name;
        TextView time;
        TextView contentTextView;
        ImageView contentImageView;

        TransmitHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            avatar = view.findViewById(R.id.avatar_imageView);
            name = view.findViewById(R.id.name_textView);
            time = view.findViewById(R.id.time_textView);
            contentTextView = view.findViewById(R.id.content_textView);
            contentImageView = view.findViewById(R.id.content_imageView);
        }

        @Override
        public void updateView(int position, TransmitMessageEntity obj) {
            NetImageUtil.loadRoundAvatar(avatar, obj.getSenderAvatar());
            name.setText(obj.getSenderName());
            // A new formatter is made for each bind and uses the device's default time zone, so
            // one message shows different clock times on phones set to different zones.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            // senderTime is in seconds. The long multiply keeps a value such as 1,700,000,000 ×
            // 1000 from overflowing int. "HH" is the 24-hour field.
            time.setText(TimeUtils.millis2String(obj.getSenderTime() * 1000L, format));
            String content = obj.getContent();
            int type = obj.getType();
            // Type 0 shows text and type 1 loads the content into the image view. Other types
            // hide both views, so nothing from a previous item bound to this recycled holder
            // stays visible.
            switch (type) {
                case 0:
                    contentTextView.setVisibility(View.VISIBLE);
                    contentImageView.setVisibility(View.GONE);
                    contentTextView.setText(content);
                    break;
                case 1:
                    contentTextView.setVisibility(View.GONE);
                    contentImageView.setVisibility(View.VISIBLE);
                    NetImageUtil.loadImage(contentImageView, content, true, 0);
                    break;
                default:
                    contentTextView.setVisibility(View.GONE);
                    contentImageView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
