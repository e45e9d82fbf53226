package com.briberio.im.widget.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.briberio.im.R;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;

import java.util.List;

/**
 * Feeds the chat "more" panel into a ViewPager, where each page inflates a four-column grid backed
 * by a ChatMoreAdapter. The pager registers itself as the grid's click listener. It forwards only
 * the clicked entry's Type to the OnMoreClick callback given at construction.
 */
public class ChatMorePagerAdapter extends PagerAdapter implements OnItemClickListener {

    private List<ChatMoreEntity> moreEntityList;

    private OnMoreClick onMoreClick;


    public ChatMorePagerAdapter(List<ChatMoreEntity> moreEntityList, OnMoreClick onMoreClick) {
        this.moreEntityList = moreEntityList;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getCount() {
        // A null or empty list gives no pages; otherwise there is exactly one page, and it
        // receives the whole list.
        if (moreEntityList == null || moreEntityList.size() == 0) {
            return 0;
        }
        return 1;
    }

    private List<ChatMoreEntity> getItemList(int page) {
        // 0   0 ~ 8
        // 1    8 ~ 16
        // 2    16 ~ 24
        int start = page * 8;
        int end = start + 8;
        if (end > moreEntityList.size()) {
            end = moreEntityList.size();
        }
        return moreEntityList.subList(start, end);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This matches because instantiateItem returns the inflated page view itself as the key
        // object.
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View view = View.inflate(context, R.layout.item_chat_more_pager, null);
        RecyclerView recyclerView = view.findViewById(R.id.chat_more_recycler);
        ChatMoreAdapter adapter = new ChatMoreAdapter();
        // Grid clicks go to onItemClick below; with four columns, ten entries fill two rows of
        // four and one of two.
        adapter.setMOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.setList(moreEntityList);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public void onItemClick(ZZAdapter adapter, View view, int position) {
        if (onMoreClick != null) {
            // Reads the entity back from the grid adapter that was clicked; with no callback set,
            // clicks are ignored.
            ChatMoreEntity entity = (ChatMoreEntity) adapter.getItem(position);
            onMoreClick.onClick(entity.getType());
        }
    }

    @Override
    public void onItemLongClick(ZZAdapter adapter, View view, int position) {
    }

    public interface OnMoreClick {
        void onClick(ChatMoreEntity.Type type);
    }

}
