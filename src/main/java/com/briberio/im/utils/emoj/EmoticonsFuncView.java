/*
 * ViewPager over a PageSetAdapter that turns overall page positions into positions inside a page
 * set and reports them to one listener. On each page selection it compares the set of the new page
 * with the set of the previous page. A move inside a set goes to playBy, and entering another set
 * goes to playTo and emoticonSetChanged. setAdapter resets tracking to page 0 and announces the
 * first set only if a listener is already set, so set the listener before the adapter.
 */
package com.briberio.im.utils.emoj;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of emoticon pages; reports page moves within and across page sets.
 */
public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playBy(int position, int oldPosition, PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter pageSetAdapter;
    private OnEmoticonsPageViewListener listener;
    private int currentPosition;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Must run before currentPosition is updated, since checkPageChange reads it as
                // the previous page.
                checkPageChange(position);
                currentPosition = position;
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        this.pageSetAdapter = adapter;
        currentPosition = 0;
        if (listener != null && adapter.getPageSetEntity(0) != null) {
            PageSetEntity first = adapter.getPageSetEntity(0);
            listener.playTo(0, first);
            listener.emoticonSetChanged(first);
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    /** Shows the first page of the given set. */
    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        // A set not in the adapter gives start position 0, which is the first page.
        if (pageSetAdapter != null) setCurrentItem(pageSetAdapter.getPageSetStartPosition(pageSetEntity));
    }

    private void checkPageChange(int position) {
        if (pageSetAdapter == null || listener == null) return;
        PageSetEntity now = pageSetAdapter.getPageSetEntity(position);
        PageSetEntity old = pageSetAdapter.getPageSetEntity(currentPosition);
        if (now == null) return;
        // With sets of 3 and 2 pages, position 4 lies in the second set, which starts at 3, so
        // inSet is 1.
        int inSet = position - pageSetAdapter.getPageSetStartPosition(now);
        if (now == old) {
            listener.playBy(inSet, currentPosition - pageSetAdapter.getPageSetStartPosition(now), now);
        } else {
            listener.playTo(inSet, now);
            listener.emoticonSetChanged(now);
        }
    }
}
