/*
 * Binds chat search results to rows showing a round avatar, sender name, summary and time, and
 * forwards a row tap to the registered listener. The summary is HTML-encoded before Html.fromHtml
 * renders it, and gift messages get an orange label in front.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ItemChatSearchBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.List;

/**
 * 聊天记录列表适配器
 */
public class ChatSearchAdapter extends RecyclerView.Adapter<ChatSearchAdapter.BindViewHolder> {
    private Context context;
    private List<LocalMessage> dataList;
    public String content = "";   //搜索文字
    private OnItemClickListener listener;

    public ChatSearchAdapter(Context context, List<LocalMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ChatSearchAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(ItemChatSearchBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_chat_search, parent, false)));
    }

    @Override
    public void onBindViewHolder(ChatSearchAdapter.BindViewHolder holder, int position) {
        ItemChatSearchBinding binding = (ItemChatSearchBinding) holder.getBinding();
        final LocalMessage messageInfo = dataList.get(position);

        NetImageUtil.loadRoundAvatar(binding.itemPhoto, Utils.getStringValue(messageInfo.getSenderPic()));
        binding.itemName.setText(messageInfo.getSenderName());
        String summary = messageInfo.getSummary();
        // Encoding happens before the label is added, so only the message text is escaped and the
        // label's font tag stays markup.
        if (summary != null) {
            summary = TextUtils.htmlEncode(summary);
        }
        // Message type "3" gets the label; for example, summary "hi" shows as an orange [红包]
        // followed by "hi", and a null summary leaves the label on its own.
        if("3".equals(messageInfo.getMsgType())) {
            summary = "<font color='#FB9F3C'>[红包]</font> " + (summary == null ? "" : summary);
        }

        // A message with no summary and no label shows an empty line, so null never reaches
        // fromHtml.
        summary = (summary == null) ? "" : summary;
        binding.itemContent.setText(Html.fromHtml(summary));
        binding.itemTime.setText(Utils.getTimeStr(messageInfo.getTimestamp()));

        binding.getRoot().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before a row is tapped.
                listener.onClick(messageInfo);
            }
        });
    }

    class BindViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        public BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(LocalMessage messageInfo);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
