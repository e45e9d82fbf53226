/*
 * Binds chat messages to gift list rows: sender avatar with a fallback head image, sender name,
 * summary with each occurrence of the search text highlighted, and formatted time. The owner sets
 * content before binding, and a tap hands the row's message to the listener registered through
 * setOnItemClickListener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briberio.im.R;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ItemGiftBinding;
import com.briberio.im.utils.Utils;

import java.util.List;

/**
 * 红包列表适配器
 */
public class ChatGiftListAdapter extends RecyclerView.Adapter<ChatGiftListAdapter.BindViewHolder> {
    private Context context;
    /**
     * Public so the owner can change the list; changes appear once the owner notifies the adapter.
     */
    public List<LocalMessage> dataList;
    /**
     * Read at bind time, so a new keyword shows only on rows that are bound again; it must not be
     * null, because highlight calls isEmpty on it.
     */
    public String content = "";   //搜索文字
    private OnItemClickListener listener;

    public ChatGiftListAdapter(Context context, List<LocalMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ChatGiftListAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(ItemGiftBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false)));
    }

    @Override
    public void onBindViewHolder(ChatGiftListAdapter.BindViewHolder holder, int position) {
        ItemGiftBinding binding = (ItemGiftBinding) holder.getBinding();
        final LocalMessage messageInfo = dataList.get(position);

        // Glide shows head_wdl while loading and on failure, and keeps both source and resized
        // images in its disk cache.
        Glide.with(context).load(Utils.getStringValue(messageInfo.getSenderPic()))
                .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.head_wdl).error(R.drawable.head_wdl)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.itemImage);

        binding.itemName.setText(messageInfo.getSenderName());

        String summaryHtml ;
        // The keyword is matched against the raw summary and every piece is HTML-encoded, so user
        // text cannot become markup and a match never splits an entity. With an empty keyword,
        // nothing is highlighted.
        summaryHtml = highlight(messageInfo.getSummary(), content);
        binding.itemContent.setText(Html.fromHtml(summaryHtml));

        binding.itemTime.setText(Utils.getTimeStr(messageInfo.getTimestamp()));

        binding.getRoot().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before a row is tapped.
                listener.onClick(messageInfo);
            }
        });
    }

    /**
     * Builds the HTML in one pass: each plain stretch before a match is encoded, and the match is
     * replaced by the coloured, encoded keyword. Matching is case-sensitive and never overlaps;
     * for example, text "aaa" with keyword "aa" gives one coloured "aa" followed by "a".
     */
    private static String highlight(String text, String keyword) {
        if (keyword.isEmpty()) {
            return TextUtils.htmlEncode(text);
        }
        String marked = "<font color='#1E98FF'>" + TextUtils.htmlEncode(keyword) + "</font>";
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int index;
        while ((index = text.indexOf(keyword, start)) >= 0) {
            sb.append(TextUtils.htmlEncode(text.substring(start, index))).append(marked);
            start = index + keyword.length();
        }
        // The tail after the last match, or the whole text when nothing matched, is encoded the
        // same way.
        sb.append(TextUtils.htmlEncode(text.substring(start)));
        return sb.toString();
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
        // The id is the position, so it changes whenever rows move.
        return position;
    }
}
