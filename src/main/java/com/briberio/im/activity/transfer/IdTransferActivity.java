/*
 * Screen where the user types a recipient ID for a transfer. A text watcher enables the next
 * button only while the field holds text. A click rejects an empty ID or the user's own ID, then
 * opens ZhuanZhangActivity with the typed ID.
 */
package com.briberio.im.activity.transfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.news.ZhuanZhangActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityTransferIdBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

public class IdTransferActivity extends BaseActivity<ActivityTransferIdBinding> implements View.OnClickListener {

    @Override
    protected String onTitle(){ return "通过ID转账"; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_id);
        bindingView.transferNextTextView.setOnClickListener(this);
        bindingView.transferIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button follows the field as it changes: clearing the
                // field disables the button again.
                bindingView.transferNextTextView.setEnabled(s != null && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early when Utils.isFastClick reports a quick repeat tap, so one burst of taps
        // does not run the checks and open the next screen several times.
        if (Utils.isFastClick()) return;
        if (v.getId() == R.id.transfer_next_textView) {
            String yxNum = bindingView.transferIdEdit.getText().toString();
            if (TextUtils.isEmpty(yxNum)) {
                ZZToast.showInfo("请输入收款方ID");
                return;
            }
            // Exact string comparison with the logged-in user's ID, so the same ID with
            // surrounding spaces is not caught here.
            if (yxNum.equals(UserManager.getInstance().getYxNum())) {
                ZZToast.showInfo("不能给自己转账");
                return;
            }
            searchUserAndToTransfer(yxNum);
        }
    }

    /**
     * Opens the transfer screen directly with the typed ID; no lookup happens in this method.
     */
    private void searchUserAndToTransfer(String yxNum) {
        ZhuanZhangActivity.startToZhuanZhang(this, yxNum);
    }
}
