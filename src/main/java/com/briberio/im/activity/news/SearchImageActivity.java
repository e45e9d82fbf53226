/*
 * Grid of one conversation's stored media messages, newest first, loaded once from Realm at
 * creation. Tapping a cell posts a "search_locator" event carrying that message, sets RESULT_OK
 * and closes the screen. The Realm instance opened with the activity is closed in onDestroy.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.news.adapter.SearchImageAdapter;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ActivitySearchImageBinding;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchImageActivity extends BaseActivity {


    private ActivitySearchImageBinding binding;
    private String identify = "";
    /**
     * Opened with the activity and closed in onDestroy. The list holds detached copies, so the
     * adapter does not read from it.
     */
    private Realm realm = Realm.getDefaultInstance();
    private SearchImageAdapter adapter;
    private List<LocalMessage> msgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_image);
        binding = (ActivitySearchImageBinding)bindingView;
        identify = getIntent().getStringExtra("identify");
        adapter = new SearchImageAdapter(this,msgList);
        // Three columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new SearchImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(LocalMessage info) {
                // The event carries the tapped message, and the result intent has no extras.
                EventBus.getDefault().post(new MessageCancelEvent("search_locator",info));
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

        });
        getData();
    }

    private void getData() {
        // contains matches a substring, so "1", "11" and any other type containing the digit 1 are
        // all included.
        RealmResults<LocalMessage> localLists =realm.where(LocalMessage.class)
                .beginGroup()
                .equalTo("identify", identify)
                .contains("msgType", "1")
                .endGroup()
                .findAll()
                .sort("timestamp", Sort.DESCENDING);
        msgList.clear();
        // copyFromRealm detaches every result, and subList(0, size) covers the whole result set.
        msgList.addAll(realm.copyFromRealm(localLists.subList(0,localLists.size())));
        // With no matching messages the grid is hidden.
        if (msgList.size() == 0){
            binding.recyclerView.setVisibility(View.GONE);
        }else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    protected String onTitle() {
        return "图片及视频";
    }

    @Override
    protected void onErrorRefresh() {

    }

}
