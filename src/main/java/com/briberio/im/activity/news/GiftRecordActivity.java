/*
 * Hosts the red packet record screen as two GiftRecordFragment pages, one for received packets and
 * one for sent packets. Each page is told its direction through a "type" argument. The tab strip
 * is bound to the view pager with these fragments and titles, and the back arrow closes the
 * screen.
 */
package com.briberio.im.activity.news;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.databinding.ActivityGiftRecordBinding;
import com.briberio.im.utils.StatusBarUtil;

import java.util.ArrayList;

public class GiftRecordActivity extends AppCompatActivity {
    ActivityGiftRecordBinding binding;

    /**
     * The titles are matched by position to the fragments list: received first, then sent.
     */
    private static final String[] TAB_TITLE = new String[]{"我收到的", "我发出的"};
    ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_record);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);

        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        Bundle receiverBundle = new Bundle();
        GiftRecordFragment receiverFragment = new GiftRecordFragment();
        // "type" is the key GiftRecordFragment.onCreate reads to choose its direction.
        receiverBundle.putSerializable("type", GiftRecordFragment.Type.RECEIVE);
        receiverFragment.setArguments(receiverBundle);
        fragments.add(receiverFragment);

        Bundle sendBundle = new Bundle();
        GiftRecordFragment sendFragment = new GiftRecordFragment();
        sendBundle.putSerializable("type", GiftRecordFragment.Type.SEND);
        sendFragment.setArguments(sendBundle);
        fragments.add(sendFragment);

        // The tab strip receives the pager, titles, host activity and fragments together, so the
        // titles and fragments must stay in the same order.
        binding.giftCategoryTab.setViewPager(binding.giftViewPager, TAB_TITLE, this, fragments);
        binding.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
