/*
 * Lists the members of one group that rank below the caller, narrows them by search text, and
 * removes the chosen ones from the group. On each search, updateData reloads rows from
 * MemberManager and keeps only lower-ranked members. The multi-choice adapter owns the checked
 * rows and passes them to the activity through OnChoiceListener. Tapping the title button sends
 * them to addOrDelMember. On success, each removed member comes out of both the adapter and the
 * local member store. The adapter must exist before the first updateData, which initBaseView
 * ensures.
 */
package com.briberio.im.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.databinding.ItemFriendsChoiceBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 功能: 群成员 删除
 */
public class GroupMemberDeleteListActivity extends BaseActivity<ActivityRecycleBinding> implements TextWatcher, View.OnClickListener {

    /**
     * After the first row toggle this holds the adapter's own checkedList object, not a copy, so
     * clearing it also clears the checked rows.
     */
    private List<GroupMemberInfo> selectedList = new ArrayList<>();
    /**
     * Current search text, initially empty; each edit replaces it and it is passed to
     * MemberManager.getGroupMemberList as the filter.
     */
    private String content = "";

    private Realm realm = Realm.getDefaultInstance();

    private MemberAdapter adapter;
    private String groupId = "";
    /**
     * Caller's rank from the "managerId" extra, default 1. Only members with a strictly lower
     * getManager() are listed: with manager 2, a member at 1 is shown and one at 2 is not.
     */
    private int manager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // May be null when the extra is absent; onClick goes through Utils.getStringValue before
        // testing it for emptiness.
        groupId = intent.getStringExtra("groupId");
        manager = intent.getIntExtra("managerId", 1);

        setContentView(R.layout.activity_recycle);
        // Pull-to-refresh is disabled, so the list changes only through the search box or after a
        // deletion.
        bindingView.swipeRefresh.setEnabled(false);

        // Every edit reaches afterTextChanged, which re-runs updateData with the new text.
        bindingView.searchStr.addTextChangedListener(this);
        initBaseView();
    }

    private void initBaseView() {
        bindingView.searchLinear.setVisibility(View.VISIBLE);

        setTitleRightText("完成", 0, 0);
        getTitleRightView().setOnClickListener(this);

        // Created before updateData runs below, because updateData calls adapter.setList.
        adapter = new MemberAdapter(this);
        // With multi-choice, a tap toggles one row and leaves the other checked rows alone.
        adapter.setSingleChoice(false);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bindingView.recyclerView.setAdapter(adapter);
        adapter.setOnChoiceListener(new OnChoiceListener() {
            @Override
            public void onClick(List<GroupMemberInfo> list) {
                // Keeps the adapter's list reference, not a snapshot, so later taps update it
                // without another callback.
                selectedList = list;
            }

            @Override
            public void onJump(int position) {

            }
        });
        updateData();
    }

    private void updateData() {

        // Any new search drops the current selection. Once selectedList is the adapter's list, this
        // also unchecks rows.
        selectedList.clear(); //点键搜索先清空一下

        List<GroupMemberInfo> groupMemberInfoList = new ArrayList<>();
        // Query already narrowed by content; an empty string is passed when nothing has been
        // typed.
        List<GroupMemberInfo> memberList = MemberManager.getGroupMemberList(groupId, content);
        for (GroupMemberInfo info : memberList) {
            // Equal ranks are excluded, so the caller's peers and anyone above can never be
            // selected here.
            if (manager > info.getManager()) {
                groupMemberInfoList.add(info);
            }
        }
        // Replaces the visible rows with the filtered result.
        adapter.setList(groupMemberInfoList);
    }

    /**
     * Sends one request for the whole selection; the member ids are joined into one "memberArr"
     * text part.
     */
    private void delMember(List<GroupMemberInfo> list) {
        LoadingDialogUtil.show(this);
        List<String> memberList = new ArrayList<>();
        for (GroupMemberInfo info : list) {
            // Local identify values are converted to server user ids before sending.
            memberList.add(Utils.getServiceUserId(info.getIdentify()));
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // groupId is likewise converted to the server form for the request.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("memberArr", Utils.listToStringAll(memberList)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));
        HttpMethods.getInstance().addOrDelMember(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                // list is the same object as selectedList, so selectedList.clear() must stay after this
                // loop; clearing inside it would break the iteration.
                for (GroupMemberInfo info : list) {
                    // Drops the row from the screen and removes the member from the local store,
                    // so a later search does not bring it back.
                    adapter.remove(info);
                    MemberManager.deleteGroupMember(groupId, info.getIdentify());
                }
                selectedList.clear();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard left open by the search box before handling the tap.
        Utils.hideSoftInput(this);
        switch (v.getId()){
            case R.id.title_right:
                // Ignores a rapid repeat tap so the same deletion is not submitted twice.
                if (Utils.isFastClick()) return;
                // With no group id the tap does nothing, not even a toast.
                if (!Utils.getStringValue(groupId).isEmpty()) {
                    if (selectedList.size() == 0) {
                        ZZToast.showInfo("请选择成员");
                        return;
                    }
                    // Passes selectedList itself, so delMember's list and selectedList are the
                    // same object.
                    delMember(selectedList);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Utils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.hideSoftInput(this);
        // Closes the Realm instance opened when the field was initialised.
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
        // Runs after every edit, including deletions down to empty, which lists all eligible
        // members again.
        content = s.toString();
        updateData();
    }

    @Override
    protected String onTitle() {
        return "删除群成员";
    }

    public interface OnChoiceListener {
        void onClick(List<GroupMemberInfo> list);

        void onJump(int position);
    }

    /**
     * Multi-choice list. Its checkedList is handed to the listener by reference, so the activity and
     * the adapter share one selection.
     */
    class MemberAdapter extends ZZAdapter<GroupMemberInfo> {
        /**
         * Membership is tested with contains and remove, so GroupMemberInfo equality decides which
         * rows count as checked.
         */
        private List<GroupMemberInfo> checkedList = new ArrayList<>();

        private OnChoiceListener listener;
        /**
         * Defaults to single choice; this screen switches it off in initBaseView.
         */
        private boolean singleChoice = true;

        /**
         * Checked rows show their name in timeColor and unchecked rows in titleColor.
         */
        private int titleColor, timeColor;

        MemberAdapter(Context context) {
            titleColor = context.getResources().getColor(R.color.color_title);
            timeColor = context.getResources().getColor(R.color.color_time);
        }

        public void setOnChoiceListener(OnChoiceListener listener) {
            this.listener = listener;
        }

        public void setSingleChoice(boolean singleChoice) {
            this.singleChoice = singleChoice;
        }

        @Override
        protected ZZViewHolder<GroupMemberInfo> getViewHolderByViewType(View view, int viewType) {
            return new MemberHolder(view);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_friends_choice;
        }

        class MemberHolder extends ZZViewHolder<GroupMemberInfo> {
            ItemFriendsChoiceBinding binding;

            MemberHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void initView(View itemView) {
                binding = ItemFriendsChoiceBinding.bind(itemView);
            }

            @Override
            public void updateView(int position, final GroupMemberInfo info) {
                binding.itemLine.setVisibility(View.GONE);
                binding.itemLineA.setVisibility(View.GONE);
                // A row whose identify is "is_head_title" acts as a section header, showing its
                // username in the title area.
                if (info.getIdentify().equalsIgnoreCase("is_head_title")) {
                    binding.itemLineA.setVisibility(View.VISIBLE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                    binding.itemTitle.setText(info.getUsername());
                } else {
                    binding.scrollView.setVisibility(View.GONE);
                    // The divider is hidden on the last row so the list does not end with a line.
                    binding.itemLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                }

                binding.itemCheckFalse.setVisibility(View.GONE);
                binding.itemCheckTrue.setVisibility(View.GONE);
                // Checked state comes only from checkedList membership, so every rebind reflects the
                // current selection.
                if (checkedList.contains(info)) {
                    binding.itemCheckTrue.setVisibility(View.VISIBLE);
                    binding.itemName.setTextColor(timeColor);
                } else {
                    binding.itemCheckFalse.setVisibility(View.VISIBLE);
                    binding.itemName.setTextColor(titleColor);
                }

                NetImageUtil.loadImage(binding.itemPhoto, info.getAvatar(), R.drawable.head_wdl);

                String cardName = info.getCardName();
                // A non-empty group card name takes precedence over the username.
                binding.itemName.setText(TextUtils.isEmpty(cardName) ? info.getUsername() : cardName);

                binding.content.setOnClickListener(view -> {
                    // Single choice replaces the selection with this row; multi-choice toggles
                    // this row only.
                    if (singleChoice) {
                        checkedList.clear();
                        checkedList.add(info);
                    } else {
                        if (checkedList.contains(info)) {
                            checkedList.remove(info);
                        } else {
                            checkedList.add(info);
                        }
                    }
                    // The same checkedList object is handed over on every tap.
                    if (listener != null) listener.onClick(checkedList);
                    // Rebinds all rows, since in single choice another row may have just been
                    // unchecked.
                    notifyDataSetChanged();

                });
            }
        }
    }
}
