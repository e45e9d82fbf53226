/*
 * Flattens an ordered list of page sets into one run of pager positions: with sets of 3 and 2
 * pages, positions 0-2 belong to the first set and 3-4 to the second. Every lookup walks the list
 * and matches sets by identity. Each page's view comes from its PageEntity and is added to the
 * container.
 */
package com.briberio.im.utils.emoj;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of all page sets, one after another.
 */
public class PageSetAdapter extends PagerAdapter {

    private final List<PageSetEntity> pageSetEntityList = new ArrayList<>();

    public void add(PageSetEntity pageSetEntity) {
        pageSetEntityList.add(pageSetEntity);
        // Notifies the pager so getCount is read again after the new set.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changing it directly skips notifyDataSetChanged.
     */
    public List<PageSetEntity> getPageSetEntityList() {
        return pageSetEntityList;
    }

    /** Position of the first page of the set. */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        int start = 0;
        for (PageSetEntity set : pageSetEntityList) {
            if (set == pageSetEntity) return start;
            start += set.getPageCount();
        }
        // An unknown set falls back to 0, the same result as the first set.
        return 0;
    }

    /** The set holding the page at the given overall position, or null. */
    public PageSetEntity getPageSetEntity(int position) {
        for (PageSetEntity set : pageSetEntityList) {
            if (position < set.getPageCount()) return set;
            position -= set.getPageCount();
        }
        // Positions at or beyond the total page count give null.
        return null;
    }

    private PageEntity getPageEntity(int position) {
        PageSetEntity set = getPageSetEntity(position);
        // With sets of 3 and 2 pages, position 3 is page 3 - 3 = 0 of the second set.
        return set == null ? null : (PageEntity) set.getPageEntityList().get(position - getPageSetStartPosition(set));
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : pageSetEntityList) count += set.getPageCount();
        return count;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getPageEntity(position).instantiateItem(container, position, null);
        if (view == null) return null;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
