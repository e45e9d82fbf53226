/*
 * Renders each entry of the chat "more" panel as one grid cell showing its label and icon
 * resource. Every view type gets the same layout and holder, so all cells look alike.
 */
package com.briberio.im.widget.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

public class ChatMoreAdapter extends ZZAdapter<ChatMoreEntity> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new ChatMoreHolder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_chat_more;
    }

    class ChatMoreHolder extends ZZViewHolder<ChatMoreEntity> {

        TextView name;

        ImageView logo;

        ChatMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            name = view.findViewById(R.id.name_textView);
            logo = view.findViewById(R.id.logo_imageView);
        }

        /**
         * Uses the views found in initView and keeps no other state, so a recycled holder is fully
         * rebound from the new entity.
         */
        @Override
        public void updateView(int position, ChatMoreEntity data) {
            name.setText(data.getName());
            logo.setImageResource(data.getResId());
        }
    }
}
