/*
 * Lists hot news items in item_hot rows with a title, a plain preview of the HTML content, a
 * formatted creation time and a cover image. The preview goes through Utils.strFormat, then
 * deleteImg, then Html.fromHtml. Tapping a row opens WebViewActivity with a WebEntity in a Bundle
 * under "webEntity", which carries the status, page title, time, subtitle and article id.
 */
package com.briberio.im.activity.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.find.entity.HotNewsEntity;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebViewActivity;
import com.briberio.im.databinding.ItemHotBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 热门资讯适配器
 */
public class HotItemAdapter extends RecyclerView.Adapter<HotItemAdapter.BindViewHolder> {

    public List<HotNewsEntity> dataList;
    private Context context;

    public HotItemAdapter(Context context, List<HotNewsEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder( ItemHotBinding
                .bind(LayoutInflater.from(context).inflate(R.layout.item_hot, parent, false))
        );
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        ItemHotBinding binding = (ItemHotBinding) holder.getBinding();
        final HotNewsEntity entity = dataList.get(position);
        // The separator line is hidden only above the first row.
        binding.itemLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.itemTitle.setText(entity.getTitle());
        // Image and paragraph tags are removed before parsing, so the preview shows text only.
        binding.itemContent.setText(Html.fromHtml(deleteImg(Utils.strFormat(entity.getContent()))));
        binding.itemTime.setText(Utils.stampToDate(entity.getCreTime(), 2));
        NetImageUtil.loadImage(binding.itemImage, entity.getCover());

        // The bundle is put under the "bundle" extra, and the entity inside it under "webEntity".
        binding.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            WebEntity webEntity = new WebEntity();
            webEntity.setStatus(2);
            webEntity.setTitle("资讯详情");
            webEntity.setTime(Utils.stampToDate(entity.getCreTime(), 2));
            webEntity.setSubTitle(entity.getTitle());
            webEntity.setLinkId(entity.getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("webEntity", webEntity);
            intent.putExtra("bundle", bundle);
            Utils.startActivity(context, intent);
        });
    }

    //去掉字符串中的img标签和p标签
    private String deleteImg(String content) {
        String regexImg = "<img.*?>";
        Pattern pImg = Pattern.compile(regexImg);
        Matcher mImg = pImg.matcher(content);
        boolean result = mImg.find();
        content = content.replace("<p>", "");
        content = content.replace("</p>", "");
        while (result) {
            content = content.replace(mImg.group(), "");
            result = mImg.find();
        }
        return content;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The position is returned as the id. No stable ids are turned on here.
     */
    @Override
    public long getItemId(int position) {
        return position;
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
}
