/*
 * Searches the locally stored messages of one conversation by text and lets the user jump to a
 * hit. Each edit of the search field stores the text in content and, if it is not blank, runs
 * getData, which queries Realm for that conversation's messages whose summary contains the text
 * and refills the list the adapter shows. Tapping a hit posts a "search_locator"
 * MessageCancelEvent carrying that message and closes with RESULT_OK. The time, picture, gift and
 * group search screens are opened with request code 1001, and their OK result closes this screen
 * the same way.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.group.GroupSearchActivity;
import com.briberio.im.activity.news.adapter.ChatSearchAdapter;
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

public class ChatSearchActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private String identify = "";
    private boolean isGroup = false;
    /**
     * Opened when the activity is constructed and used by every query; onDestroy closes it, so it
     * must not be queried after that.
     */
    private Realm realm = Realm.getDefaultInstance();
    private List<LocalMessage> msgList = new ArrayList<>();
    private ChatSearchAdapter adapter;
    private ActivitySearchChatBinding binding;
    /**
     * Latest text from the search field, used as the summary substring and handed to the adapter
     * before each refresh.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_search_chat);

        StatusBarUtil.setWhiteStatusBar(this);
        initBaseView();
    }

    private void initBaseView() {
        identify = getIntent().getStringExtra("identify");
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        // The group search entry and its divider appear only for group chats; the isGroup extra
        // defaults to false.
        binding.searchGroup.setVisibility(isGroup ? View.VISIBLE:View.GONE);
        binding.dividerSearchGroup.setVisibility(isGroup ? View.VISIBLE:View.GONE);
        binding.searchCancel.setOnClickListener(this);
        binding.searchTime.setOnClickListener(this);
        binding.searchPic.setOnClickListener(this);
        binding.searchGroup.setOnClickListener(this);
        binding.searchGift.setOnClickListener(this);
        // Gift search is hidden whatever the chat type, although onClick still handles its id.
        binding.searchGift.setVisibility(View.GONE);
        binding.dividerSearchGift.setVisibility(View.GONE);

        binding.searchStr.addTextChangedListener(this);

        adapter = new ChatSearchAdapter(this, msgList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChatSearchAdapter.OnItemClickListener() {
            @Override
            public void onClick(LocalMessage msg) {
                // The event carries the tapped message, and the OK result tells the caller that a
                // message was chosen.
                EventBus.getDefault().post(new MessageCancelEvent("search_locator",msg));
                LogUtils.e("DLLVS","==search_locator==1=");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_cancel:
                finish();
                Utils.startActivity(ChatSearchActivity.this, null);
                break;
            case R.id.search_gift:
                Intent giftIntent = new Intent(ChatSearchActivity.this, ChatGiftListActivity.class);
                giftIntent.putExtra("identify", identify);
                // Every sub-screen uses request code 1001, so onActivityResult handles them all in
                // a single case.
                startActivityForResult(giftIntent, 1001);
                break;
            case R.id.search_group:
                Intent groupIntent = new Intent(ChatSearchActivity.this, GroupSearchActivity.class);
                groupIntent.putExtra("title", "按群成员查找");
                groupIntent.putExtra("identify", identify);
                startActivityForResult(groupIntent, 1001);
             break;
            case R.id.search_pic:
                Intent picIntent = new Intent(ChatSearchActivity.this, SearchImageActivity.class);
                picIntent.putExtra("identify", identify);
                startActivityForResult(picIntent, 1001);
                break;
            case R.id.search_time:
                Intent intent = new Intent(this, ChatSearchDayActivity.class);
                intent.putExtra("identify", identify);
                startActivityForResult(intent, 1001);
                break;
            default:
                Utils.startActivity(ChatSearchActivity.this, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-screen leaves this search screen open so the user can keep searching.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode){
            case 1001:
                // A sub-screen picked a message, so this screen also closes with OK and passes the
                // result on to its own caller.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        LogUtils.e("DSKVSD","===identify=2="+identify);
        // The conditions inside the group are ANDed: same conversation and summary containing the
        // typed text, newest message first.
        RealmResults<LocalMessage> infos = realm.where(LocalMessage.class)
                .beginGroup()
                .equalTo("identify", identify)
                .contains("summary", content)
                .endGroup()
                .findAll()
                .sort("timestamp", Sort.DESCENDING);

        msgList.clear();
        // copyFromRealm detaches the rows, so the adapter's list does not depend on live Realm
        // objects. subList(0, size) covers the whole result.
        msgList.addAll(realm.copyFromRealm(infos.subList(0, infos.size())));
        // The list was already cleared, so an empty result hides the view rather than leaving
        // stale rows on screen.
        if (msgList.size() == 0) {
            LogUtils.e("DSKVSD","===msgList="+msgList);
            binding.recyclerView.setVisibility(View.GONE);
        }else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.content = content;
        adapter.notifyDataSetChanged();
        LogUtils.e("DSKVSD","==size=="+msgList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        content = editable.toString();
        // When the text is blank, getData is skipped, so the previous results stay on screen.
        if (TextUtils.isEmpty(Utils.getStringValue(content)))
            return;
        getData();
    }
}
