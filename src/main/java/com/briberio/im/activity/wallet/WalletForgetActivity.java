/*
 * Second step of recovering the payment password: the user types a new password twice, and a
 * checkbox switches both fields between hidden and plain text. Confirm checks that the two entries
 * match and that the password is six characters long, then sends it with type "2". On success it
 * closes the first-step WalletForgetDataActivity and itself, so both steps leave the back stack
 * together.
 */
package com.briberio.im.activity.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ActivityUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityWalletForgetBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 找回支付密码第二步
 */
public class WalletForgetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, TextWatcher {

	private ActivityWalletForgetBinding binding;

	@Override
	protected String onTitle() {
		return "忘记支付密码";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_forget);
		binding = (ActivityWalletForgetBinding) bindingView;

		binding.showPassword.setOnCheckedChangeListener(this);
		binding.sure.setOnClickListener(this);
		binding.newPsd.addTextChangedListener(this);
		binding.repeatPsd.addTextChangedListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both fields change together so the password and its repeat always share one visibility
		// state.
		binding.newPsd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
		binding.repeatPsd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sure: { //确定
				// The match check runs before the length check. Two identical five-character
				// entries pass the first test and then fail with the six-digit message.
				if (!binding.newPsd.getText().toString().equals(binding.repeatPsd.getText().toString())) {
					ZZToast.showInfo("两次密码输入不相同");
				} else if (binding.newPsd.getText().length() != 6) {
					ZZToast.showInfo("请输入6位数字密码");
				} else {
					updatePsd();
				}
			}
			break;
		}
	}

	private void updatePsd() {
		LoadingDialogUtil.show(this);
		List<MultipartBody.Part> param = new ArrayList<>();
		param.add(MultipartBodyUtil.toRequestBodyOfText("type", "2"));
		param.add(MultipartBodyUtil.toRequestBodyOfText("newPwd", binding.newPsd.getText().toString()));
		HttpMethods.getInstance().updateWalletPsd(param, new HttpObserver<StrEntity>() {
			@Override
			public void onNext(StrEntity entity) {
				LoadingDialogUtil.cancel();
				ZZToast.showOk(entity.getMsg());
				// The first step is still on the back stack under this screen, so it is closed
				// explicitly before this screen finishes.
				ActivityUtils.finishActivity(WalletForgetDataActivity.class);
				finish();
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
		// This only asks for both fields to be non-empty; matching and length are checked when
		// confirm is pressed.
		binding.sure.setEnabled(binding.newPsd.getText().length() > 0 &&
				binding.repeatPsd.getText().length() > 0);
	}
}
