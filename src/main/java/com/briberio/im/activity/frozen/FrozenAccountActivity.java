/*
 * First step of the freeze flow. The user types the account to freeze. The next button opens
 * FrozenWayActivity with that text in the "account" extra, and the later screens pass that extra
 * along.
 */
package com.briberio.im.activity.frozen;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityFrozenAccountBinding;

public class FrozenAccountActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFrozenAccountBinding binding;

    @Override
    protected String onTitle() {
        return "输入冻结账号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_account);
        binding = (ActivityFrozenAccountBinding) bindingView;
        initView();
    }

    private void initView() {
        binding.accountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check runs after every edit. Typing one character enables next, and
                // deleting back to empty disables it again.
                binding.nextTextView.setEnabled(s.length() > 0);
            }
        });
        binding.nextTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_textView) {
            Intent intent = new Intent(this, FrozenWayActivity.class);
            // The account text is copied when next is clicked. FrozenWayActivity forwards this
            // same intent, so the extra reaches FrozenActivity.
            intent.putExtra("account",binding.accountEditText.getText().toString());
            startActivity(intent);
        }
    }
}
