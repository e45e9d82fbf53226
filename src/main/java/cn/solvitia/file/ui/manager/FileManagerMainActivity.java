/*
 * Home screen with two rows, local files and recent files, each of which opens its own activity.
 * onCreate binds and injects, fills the adapter with the two rows, and attaches click handlers to
 * rows as they attach, mapping a row's adapter position to the screen it starts.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.commons.widget.AlwaysMarqueeTextView;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;
import cn.solvitia.file.internal.domain.FileManagerMainMultipleItem;
import cn.solvitia.file.ui.base.FileBaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * File manager home: local files and recent files.
 */
public class FileManagerMainActivity extends FileBaseActivity {

    @ActivityContext @Inject Context context;
    @BindView(R.id.rlv_type) RecyclerView recyclerView;
    @BindView(R.id.tv_top_title) AlwaysMarqueeTextView tvTopTitle;
    @BindView(R.id.iftv_top_left) IconFontTextView iftvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentAndBind(R.layout.activity_file_manager_main_file);
        getActivityComponent().inject(this);
        tvTopTitle.setText("文件管理");
        // Back closes this screen directly.
        iftvBack.setOnClickListener(v -> finish());
        List<FileManagerMainMultipleItem> items = new ArrayList<>();
        // Row order matters, because the click handler maps position 0 to FileLocalMainActivity
        // and any other position to FileRecentMainActivity.
        items.add(new FileManagerMainMultipleItem(FileManagerMainAdapter.ITEM, "本地文件"));
        items.add(new FileManagerMainMultipleItem(FileManagerMainAdapter.ITEM, "最近文件"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FileManagerMainAdapter(items));
        // Click listeners are set when a row attaches rather than inside the adapter; a
        // re-attached row gets a new listener that replaces the old one.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                row.setOnClickListener(v -> {
                    // The position is read at click time, so it matches the row's current place in
                    // the adapter.
                    int position = recyclerView.getChildAdapterPosition(v);
                    Class<?> target = position == 0 ? FileLocalMainActivity.class : FileRecentMainActivity.class;
                    // The injected activity context is used to start the chosen screen.
                    startActivity(new Intent(context, target));
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
    }
}
