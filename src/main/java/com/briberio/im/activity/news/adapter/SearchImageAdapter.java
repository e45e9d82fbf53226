/*
 * Shows a list of LocalMessage pictures and videos as thumbnail cells and passes a tapped message
 * to the listener set with setListener. onCreateViewHolder inflates item_search_image and wraps
 * its binding in a BindViewHolder. onBindViewHolder loads the message's image URL, with icon_zwsj
 * as the placeholder, and shows the video mark only for video messages.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ItemSearchImageBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

public class SearchImageAdapter extends RecyclerView.Adapter<SearchImageAdapter.BindViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to this list appear here once the adapter is
     * notified.
     */
    private List<LocalMessage> dataList;
    private Context context;
    private Drawable selectT, selectF;
    private OnItemClickListener listener;

    public SearchImageAdapter(Context context, List<LocalMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
        selectT = context.getResources().getDrawable(R.drawable.picture_icon_sel);
        selectF = context.getResources().getDrawable(R.drawable.picture_icon_def);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot and not the message when items are
        // inserted or removed.
        return position;
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the cell the parent's layout
        // params and leaves attaching to RecyclerView.
        ItemSearchImageBinding binding = ItemSearchImageBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_search_image, parent, false));

        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds holders around an
        // ItemSearchImageBinding.
        ItemSearchImageBinding binding = (ItemSearchImageBinding) holder.getBinding();
        LocalMessage msg = dataList.get(position);
        NetImageUtil.loadImage(binding.itemImage, msg.getPicVideoUrl(), R.drawable.icon_zwsj);
        // "12" marks a video, "11" a picture
        switch (msg.getMsgType()) {
            case "12":
                binding.itemVideo.setVisibility(View.VISIBLE);
                break;
            case "11":
                binding.itemVideo.setVisibility(View.GONE);
                break;
        }


        // The lambda captures the message bound now and is replaced on each rebind. setListener
        // must have been called before the first tap, because the listener is called without a
        // null check.
        binding.getRoot().setOnClickListener(view -> {
            listener.onClick(msg);
        });
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(LocalMessage msg);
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
