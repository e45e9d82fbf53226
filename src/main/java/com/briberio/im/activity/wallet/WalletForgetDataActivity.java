/*
 * First step of recovering the payment password. The user enters name, ID card number, bank card
 * number, phone and an SMS code. The code button checks the phone, asks the server to send a code,
 * and on success starts a 60-second countdown that disables the button. Confirm submits all five
 * fields, and on success opens WalletForgetActivity while this screen stays open. The second step
 * closes this screen once the new password is saved.
 */
package com.briberio.im.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityWalletForgetDataBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 找回支付密码第一步
 */
public class WalletForgetDataActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

	private ActivityWalletForgetDataBinding binding;

	@Override
	protected String onTitle() {
		return "忘记支付密码";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_forget_data);
		binding = (ActivityWalletForgetDataBinding) bindingView;

		binding.codeButton.setOnClickListener(this);
		binding.lookSupportBank.setOnClickListener(this);
		binding.sure.setOnClickListener(this);

		binding.idCard.addTextChangedListener(this);
		binding.cardName.addTextChangedListener(this);
		binding.cardNumber.addTextChangedListener(this);
		binding.phone.addTextChangedListener(this);
		binding.smsCode.addTextChangedListener(this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks from updating the button after the activity is destroyed; it runs
		// whether or not the timer was ever started.
		timer.cancel();
		super.onDestroy();
	}


	/**
	 * Counts down 60000 ms in 1000 ms ticks. Integer division turns 59000 ms left into "重新发送(59)".
	 * The button is disabled on each tick and re-enabled with the theme colour only when the full
	 * minute has passed.
	 */
	CountDownTimer timer = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			binding.codeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
			binding.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
			binding.codeButton.setEnabled(false);
		}

		@Override
		public void onFinish() {
			binding.codeButton.setText("重新发送");
			binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
			binding.codeButton.setEnabled(true);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.code_button: //发送验证码
				accountSms();
				break;
			case R.id.look_support_bank:
				// Informational only: the dialog callback ignores which button was pressed.
				new DialogTips(this, which -> {
				}).show("短信验证码已发送至您的银行预留手机\n" +
						"1、请确认当前使用的手机号是否使用银行预留的手机号码\n" +
						"2、请检查短信是否被手机安全软件拦截\n" +
						"3、若预留号码已停用，请联系银行客服咨询", 0, true, null, "我知道了");
				break;
			case R.id.sure: //确定
				verifyInfo();
				break;
		}
	}

	private void verifyInfo() {
		LoadingDialogUtil.show(this);
		List<MultipartBody.Part> param = new ArrayList<>();
		// Each input's text is sent as its own named part; the server validates the values and the
		// SMS code together.
		param.add(MultipartBodyUtil.toRequestBodyOfText("name", binding.cardName.getText().toString())); //姓名
		param.add(MultipartBodyUtil.toRequestBodyOfText("idCard", binding.idCard.getText().toString())); //身份证号
		param.add(MultipartBodyUtil.toRequestBodyOfText("bankCard", binding.cardNumber.getText().toString())); //银行卡号
		param.add(MultipartBodyUtil.toRequestBodyOfText("phone", binding.phone.getText().toString())); //手机号
		param.add(MultipartBodyUtil.toRequestBodyOfText("code", binding.smsCode.getText().toString())); //验证码
		HttpMethods.getInstance().forgetVerify(param, new HttpObserver<StrEntity>() {
			@Override
			public void onNext(StrEntity entity) {
				Intent intent = new Intent(WalletForgetDataActivity.this, WalletForgetActivity.class);
				startActivity(intent);
			}
		});
	}

	private void accountSms() {
		String phone = binding.phone.getText().toString();
		// An empty number is rejected before the format check so the user sees the more specific
		// message.
		if (TextUtils.isEmpty(phone)) {
			ZZToast.showInfo("请输入手机号");
			return;
		}
		// Uses the utility library's simple mobile-number pattern check before any request is
		// made.
		if (!RegexUtils.isMobileSimple(phone)) {
			ZZToast.showInfo("请输入正确的手机号");
			return;
		}

		List<MultipartBody.Part> param = new ArrayList<>();
		param.add(MultipartBodyUtil.toRequestBodyOfText("account", phone));
		param.add(MultipartBodyUtil.toRequestBodyOfText("type", "2"));
		HttpMethods.getInstance().accountSmsBank(param, new HttpObserver<StrEntity>() {
			@Override
			public void onNext(StrEntity entity) {
				ZZToast.showOk(entity.getMsg());
				// The countdown starts only after the server accepts the send request, so a failed
				// request leaves the button enabled for another try.
				timer.start();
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
		// All five watched fields must be non-empty; nothing else is validated on the client
		// before verifyInfo.
		binding.sure.setEnabled(binding.cardName.getText().length() > 0 &&
				binding.cardNumber.getText().length() > 0 &&
				binding.idCard.getText().length() > 0 &&
				binding.phone.getText().length() > 0 &&
				binding.smsCode.getText().length() > 0);
	}
}
