/*
 * Lets a logged-in user change their login password. One TextWatcher is shared by the three fields
 * and keeps the confirm button enabled only while each field has at least six characters. Tapping
 * the button runs changePwd, which checks that the two new entries match and are 6 to 12
 * characters long, then sends the old and new passwords. On success it clears a stored value keyed
 * by the user's phone, logs out and opens LoginActivity in a new task.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityUserPasBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class UserChangePasActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityUserPasBinding binding;

    @Override
    protected String onTitle() {
        return "修改密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pas);
        binding = (ActivityUserPasBinding) bindingView;

        //初始化
        binding.buttonSure.setOnClickListener(this);
        binding.psdNotice.setText("密码长度须6-12位，且包含以下情况：大小写字母、数字，符号* & @等");
        binding.oldPsd.addTextChangedListener(this);
        binding.newPsd.addTextChangedListener(this);
        binding.repeatPsd.addTextChangedListener(this);
        // LengthFilter stops the new and repeat fields at 12 characters; the old-password field
        // has no filter, so an old password of any length can be typed.
        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
        binding.newPsd.setFilters(filters);
        binding.repeatPsd.setFilters(filters);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_sure:
                changePwd();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        final String psdOld = binding.oldPsd.getText().toString();
        final String psdNew = binding.newPsd.getText().toString();
        String repeatPsd = binding.repeatPsd.getText().toString();

        // The match is checked first; for example "abc123" and "abc124" get the mismatch toast
        // even though both lengths are valid.
        if (!psdNew.equals(repeatPsd)) {
            ZZToast.showInfo("两次密码不相同");
            return;
        }
        // This range check is done again here, separately from the button's enabled state and the
        // input filter.
        if (psdNew.length() < 6 || psdNew.length() > 12) {
            ZZToast.showInfo("请输入6~12位数字或字母为密码");
            return;
        }

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The old password goes in the "pwd" part and the new one in the "key" part.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd", psdOld));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("key", psdNew));
        HttpMethods.getInstance().changePwd(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                try {
                    // Stores an empty string under the user's phone key, then logs out; the try
                    // block lets the redirect to login run even if either step throws.
                    Utils.putString(UserChangePasActivity.this, UserManager.getInstance().getPhone(), "");
                    UserManager.logout();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(UserChangePasActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back cannot return to screens from the old session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // length > 5 means at least six characters. This runs after an edit to any of the three
        // fields, because they all share this watcher.
        binding.buttonSure.setEnabled(binding.oldPsd.getText().length() > 5 && binding.newPsd.getText().length() > 5 && binding.repeatPsd.getText().length() > 5);
    }
}
