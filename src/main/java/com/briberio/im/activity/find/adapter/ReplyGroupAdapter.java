/*
 * Shows a post's comments as one flat list and labels each row by whether the comment has a
 * receiver name. With a receiver it reads as sender, 回复, receiver; without one it shows just the
 * sender. Taps are routed to the listener by the same test: top-level rows go to onReplyGroup and
 * replies to onReplyChild.
 */
package com.briberio.im.activity.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.find.entity.CommentEntity;
import com.briberio.im.databinding.ItemCircleReplyBinding;

import java.util.List;

/**
 * Comments of one post, flat. A comment without a receiver is a top-level ("group") comment;
 * one with a receiver is a reply ("child").
 */
public class ReplyGroupAdapter extends RecyclerView.Adapter<ReplyGroupAdapter.Holder> {

    public interface OnItemClickListener {
        void onReplyChild(int position, int k);

        void onReplyGroup(int position);
    }

    private final Context context;
    private final List<CommentEntity> list;
    private OnItemClickListener listener;

    public ReplyGroupAdapter(Context context, List<CommentEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemCircleReplyBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_circle_reply, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommentEntity entity = list.get(position);
        // A null receiver name and an empty one both count as top-level, since TextUtils.isEmpty
        // treats them alike.
        boolean child = !TextUtils.isEmpty(entity.getToUserName());
        // "A回复B" for a reply, "A" for a top-level comment.
        holder.binding.itemName.setText(child ? entity.getFromUserName() + "回复" + entity.getToUserName() : entity.getFromUserName());
        holder.binding.itemContent.setText(entity.getContent());
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            // Taps do nothing until a listener is set, and they do nothing for rows no longer in
            // the list. The position is re-read at tap time rather than taken from the bind.
            if (listener == null || p == RecyclerView.NO_POSITION) return;
            if (TextUtils.isEmpty(list.get(p).getToUserName())) {
                listener.onReplyGroup(p);
            } else {
                // Replies report the row position with k fixed at 0.
                listener.onReplyChild(p, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemCircleReplyBinding binding;

        Holder(ItemCircleReplyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
