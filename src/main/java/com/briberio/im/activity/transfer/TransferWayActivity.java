/*
 * Lets the user choose how to pick a transfer recipient: by typing an ID in IdTransferActivity, or
 * by choosing a friend in NewsFriendsActivity. The friend picker is started for a result with
 * request code 100. Its "ids" result is split, and the first entry is mapped to a user ID and
 * looked up among friend members. That member's yxNum is then passed to ZhuanZhangActivity.
 */
package com.briberio.im.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.news.NewsFriendsActivity;
import com.briberio.im.activity.news.ZhuanZhangActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ActivityTransferWayBinding;
import com.briberio.im.utils.Utils;

import java.util.List;

public class TransferWayActivity extends BaseActivity<ActivityTransferWayBinding> implements View.OnClickListener {

    @Override
    protected String onTitle(){ return "转账"; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_way);
        bindingView.transferToId.setOnClickListener(this);
        bindingView.transferToUser.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.transfer_to_id:
                startActivity(new Intent(this, IdTransferActivity.class));
                break;
            case R.id.transfer_to_user:
                Intent intent = new Intent(this, NewsFriendsActivity.class);
                // The picker is asked for a single, choice-only selection. Its answer comes back
                // in onActivityResult under request code 100, which must match the check there.
                intent.putExtra("singleChoice", true);
                intent.putExtra("justChoice", true);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nested checks drop a cancelled result, a missing intent and an empty "ids" string,
        // so a transfer opens only when a contact was returned.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String ids = data.getStringExtra("ids");
                    LogUtils.e("zz", "ids: " + ids);
                    if (!TextUtils.isEmpty(ids)) {
                        List<String> list = Utils.strToList(ids);
                        // Only the first entry is used, and any further selections are ignored.
                        // The entry goes through Utils.getTencentUserId before the member lookup.
                        String tencentUserId = list.get(0);
                        String userId = Utils.getTencentUserId(tencentUserId);
                        FriendMemberInfo info = MemberManager.getFriendMember(userId);
                        // The chosen contact may not be a known friend member; in that case the
                        // transfer screen is not opened and the user stays here.
                        if (info == null) {
                            return;
                        }
                        openTransfer(info.getYxNum());
                    }
                }
            }
        }
    }

    private void openTransfer(String yxNum) {
        ZhuanZhangActivity.startToZhuanZhang(this, yxNum);
    }
}
