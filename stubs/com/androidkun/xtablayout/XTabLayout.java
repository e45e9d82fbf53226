// Stand-in for XTabLayout: a horizontally scrolling row of text tabs (built in code) tied to a
// ViewPager. Tapping a tab switches the page; page changes select the tab and call the listener.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final int position;
        final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private int selected = -1;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private OnTabSelectedListener listener;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // XML attributes reach only HorizontalScrollView. Tab colours and indicator settings from
        // layout files are not read, and no indicator line is drawn, unlike XTabLayout.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        if (adapter != null) adapter.unregisterDataSetObserver(adapterObserver);
        viewPager = pager;
        adapter = pager == null ? null : pager.getAdapter();
        if (pager != null) pager.addOnPageChangeListener(pageListener);
        if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
        populate();
    }

    /** Rebuilds the tabs from the adapter's page titles and selects the current page. */
    private void populate() {
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tv.setText(title == null ? "" : title);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            Tab tab = new Tab(i, tv);
            tv.setOnClickListener(v -> {
                if (tab.getPosition() == selected) {
                    if (listener != null) listener.onTabReselected(tab);
                } else if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                } else {
                    select(tab.getPosition());
                }
            });
            tabs.add(tab);
            strip.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (count > 0) select(viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), count - 1));
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) return;
        if (position == selected) {
            if (listener != null) listener.onTabReselected(tabs.get(position));
            return;
        }
        int old = selected;
        selected = position;
        if (old >= 0 && old < tabs.size()) {
            style(tabs.get(old).view, false);
            if (listener != null) listener.onTabUnselected(tabs.get(old));
        }
        Tab tab = tabs.get(position);
        style(tab.view, true);
        smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        if (listener != null) listener.onTabSelected(tab);
    }

    private void style(TextView tv, boolean on) {
        tv.setSelected(on);
        // Selected and unselected colours and typefaces are fixed here, not taken from the
        // layout's tab text attributes as in the library.
        tv.setTextColor(on ? Color.BLACK : Color.GRAY);
        tv.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
