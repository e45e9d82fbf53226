/*
 * Lets the user add a bank card. On creation it fetches the verified real name, shows it masked,
 * and enables the confirm button only once a card number is typed and the name has arrived.
 * Confirm first asks the server whether the card is already bound. A bound card shows the server's
 * message and closes the screen; otherwise getBankName looks the card up and passes the card
 * number, real name, bank name and request number on to BankNamePhoneActivity. The cardNum and
 * realName fields carry values between these callbacks, and cardNum is always set on confirm
 * before getBankName reads it.
 */
package com.briberio.im.activity.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.briberio.im.R;
import com.briberio.im.activity.authentication.SupportBankListActivity;
import com.briberio.im.activity.authentication.entity.AuthenticationInfoEntity;
import com.briberio.im.activity.bank.BankNamePhoneActivity;
import com.briberio.im.activity.wallet.entity.BankBindEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.common.Constant;
import com.briberio.im.databinding.ActivityWalletNewCardBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.view.BottomOperationDialog;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 添加银行卡
 */
public class WalletCardNewActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	private ActivityWalletNewCardBinding binding;
	private BottomOperationDialog bankNameDialog;
	/**
	 * Built with the activity but only initialised with this activity in onCreate, which must
	 * happen before showCityPicker is called.
	 */
	private CityPickerView mPicker = new CityPickerView();
	/**
	 * cardNum is captured from the input when confirm is pressed; realName stays null until the
	 * authentication request returns, which keeps confirm disabled.
	 */
	private String cardNum, realName;

	@Override
	protected String onTitle() {
		return "添加银行卡";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_new_card);
		binding = (ActivityWalletNewCardBinding) bindingView;

		binding.sure.setOnClickListener(this);
		binding.bankCard.addTextChangedListener(this);

		mPicker.init(this);

		getAuthenticationName();
	}

	@Override
	public void onBackPressed() {
		// Only the positive button lets the default back handling run, so any other choice leaves
		// the user on this screen with the input kept.
		new DialogTips(this, which -> {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				super.onBackPressed();
			}
		}).show("是否放弃绑定银行卡？", 1, false, "", "取消", "放弃");
	}

	private void getAuthenticationName() {
		LoadingDialogUtil.show(this);
		HttpMethods.getInstance().getAuthenticationInfo(new HttpObserver<AuthenticationInfoEntity>() {
			@Override
			public void onNext(AuthenticationInfoEntity entity) {
				realName = entity.getRealName();

				// Keeps the first character and replaces each remaining one with an asterisk, so a
				// three-character name becomes its first character followed by "**". A name of one
				// character, or an empty one, is shown unchanged.
				StringBuilder nameStar = new StringBuilder();
				if (realName.length() > 1) {
					nameStar.append(realName.substring(0, 1));
					for (int i = 0; i < realName.length() - 1; i++) {
						nameStar.append("*");
					}
				} else {
					nameStar.append(realName);
				}

				binding.name.setText(nameStar.toString());
				// The name may arrive after the user has already typed a card number, so the
				// button state is checked again here.
				checkInputData();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sure: { //确定
				cardNum = binding.bankCard.getText().toString();
				List<MultipartBody.Part> param = new ArrayList<>();
				param.add(MultipartBodyUtil.toRequestBodyOfText("cardNum", cardNum));
				LoadingDialogUtil.show(this);
				HttpMethods.getInstance().bankBindQuery(param, new HttpObserver<BankBindEntity>() {
					@Override
					public void onComplete() {

					}

					@Override
					public void onNext(BankBindEntity entity) {
						// isBind is a nullable Integer, so both null and values of 0 or below
						// count as not yet bound and lead on to getBankName.
						Integer isBind = entity.isBind();
						if (isBind != null && isBind > 0) {
							new DialogTips(WalletCardNewActivity.this, which -> {
								// Whichever button is pressed, the screen closes.
								finish();
							}).show(entity.getMsg(), 0, true, "", "确定");
						} else {
							getBankName();
						}
					}
				});
				break;
			}
			case R.id.bank_name_layout: //银行名称
				if (bankNameDialog == null) {
					bankNameDialog = new BottomOperationDialog(this);
					// The bottom dialog is built once and reused. Picking an option only re-checks
					// the confirm button's state.
					bankNameDialog.setOptions(Constant.INSTANCE.getSUPPORT_BANK_NAME());
					bankNameDialog.setOptionListener(position -> checkInputData());
				}
				bankNameDialog.show();
				break;
			case R.id.bank_address_layout: { //开户行地址
				// PRO_CITY shows only province and city wheels. The config is rebuilt and set
				// again on every tap before the picker is shown.
				CityConfig cityConfig = new CityConfig.Builder()
						.setCityWheelType(CityConfig.WheelType.PRO_CITY)//省、市、区 or 省、市
						.cancelTextColor("#75C7C3")
						.cancelTextSize(15)
						.confirTextColor("#75C7C3")
						.confirmTextSize(15)
						.titleTextSize(15)
						.titleTextColor("#1A1A1A")
						.titleBackgroundColor("#FFFFFF")
						.setLineColor("#000000")
						.setLineHeigh(1)
						.setShowGAT(true)
						.cityCyclic(false)
						.build();
				mPicker.setConfig(cityConfig);
				mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
					@Override
					public void onSelected(ProvinceBean p, CityBean c, DistrictBean d) {
						// The selected province and city are not stored; selecting one only
						// re-checks the confirm button.
						checkInputData();
					}

					@Override
					public void onCancel() {
					}
				});

				mPicker.showCityPicker();
				break;
			}
			case R.id.look_support_bank: //查看已支持银行卡
				startActivity(new Intent(this, SupportBankListActivity.class));
				break;
		}
	}

	private void getBankName() {
		List<MultipartBody.Part> param = new ArrayList<>();
		// These fixed text parts go with the card number read on confirm.
		param.add(MultipartBodyUtil.toRequestBodyOfText("opType", "1"));
		param.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
		param.add(MultipartBodyUtil.toRequestBodyOfText("cardNum", cardNum));
		HttpMethods.getInstance().bankInfo(param, new HttpObserver<Map<String, String>>() {
			@Override
			public void onNext(Map<String, String> map) {
				String bankName = map.get("bankName");
				String requestNo = map.get("requestNo");
				Intent intent = new Intent(WalletCardNewActivity.this, BankNamePhoneActivity.class);
				intent.putExtra("cardNum", cardNum); //银行卡号
				intent.putExtra("realName", realName); //实名
				intent.putExtra("bankName", bankName); //银行名称
				intent.putExtra("requestNo", requestNo);
				startActivity(intent);
				// Finishing here means going back from the next screen does not return to this
				// form.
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
		checkInputData();
	}

	//校验输入数据 使能确定
	private void checkInputData() {
		// Called after every edit, after the name fetch, and after dialog or picker selections, so
		// the button follows both conditions.
		binding.sure.setEnabled(binding.bankCard.getText().length() > 0 &&
				!TextUtils.isEmpty(realName));
	}
}
