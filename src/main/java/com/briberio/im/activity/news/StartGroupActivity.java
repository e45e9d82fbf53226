/*
 * Lets the user pick friends from a searchable multi-choice list, either to hand new members back
 * to the caller for an existing group or to create a new group on the server. Each change to the
 * search text rebuilds the list from MemberManager and leaves out friends already in the group,
 * while the adapter's choice callback keeps strList current. The title-right button returns the
 * chosen ids as a result when a groupId is given or state is 2, and otherwise calls createGroup. A
 * Realm instance is opened when the activity is built and closed in onDestroy.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.mine.adapter.CircleSetAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class StartGroupActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private CircleSetAdapter adapter;
    private ActivityRecycleBinding binding;
    private String title = "";
    /**
     * Ids recorded in initBaseView as existing group members; they are removed from strList before
     * the edit result is returned, so only newly added ids go back.
     */
    private List<String> groupList = new ArrayList<>();
    /**
     * The current selection, replaced as a whole by the adapter's onClick callback and merged into
     * changeStr on every rebuild, so checked friends stay checked after a search.
     */
    private List<String> strList = new ArrayList<>();

    /**
     * Current search text, passed to getFriendMemberList as the filter; it starts empty, so the
     * first build asks with "".
     */
    private String content = "";
    private Realm realm = Realm.getDefaultInstance();
    private List<FriendMemberInfo> dataList = new ArrayList<>();

    private String groupId = "";

    /**
     * Read from the "state" extra with default 0; the value 2 takes the edit branch in onClick
     * even when no groupId is given.
     */
    private int state = 0;

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        groupId = intent.getStringExtra("groupId");
        state = intent.getIntExtra("state", 0);
        setContentView(R.layout.activity_recycle);
        // bindingView is inherited from BaseActivity and is read only after setContentView has
        // run.
        binding = (ActivityRecycleBinding) bindingView;
        binding.swipeRefresh.setEnabled(false);
        // Every edit of the search box reaches afterTextChanged, which rebuilds the whole list.
        binding.searchStr.addTextChangedListener(this);
        initBaseView();
    }

    private void initBaseView() {
        List<FriendMemberInfo> copyList = MemberManager.getFriendMemberList(content);

        dataList.clear();
        List<GroupMemberInfo> personList = MemberManager.getGroupMemberList(groupId);
        // Drops from copyList each friend whose identify matches a group member. The break right
        // after remove is needed: going on with the for-each after changing the list would make
        // its iterator throw ConcurrentModificationException. Example: group {a, b} and friends
        // {a, c} leave dataList as {c}.
        for (GroupMemberInfo person : personList) {
            for (FriendMemberInfo member : copyList) {
                if (person.getIdentify().equals(member.getIdentify())) {
                    copyList.remove(member);
                    break;
                }
            }
        }
        dataList.addAll(copyList);

        binding.searchLinear.setVisibility(View.VISIBLE);
        setTitleRightText("完成", 0, 0);
        getTitleRightView().setOnClickListener(this);

        List<String> changeStr = new ArrayList<>();
        if (!Utils.getStringValue(groupId).isEmpty()) {
            //编辑群成员
            if (dataList.size() != 0) {
                for (FriendMemberInfo memberInfo : dataList) {
                    GroupMemberInfo person = MemberManager.getGroupMember(groupId, memberInfo.getIdentify());
                    if (person != null) {
                        if (!changeStr.contains(person.getIdentify())) {
                            String id = Utils.getTencentUserId(person.getIdentify());
                            groupList.add(id);
                            changeStr.add(id);
                            // customType -99 is set on the adapter's own item, so the adapter can
                            // show that row differently.
                            memberInfo.setCustomType(-99);
                        }
                    }
                }
            }
        }

        // Adds the earlier selection after the group ids and skips duplicates, so the adapter gets
        // one list of ids to show as checked.
        for (String id : strList) {
            if (!changeStr.contains(id)) {
                changeStr.add(id);
            }
        }
        // A new adapter is built on each rebuild, with the filtered dataList and the merged
        // checked ids.
        adapter = new CircleSetAdapter(this, dataList, changeStr);
        adapter.setSingleChoice(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnChoiceListener(new CircleSetAdapter.OnChoiceListener() {
            @Override
            public void onJump(int position) {

            }

            @Override
            public void onClick(List<String> strList) {
                // Stores the adapter's list reference itself, so later removeAll in onClick works
                // on that same list.
                StartGroupActivity.this.strList = strList;
            }

        });
    }


    @Override
    public void onClick(View v) {
        Utils.hideSoftInput(this);
        int viewId = v.getId();
        if (viewId == R.id.title_right) {
            //完成
            if (Utils.isFastClick()) {
                return;
            }

            if (!Utils.getStringValue(groupId).isEmpty() || state == 2) {
                //修改群组
                strList.removeAll(groupList);
                if (strList.size() == 0) {
                    ZZToast.showInfo("请选择成员");
                    return;
                }
                Intent sendIntent = new Intent();
                sendIntent.putExtra("result_str", Utils.listToStringAll(strList));
                setResult(RESULT_OK, sendIntent);
                finish();
            } else {
                //创建群组
                createGroup();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideSoftInput(this);
    }

    /**
     * Blocks a second create request: it is set false when a request is sent and set back to true
     * only in onError, since on success the activity finishes.
     */
    private boolean canClick = true;

    private void createGroup() {
        // At least two selected ids are needed; with one or none a toast is shown and the method
        // returns before canClick changes.
        if (strList.size() < 2) {
            ZZToast.showInfo("群成员不能少于3人");
            return;
        }

        if (!canClick) return;
        canClick = false;
        ArrayList<MultipartBody.Part> paramsList = new ArrayList<>();
        // The request sends an empty avatar text part next to the joined user ids.
        paramsList.add(MultipartBodyUtil.toRequestBodyOfText("avatar", ""));
        paramsList.add(MultipartBodyUtil.toRequestBodyOfText("userIds", Utils.listToStringAll(strList)));

        HttpMethods.getInstance().createGroup(paramsList, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                // The server's message is shown and the screen closes without setting a result.
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                canClick = true;
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.hideSoftInput(this);
        // Closes the Realm instance opened by the field initializer.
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
        // Keeps the new text as the filter and rebuilds the list with it.
        content = s.toString();
        initBaseView();
    }
}
