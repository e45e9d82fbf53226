/*
 * Search screen over locally stored messages of one conversation, limited to messages with msgType
 * "3", which the existing comment calls gifts. Each text change reruns a Realm query for the
 * conversation named by the "identify" extra. The query matches summaries containing the typed
 * text, sorts them newest first, copies the rows into detached objects and refreshes the adapter.
 * Tapping a result posts a "search_locator" event carrying that message, sets RESULT_OK and closes
 * the screen. The Realm instance opened with the activity is closed in onDestroy.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.news.adapter.ChatGiftListAdapter;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ActivitySearchChatBinding;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//聊天搜索内容--礼品功能。
public class ChatGiftListActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private ActivitySearchChatBinding binding;

    private Realm realm = Realm.getDefaultInstance();

    private String identify = "";
    private List<LocalMessage> msgList = new ArrayList<>();
    private ChatGiftListAdapter adapter;

    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with DataBindingUtil directly because this class extends
        // AppCompatActivity, not BaseActivity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_chat);
        StatusBarUtil.setStatusBar(this);
        identify = getIntent().getStringExtra("identify");
        initBaseView();
    }

    private void initBaseView() {
        binding.searchCancel.setOnClickListener(this);
        binding.searchHint.setVisibility(View.GONE);
        binding.searchLinearStr.setVisibility(View.GONE);
        binding.searchStr.addTextChangedListener(this);
        // The list stays hidden until getData finds at least one match.
        binding.recyclerView.setVisibility(View.GONE);
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_cancel:
                finish();
                break;
        }
        Intent intent = null;
        Utils.startActivity(this, intent);
    }


    private void initAdapter() {
        adapter = new ChatGiftListAdapter(this, msgList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChatGiftListAdapter.OnItemClickListener() {

            @Override
            public void onClick(LocalMessage bean) { //---点击某条
                // Hands the tapped message to EventBus subscribers under the "search_locator" tag
                // before this screen closes.
                EventBus.getDefault().post(new MessageCancelEvent("search_locator", bean));
                LogUtils.e("DLLVS", "==search_locator==1=");

                Intent intent = new Intent();
                // RESULT_OK tells the launching screen that a message was picked.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first query runs only after the adapter is attached, because getData notifies the
        // adapter.
        getData();
    }


    private void getData() {
        LogUtils.e("H88H", "===identify=2=" + identify);

        // All three conditions must hold together: same conversation, msgType "3", and summary
        // containing the current text. Matches are then ordered by timestamp, newest first.
        RealmResults<LocalMessage> results = realm.where(LocalMessage.class).beginGroup()
                .equalTo("identify", identify)
                .equalTo("msgType", "3")
                .contains("summary", content)
                .endGroup()
                .findAll().sort("timestamp", Sort.DESCENDING);

        msgList.clear();
        // copyFromRealm detaches the rows. msgList then stays readable after the live results
        // change or the Realm closes in onDestroy.
        msgList.addAll(realm.copyFromRealm(results.subList(0, results.size())));
        if (msgList.size() == 0) {
            LogUtils.e("H88H", "===msgList=" + msgList);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter gets the search text along with the refreshed list.
        adapter.content = content;
        adapter.notifyDataSetChanged();
        LogUtils.e("H88H", "==size==" + msgList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit reruns the local query. No network call is involved.
        content = s.toString();
        getData();
    }
}
