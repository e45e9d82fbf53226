/*
 * Shows collected messages in three layouts, text, image and video, chosen for each row from the
 * item's type string "0", "1" or "2". getItemViewType maps that string to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the
 * holder and wires its taps. A text row opens a detail screen with the content. An image row opens
 * a viewer with the content wrapped in a one-element JSON list. A video row starts playback of the
 * content and uses the cover as its thumbnail. The more button on each row reports its view and
 * position to the optional OnMoreListener.
 */
package com.briberio.im.activity.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.briberio.im.R;
import com.briberio.im.activity.find.ShowVideoActivity;
import com.briberio.im.activity.hack.HackySeeBigimgActivity;
import com.briberio.im.activity.mine.TextMsgDetailActivity;
import com.briberio.im.activity.news.entity.CollectMsgListBean;
import com.briberio.im.databinding.ItemImageMsgBinding;
import com.briberio.im.databinding.ItemTextMsgBinding;
import com.briberio.im.databinding.ItemVideoMsgBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CollectMsgListBean> data;
    private OnMoreListener moreListener;
    /**
     * Last view type computed by getItemViewType; it starts at 0 and keeps its value between
     * calls.
     */
    private int current_type;

    public MyCollectMsgAdapter(Context context, List<CollectMsgListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setMoreListener(OnMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so the caller has to.
     */
    public void setData(List<CollectMsgListBean> data) {
        this.data = data;
    }

    public List<CollectMsgListBean> getData() {
        return data;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public CollectMsgListBean getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which only returns 0, 1 or 2, so the final null is
        // not reached for this adapter's own types.
        if (viewType == 0) {
            ViewDataBinding binding = ItemTextMsgBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_text_msg,
                    parent, false));
            return new TextMsgHolder(binding);
        } else if (viewType == 1) {
            ViewDataBinding binding = ItemImageMsgBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_image_msg,
                    parent, false));
            return new ImageMsgHolder(binding);

        } else if (viewType == 2) {
            ViewDataBinding binding = ItemVideoMsgBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_video_msg,
                    parent, false));
            return new VideoMsgHolder(binding);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectMsgListBean item = data.get(position);
        // Each holder cast matches the holder class that onCreateViewHolder creates for the same
        // view type.
        if (getItemViewType(position) == 0) {
            ItemTextMsgBinding binding = (ItemTextMsgBinding) ((TextMsgHolder) holder).getBinding();
            binding.tvUsername.setText(item.getUserName());
            binding.tvTime.setText(item.getCollectTime());
            // For text rows the content field is the message text itself.
            binding.tvContent.setText(item.getContent());
            binding.content.setOnClickListener(view -> {
                Intent intent = new Intent(context, TextMsgDetailActivity.class);
                intent.putExtra("content", item.getContent());
                context.startActivity(intent);
            });

            // The position captured at bind time is passed unchanged to onMore.
            binding.moreLayout.setOnClickListener(view -> {
                if (moreListener != null) {
                    moreListener.onMore(view, position);
                }
            });

        } else if (getItemViewType(position) == 1) {
            ItemImageMsgBinding binding = (ItemImageMsgBinding) ((ImageMsgHolder) holder).getBinding();
            binding.tvUsername.setText(item.getUserName());
            binding.tvTime.setText(item.getCollectTime());
            // For image rows the content field is the image source, which the full-size viewer
            // also uses.
            NetImageUtil.loadImage(binding.ivImage, item.getContent(), R.mipmap.icon_default_pic);
            binding.content.setOnClickListener(view -> {
                // Empty or null content makes the tap do nothing. Otherwise, for content "a.jpg",
                // the "imgs" extra becomes ["a.jpg"].
                String imgStr = item.getContent();
                if (!TextUtils.isEmpty(imgStr)) {
                    List<String> imgList = new ArrayList<>();
                    imgList.add(imgStr);
                    String imgs = new Gson().toJson(imgList);
                    Intent intent = new Intent(context, HackySeeBigimgActivity.class);
                    intent.putExtra("imgs", imgs);
                    context.startActivity(intent);
                }
            });
            binding.moreLayout.setOnClickListener(view -> {
                if (moreListener != null) {
                    moreListener.onMore(view, position);
                }
            });


        } else if (getItemViewType(position) == 2) {
            ItemVideoMsgBinding binding = (ItemVideoMsgBinding) ((VideoMsgHolder) holder).getBinding();
            binding.tvUsername.setText(item.getUserName());
            binding.tvTime.setText(item.getCollectTime());

            // Video rows show the cover as their thumbnail, and the content field is what
            // ShowVideoActivity.startVideo receives.
            NetImageUtil.loadImage(binding.ivImage, item.getCover(), R.mipmap.icon_default_pic);
            binding.content.setOnClickListener(view -> {
                ShowVideoActivity.startVideo(context, item.getContent());
            });
            binding.moreLayout.setOnClickListener(view -> {
                if (moreListener != null) {
                    moreListener.onMore(view, position);
                }
            });


        }

    }

    @Override
    public int getItemViewType(int position) {
        //在这里判断是文字还是图片
        //0:文字 1:图片  2:视频
        if (data != null && data.size() > 0) {
            String type = data.get(position).getType();
            if ("0".equals(type)) {
                current_type = 0;
            } else if ("1".equals(type)) {
                current_type = 1;
            } else if ("2".equals(type)) {
                current_type = 2;
            }
        }
        return current_type;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so after setData(null) no rows are shown.
        return data == null ? 0 : data.size();
    }


    public interface OnMoreListener {
        void onMore(View view, int position);
    }

    class TextMsgHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        TextMsgHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    class ImageMsgHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        ImageMsgHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    class VideoMsgHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        VideoMsgHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }


}
