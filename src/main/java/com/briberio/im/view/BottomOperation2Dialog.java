/*
 * A bottom dialog listing string options with an optional title and a cancel button. Tapping an
 * option reports its position to the listener and closes the dialog. Setters may be called before
 * or after creation: values are kept in fields, and once onCreate has built the views the setters
 * also push them into the views and adapter. All options are drawn in one text color, which
 * defaults to the theme green.
 */
package com.briberio.im.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.List;

public class BottomOperation2Dialog extends BottomDialog implements AdapterView.OnItemClickListener {
    private ListView listView;
    private OperationAdapter adapter;
    private OnOptionListener optionListener;
    private List<String> options;
    private int textColor;
    private String titleText;
    private TextView titleTextView;
    private View dividerView;

    public BottomOperation2Dialog(Context context) {
        super(context);
    }

    public void setTextColor(int color) {
        textColor = color;
        // listView and adapter are both assigned in onCreate, so a non-null listView means the
        // adapter exists and can be refreshed.
        if (listView != null) {
            adapter.notifyListDataSetChanged();
        }
    }

    public void setTitleText(String text) {
        titleText = text;
        if (titleTextView != null) {
            // A null or empty title hides both the title and its divider.
            titleTextView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            dividerView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            titleTextView.setText(titleText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_bottom_operation2, null);
        listView = view.findViewById(R.id.operation_listView);
        titleTextView = view.findViewById(R.id.title_textView);
        dividerView = view.findViewById(R.id.title_divider);
        TextView textView = view.findViewById(R.id.pop_cancel);
        textView.setOnClickListener(v -> dismiss());
        adapter = new OperationAdapter();
        // Applies options that were set before the dialog was created.
        if (options != null) {
            adapter.setList(options);

        }
        // 0 counts as unset, so a color of 0 passed to setTextColor is also replaced by the theme
        // green.
        if (textColor == 0) {
            textColor = getContext().getResources().getColor(R.color.color_theme_green);
        }
        // Runs after the title views are found, so a title set before creation is applied to them.
        setTitleText(titleText);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setView(view);
    }

    public void setOptions(List<String> options) {
        this.options = options;
        if (listView != null) {
            adapter.setList(this.options);
        }
    }

    public void setOptionListener(OnOptionListener l) {
        optionListener = l;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the index into the options list, counting from the first option.
        if (optionListener != null) {
            optionListener.onClickOption(position);
        }
        dismiss();
    }


    class OperationHolder extends ZZViewHolder<String> {
        TextView textView;

        OperationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            textView = itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void updateView(int position, String t) {
            // Reads the dialog's current textColor on every bind, so a later setTextColor shows
            // once the list refreshes.
            textView.setTextColor(textColor);
            textView.setText(t);
        }
    }

    class OperationAdapter extends ZZAdapter<String> {

        @Override
        protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
            return new OperationHolder(view);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_operation2;
        }
    }


    public interface OnOptionListener {
        void onClickOption(int position);
    }
}
