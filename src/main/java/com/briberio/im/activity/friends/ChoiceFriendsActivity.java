/*
 * Picks a contact from the cached friend list, filtered by the search text and excluding the user
 * given by linkId. The mode depends on whether a "dotype" extra is present. With it, a confirm
 * dialog returns the chosen contact's id, name, avatar and yxNum as the activity result. Without
 * it, the linkId user's details are fetched. Then a one-to-one chat with the chosen contact opens,
 * carrying those details as person_* extras. Every search edit reruns getData, which refills the
 * list the adapter displays.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.StrangeDetailEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.adapter.MemberAdapter2;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ActivityChoiceFriendsBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ChoiceFriendsActivity extends BaseActivity implements TextWatcher {
    private ActivityChoiceFriendsBinding binding ;
    private String identify;
    /**
     * The adapter holds this same list instance, and getData clears and refills it in place.
     * Replacing the list object would leave the adapter showing stale rows.
     */
    private List<FriendMemberInfo> dataList= new ArrayList<>();
    private MemberAdapter2 adapter;
    private String linkId;
    private String content="";//搜索内容
    /**
     * Only whether this is null matters. Any value switches item taps to returning a result.
     */
    private String dotype;//发送好友名片
    private StrangeDetailEntity detailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_friends);
        binding = (ActivityChoiceFriendsBinding)bindingView;
        identify= UserManager.getInstance().getUserId();
        Intent intent=getIntent();
        linkId=intent.getStringExtra("linkId");
        dotype=intent.getStringExtra("dotype");
        initBaseView();
        getData();
    }

    private void initBaseView(){
        // The right title view starts hidden. When tapped, it hides itself, sets
        // adapter.showDelete back to 0 and redraws the list.
        setTitleRightTextVisble(false);
        binding.searchLinear.setVisibility(View.VISIBLE);
        binding.recyclerView.setBackgroundColor(getResources().getColor(R.color.color_white));
        getTitleRightView().setOnClickListener(v -> {
            getTitleRightView().setVisibility(View.GONE);
            adapter.showDelete=0;
            adapter.notifyDataSetChanged();
        });
        binding.searchStr.addTextChangedListener(this);
        adapter=new MemberAdapter2(this,dataList,0,identify);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(item -> {
            // The SDK identify is converted to the service form used in the result extras and in
            // getUserInfo.
            String userId=Utils.getServiceUserId(item.getIdentify());
            String userName=item.getUsername();
            String image=item.getAvatar();
            String yxNum=item.getYxNum();
            if (dotype!=null) {
                //发送好友名片
                DialogTips dialog=new DialogTips(this, i -> {
                    // Only a callback value of 1 returns the contact. Any other value leaves the
                    // picker open.
                    if (i==1) {
                        Intent intent = new Intent();
                        intent.putExtra("user_id", userId);
                        intent.putExtra("infoName", userName);
                        intent.putExtra("infoIcon", image);
                        intent.putExtra("yxNum", item.getYxNum());
                        // user_id is in service form. The caller gets it along with infoName,
                        // infoIcon and yxNum from the tapped row.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.show("确认发送该好友名片吗？",1,false, "提示");
            }else {
                getUserInfo(userId,userName,image);
            }
        });
    }

    /**获取用户信息*/
    private void getUserInfo(String userId,String infoName,String infoIcon) {
        // In chat mode, a missing linkId makes item taps do nothing.
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendDetail(parts, new HttpObserver<StrangeDetailEntity>() {
            @Override
            public void onNext(StrangeDetailEntity object) {
                // This response describes the linkId user, not the tapped contact. Its fields
                // become person_* extras, while identify, name and photo describe the chosen
                // contact.
                detailEntity=object;
                LoadingDialogUtil.cancel();
                Intent intent = new Intent(ChoiceFriendsActivity.this, ChatActivity.class);
                // The service-form userId is converted back to the Tencent form that ChatActivity
                // expects for a one-to-one conversation.
                intent.putExtra("identify", Utils.getTencentUserId(userId));
                intent.putExtra("type", TIMConversationType.C2C);
                intent.putExtra("name", infoName);
                intent.putExtra("photo", infoIcon);
                intent.putExtra("person_avatar", detailEntity.getAvatar());
                intent.putExtra("person_userId", detailEntity.getUserId());
                intent.putExtra("person_userName", detailEntity.getUserName());
                intent.putExtra("person_yxNum", detailEntity.getYxNum());
                Utils.startActivity(ChoiceFriendsActivity.this, intent);
                // The picker finishes, so going back from the chat skips it.
                finish();
            }
        });
    }

    /**
     * 获取联系人列表
     */
    private void getData() {
        dataList.clear();
      // content starts as "", so the first load uses an empty search. Later loads use whatever the
      // search field holds.
      List<FriendMemberInfo> list =  MemberManager.getFriendMemberList(content);
        for (FriendMemberInfo item:list){
            // Utils.compareIdentify decides which entry is the linkId user, and that entry is left
            // out of the choices.
            if (Utils.compareIdentify(item.getIdentify(),linkId)){
                continue;
            }
            dataList.add(item);
        }
        // The adapter must be notified because its backing list was changed in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String onTitle() {
        return "选择联系人";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
         // Every edit reruns the filter on the whole field. Typing "ab" runs getData twice, with
         // "a" and then "ab".
         content = s.toString();
        getData();
    }
}
