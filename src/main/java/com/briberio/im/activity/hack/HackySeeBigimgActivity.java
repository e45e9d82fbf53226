/*
 * Shows full-screen images that the user can swipe through, with an "n/total" counter. The image
 * URLs arrive as a JSON string array in the "imgs" extra, and the starting index arrives in
 * "curr_position". The list is parsed once in initData. The adapter makes one ImageDetailFragment
 * per URL, and a page-change listener keeps the counter in step with the visible page. initView
 * must run before initData, because initData writes into the views it finds.
 */
package com.briberio.im.activity.hack;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briberio.im.R;
import com.briberio.im.utils.StatusBarUtil;

import java.util.List;

public class HackySeeBigimgActivity extends FragmentActivity {
    private HackyViewPager hvp_see_pager;
    /**
     * Holds -1 only until initData reads the extra, which falls back to 0 when it is absent.
     */
    private int currPosition = -1;
    private List<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_hacky_see_bigimg);

        initView();
        initData();

    }

    private void initView() {
        hvp_see_pager = findViewById(R.id.hvp_see_pager);
        indicator = findViewById(R.id.indicator);
    }

    private void initData() {
        Intent intent = getIntent();
        currPosition = intent.getIntExtra("curr_position", 0);
        String imgs = intent.getStringExtra("imgs");
        // Gson gives null for a null input string, so a missing "imgs" extra yields null here
        // rather than throwing.
        urls = new Gson().fromJson(imgs, new TypeToken<List<String>>() {}.getType());

        // With a null or empty list, no adapter is set and the counter text is never written.
        if (urls != null && urls.size() > 0) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
            hvp_see_pager.setAdapter(adapter);
            hvp_see_pager.setCurrentItem(currPosition);
            // This is set by hand because the listener is attached after setCurrentItem.
            // Arithmetic runs left to right, so currPosition 2 with 5 URLs gives 3 + "/" + 5,
            // which is "3/5".
            indicator.setText(currPosition + 1 + "/" + urls.size());
            hvp_see_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int i) {
                    indicator.setText(i + 1 + "/" + urls.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

    }


    /**
     * The state adapter lets pages that go off screen have their fragments destroyed. It rebuilds
     * each page from its URL when the user returns to it.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<String> imgs;

        public ImagePagerAdapter(FragmentManager fm, List<String> imgs) {
            super(fm);
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs == null ? 0 : imgs.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = imgs.get(position);
            return ImageDetailFragment.newInstance(url);
        }

    }

}
