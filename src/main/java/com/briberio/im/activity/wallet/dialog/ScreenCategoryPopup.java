/*
 * Shows a full-width popup with six fixed category labels in a three-column grid, of which exactly
 * one is selected at a time. The selection lives in the inner adapter: tapping a cell moves it and
 * redraws the grid. Confirming passes the one-based position and the label to the registered
 * listener. Both buttons then dismiss the popup. Because the adapter is built once per popup, a
 * reused instance reopens with the last tapped cell still highlighted.
 */
package com.briberio.im.activity.wallet.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.briberio.im.R;
import com.briberio.im.databinding.PopupWalletScreenCategoryBinding;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScreenCategoryPopup extends PopupWindow implements View.OnClickListener {

    private PopupWalletScreenCategoryBinding binding;
    private CategoryAdapter categoryAdapter;
    /**
     * May stay null; confirming then skips the callback but still dismisses.
     */
    private OnScreenListener screenListener;

    public interface OnScreenListener {
        /**
         * Called only from the confirm button, never on each tap, so taps followed by cancel
         * report nothing.
         */
        void onScreen(int type, String text);
    }

    public void setOnScreenListener(OnScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    public ScreenCategoryPopup(Context context) {
        super(context);
        binding = PopupWalletScreenCategoryBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView(context);
    }

    private void initView(Context context) {
        setWidth(ScreenUtils.getScreenWidth());
        // The popup fills the screen below the status bar, minus a further 94 dp, so it can sit
        // under a bar of about that height.
        setHeight(ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(94));
        // A non-null background together with outside-touchable lets a tap outside the content
        // dismiss the popup; focusable lets it take back-key presses.
        setBackgroundDrawable(new ColorDrawable(0x0));
        setOutsideTouchable(true);
        setFocusable(true);
        binding.cancelTextView.setOnClickListener(this);
        binding.commitTextView.setOnClickListener(this);
        categoryAdapter = new CategoryAdapter();
        binding.categoryRecyclerView.setAdapter(categoryAdapter);
        // Three columns turn the six labels into two rows of three, so position 4 sits in row two,
        // column two.
        binding.categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        categoryAdapter.setList(getData());
    }

    private List<String> getData() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("红包");
        data.add("转账");
        data.add("充值提现");
        data.add("商城消费");
        data.add("有退款");
        return data;
    }

    @Override
    public void onClick(View view) {
        // Cancel only breaks out of the switch. Both buttons reach the dismiss below, and cancel
        // does not reset the adapter's selected index.
        switch (view.getId()) {
            case R.id.cancel_textView:
                break;
            case R.id.commit_textView:
                if (null != screenListener) {
                    int selectIndex = categoryAdapter.getSelectIndex();
                    // The reported type is one-based, so "全部" at index 0 is reported as 1. The
                    // text is the label at the selected index.
                    screenListener.onScreen(selectIndex + 1, categoryAdapter.getItem(selectIndex));
                }
                break;
        }
        dismiss();
    }

    class CategoryAdapter extends ZZAdapter<String> {

        /**
         * Starts at 0, so the first label is highlighted and confirming without a tap reports type
         * 1.
         */
        private int selectIndex = 0;

        int getSelectIndex() {
            return selectIndex;
        }

        CategoryAdapter() {
            setMOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ZZAdapter<?> adapter, View view, int position) {
                    // A tap on the cell that is already selected does nothing. Any other tap
                    // redraws every cell, so the old highlight is cleared along with the new one
                    // being drawn. For example, tapping position 2 and then confirming reports
                    // type 3 with the third label.
                    if (selectIndex != position) {
                        selectIndex = position;
                        notifyDataSetChanged();
                        notifyListDataSetChanged();
                    }
                }

                @Override
                public void onItemLongClick(ZZAdapter<?> adapter, View view, int position) {

                }
            });
        }

        @Override
        protected ZZViewHolder<String> getViewHolderByViewType(View view, int viewType) {
            return new CategoryHolder(view);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_popup_screen;
        }

        class CategoryHolder extends ZZViewHolder<String> {

            TextView category;

            CategoryHolder(View view) {
                super(view);
            }

            @Override
            public void initView(View view) {
                category = view.findViewById(R.id.category_textView);
            }

            @Override
            public void updateView(int position, String item) {
                category.setText(item);
                // Colors are set in both branches because holders are recycled; a reused holder
                // would otherwise keep the highlight of its previous position.
                if (position == selectIndex) {
                    category.setTextColor(Color.WHITE);
                    category.setBackgroundColor(Color.parseColor("#75C7C3"));
                } else {
                    category.setTextColor(Color.parseColor("#1A1A1A"));
                    category.setBackgroundColor(Color.parseColor("#E6E6E6"));
                }
            }
        }
    }
}
