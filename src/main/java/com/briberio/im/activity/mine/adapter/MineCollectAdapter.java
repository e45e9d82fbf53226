/*
 * Lists collected news items with a cover image, a title, a plain-text preview and the collect
 * time. Tapping an item opens its detail page in WebViewActivity. Each bind strips paragraph and
 * image tags from the HTML content before rendering it as styled text, so the preview shows only
 * text and inline markup.
 */
package com.briberio.im.activity.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.MineCollectEntity;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebViewActivity;
import com.briberio.im.databinding.ItemMineCollectBinding;
import com.briberio.im.utils.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineCollectAdapter extends RecyclerView.Adapter<MineCollectAdapter.BindViewHolder> {
    private Activity context;
    /**
     * Items in display order; read on every bind and count, with no copy made.
     */
    public List<MineCollectEntity> dataList;

    public MineCollectAdapter(Activity context, List<MineCollectEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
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

    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = ItemMineCollectBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_mine_collect,
                        parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, final int position) {
        ItemMineCollectBinding binding = (ItemMineCollectBinding) holder.getBinding();
        final MineCollectEntity entity=dataList.get(position);
        // Glide caches both the source and the resized image on disk. Placeholder and error are
        // set to null, so neither a loading nor a failure image is shown.
        Glide.with(context).load(Utils.getStringValue(entity.getCover())).apply(new RequestOptions().dontAnimate().placeholder(null).error(null).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.itemImage);
        binding.itemTitle.setText(entity.getTitle());
        // Utils.strFormat normalizes the content, deleteImg strips its <p> and <img> tags, and
        // Html.fromHtml parses the remaining text for display.
        binding.itemContent.setText(Html.fromHtml(deleteImg(Utils.strFormat(entity.getContent()))));
        binding.itemTime.setText(Utils.stampToDate(entity.getCltTime(),2));
        // Only the first row hides its divider, so each divider separates a row from the one above
        // it.
        binding.itemLine.setVisibility(position==0?View.GONE:View.VISIBLE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                WebEntity webEntity = new WebEntity();
                // The receiving screen gets the WebEntity inside a Bundle stored under "bundle"
                // with key "webEntity". The entity carries the news ID as linkId and the same
                // formatted time the row shows.
                webEntity.setStatus(2);
                webEntity.setTitle("资讯详情");
                webEntity.setTime(Utils.stampToDate(entity.getCltTime(),2));
                webEntity.setSubTitle(entity.getTitle());
                webEntity.setLinkId(entity.getNewsId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("webEntity", webEntity);
                intent.putExtra("bundle", bundle);
                Utils.startActivity(context, intent);
            }
        });
    }

    /**
     * Removes every <img>, <p> and </p> tag and keeps the text between them; for "<p>Hi<img
     * src=a.png></p>" it returns "Hi".
     */
    private String deleteImg(String html) {
        String imgRegex = "<img.*?>";
        String result = html;
        Pattern imgPattern = Pattern.compile(imgRegex);
        // The matcher scans the original string, which stays unchanged when result is reassigned,
        // so later replacements do not shift its match positions.
        Matcher imgMatcher = imgPattern.matcher(result);
        boolean found = imgMatcher.find();
        result = result.replace("<p>", "");     //去掉<p>标签
        result = result.replace("</p>", "");     //去掉</p>标签
        while (found) { //去掉所有<img>标签
            // replace removes every copy of the matched tag at once; if the same tag appears
            // twice, the second match finds nothing left to remove. The lazy .*? ends each match
            // at the first >. Because . does not match line breaks, a tag split over several lines
            // is kept.
            result = result.replace(imgMatcher.group(), "");
            found = imgMatcher.find();
        }
        return result;
    }

}
