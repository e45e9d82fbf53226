/*
 * Base screen for a tabbed list with an edit mode. onCreate inflates the layout, and initView
 * wires the tab strip to the pager using the subclass's titles and fragments. Tapping the
 * title-right area toggles showDelete, which shows or hides the bottom delete bar and calls the
 * showSelect or cancelSelect hook. The select-all and delete buttons call selectAll and onDelete.
 * Subclasses report selection back through selectNumberChange and selectAllChange, which keep the
 * delete button's state and the select-all label in step. Selecting another page always leaves
 * edit mode through hideDeleteLayout.
 */
package com.briberio.im.activity.friends;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.briberio.im.R;
import com.briberio.im.utils.StatusBarUtil;

import java.util.ArrayList;

public abstract class FriendMoreActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    protected SlidingTabLayout slidingTabLayout;
    protected ViewPager viewPager;
    private LinearLayout rightLayout;
    private RelativeLayout imageLayout;
    private LinearLayout deleteLayout;
    private TextView cancelText;
    private TextView rightText;
    private boolean showDelete;
    private boolean isSelectAll;
    private TextView deleteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_more);

        StatusBarUtil.setStatusBar(this);
        initView();
    }

    private void initView() {
        TextView textView = findViewById(R.id.title_name);
        rightLayout = findViewById(R.id.title_right);
        imageLayout = findViewById(R.id.news_title);
        findViewById(R.id.title_back).setOnClickListener(this);
        slidingTabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.record_view_pager);
        // The abstract getTitles and getFragmentList are called here, during super.onCreate, so
        // anything they assign is already set when a subclass's own onCreate code continues.
        slidingTabLayout.setViewPager(viewPager, getTitles(), this, getFragmentList());
        viewPager.addOnPageChangeListener(this);
        textView.setText(getTitleText());
        deleteLayout = findViewById(R.id.delete_layout);
        cancelText = findViewById(R.id.cancel_textView);
        cancelText.setOnClickListener(this);
        deleteText = findViewById(R.id.delete_textView);
        deleteText.setOnClickListener(this);
    }

    /**
     * Each call adds a new text view to the right title area. rightText then points at the latest
     * one, which showDeleteLayout switches between the edit and cancel labels.
     */
    protected void showRightText(String text) {
        rightText = new TextView(this);
        rightText.setTextColor(Color.WHITE);
        rightText.setText(text);
        rightText.setTextSize(16);
        rightLayout.addView(rightText);
        rightLayout.setOnClickListener(this);
    }

    protected void showRightImage(int resId) {
        imageLayout.setOnClickListener(this);
        ImageView icon = findViewById(R.id.news_icon);
        icon.setImageResource(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.title_right:
                // The flag is flipped here, and showDeleteLayout only mirrors its current value in
                // the views and hooks.
                showDelete = !showDelete;
                showDeleteLayout();
                break;
            case R.id.cancel_textView:
                isSelectAll = !isSelectAll;
                cancelText.setText(isSelectAll ? "取消全选" : "全选");
                // Passes 1 or 0 rather than a real count. Any positive value enables the delete
                // button, so this only flips its enabled state and color.
                selectNumberChange(isSelectAll ? 1 : 0);
                selectAll(isSelectAll);
                break;
            case R.id.delete_textView:
                onDelete();
                break;
        }
    }

    /**
     * Leaves edit mode but keeps isSelectAll as it was, then re-applies the matching label and
     * delete-button state.
     */
    protected void hideDeleteLayout() {
        showDelete = false;
        showDeleteLayout();
        cancelText.setText(isSelectAll ? "取消全选" : "全选");
        selectNumberChange(isSelectAll ? 1 : 0);
    }

    private void showDeleteLayout() {
        deleteLayout.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        if (rightText != null) {
            rightText.setText(showDelete ? "取消" : "编辑");
        }
        if (showDelete) {
            showSelect();
        } else {
            cancelSelect();
        }
    }

    protected void showSelect() {

    }

    protected void cancelSelect() {

    }

    protected void selectAll(boolean isSelectAll) {

    }

    protected void onDelete(){

    }

    /**
     * A number above 0 enables delete and uses the first color. Zero or a negative number disables
     * it in grey. This is overridable, and the default only styles the delete button.
     */
    protected void selectNumberChange(int number) {
        deleteText.setTextColor(Color.parseColor(number > 0 ? "#FA4B4B" : "#999999"));
        deleteText.setEnabled(number > 0);
    }

    /**
     * Updates the flag and label without calling selectAll, so a subclass can sync them when the
     * selection changes item by item.
     */
    protected void selectAllChange(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        cancelText.setText(isSelectAll ? "取消全选" : "全选");
    }

    protected abstract String getTitleText();

    protected abstract ArrayList<Fragment> getFragmentList();

    protected abstract String[] getTitles();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        hideDeleteLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
