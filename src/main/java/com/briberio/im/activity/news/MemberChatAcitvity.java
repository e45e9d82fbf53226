/*
 * Shows, newest first, the locally stored messages of one conversation that were sent by one
 * member, and lets the user jump to a chosen one. The conversation and sender come from the
 * "identify" and "senderId" extras, which are read before the list is built. Picking a row posts a
 * "search_locator" MessageCancelEvent carrying the message over EventBus and closes with
 * RESULT_OK.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.news.adapter.ChatSearchAdapter;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ActivityRecycleBinding;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberChatAcitvity extends BaseActivity {

    private ActivityRecycleBinding binding;
    private ChatSearchAdapter adapter;
    private String identify = "";
    private String senderId = "";
    /**
     * Opened when the activity object is constructed and closed in onDestroy; every query here
     * runs between the two.
     */
    private Realm realm = Realm.getDefaultInstance();
    private List<LocalMessage> msgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        identify = getIntent().getStringExtra("identify");
        senderId = getIntent().getStringExtra("senderId");
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) this.bindingView;
        // The list is read once from local storage, so pull-to-refresh is turned off.
        binding.swipeRefresh.setEnabled(false);
        initBaseData();
    }

    private void initBaseData() {
        // identify and senderId must both match exactly.
        RealmResults<LocalMessage> records = realm.where(LocalMessage.class)
                .beginGroup()
                .equalTo("identify", identify)
                .equalTo("senderId", senderId)
                .endGroup()
                .findAll()
                .sort("timestamp", Sort.DESCENDING);
        msgList.clear();
        // copyFromRealm yields unmanaged copies, so the adapter's rows stay usable after realm is
        // closed.
        msgList.addAll(realm.copyFromRealm(records.subList(0, records.size())));
        // With no matches, the empty-state view takes the place of the list.
        if (msgList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
        } else {
            binding.noData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        adapter = new ChatSearchAdapter(this, msgList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChatSearchAdapter.OnItemClickListener() {
            @Override
            public void onClick(LocalMessage record) {
                EventBus.getDefault().post(new MessageCancelEvent("search_locator", record));
                Intent intent = new Intent();
                // The result intent carries no extras; the chosen message travels only in the
                // event.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected String onTitle() {
        return "按群成员查找";
    }

    @Override
    protected void onErrorRefresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
