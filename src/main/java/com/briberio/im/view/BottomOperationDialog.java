/*
 * A bottom dialog listing string options in a plain list with a cancel button. Tapping an option
 * reports its position and closes the dialog. Options are kept in an array. After onCreate has
 * created the adapter, every change clears it and reloads the whole array.
 */
package com.briberio.im.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.briberio.im.R;

import java.util.Arrays;
import java.util.List;

public class BottomOperationDialog extends BottomDialog implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private OnOptionListener optionListener;
    private String[] options;

    public BottomOperationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_bottom_operation, null);
        listView = view.findViewById(R.id.operation_listView);
        TextView textView = view.findViewById(R.id.pop_cancel);
        textView.setOnClickListener(v -> dismiss());
        adapter = new ArrayAdapter<>(getContext(), R.layout.item_operation);
        if (options != null) {
            adapter.addAll(options);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setView(view);
    }

    public void setOptions(String[] options) {
        this.options = options;
        if (listView != null) {
            // Clearing first leaves the list holding only the current options, with nothing from
            // before.
            adapter.clear();
            adapter.addAll(this.options);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * which is the same position given to OnOptionListener. It must be within the options array.
     */
    public String getOptionText(int which) {

        return options[which];
    }

    public void addOptions(String[] options) {
        // options must already be set, since its length is read here. Old options are copied into
        // a longer array and the new ones fill the tail. With 2 old and 3 new, i runs 3, 2, 1 and
        // writes new items 0, 1 and 2 into slots 2, 3 and 4.
        String[] newOptions = Arrays.copyOf(this.options, this.options.length + options.length);
        for (int i = options.length; i >= 1; i--) {
            newOptions[newOptions.length - i] = options[options.length - i];
        }
        this.options = newOptions;
        if (listView != null) {
            adapter.clear();
            adapter.addAll(this.options);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOptions(List<String> stringList) {
        setOptions(stringList.toArray(new String[]{}));
    }

    public void setOptionListener(OnOptionListener l) {
        optionListener = l;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (optionListener != null) {
            optionListener.onClickOption(position);
        }
        dismiss();
    }


    public interface OnOptionListener {
        void onClickOption(int position);
    }
}
