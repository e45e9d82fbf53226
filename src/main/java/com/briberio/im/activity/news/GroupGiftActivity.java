/*
 * Builds and sends a group red-packet gift: the screen collects an amount, a count or a chosen
 * member list, a remark and a cover, then posts them to the server once a payment password is
 * entered. Two independent modes drive the screen: giftState (1 is an amount per packet, 0 is a
 * lucky-draw total) and friendState (1 lets any member grab, 2 limits it to picked members). Every
 * input change goes through checkSure, which recomputes totalMoney and recolours the send button.
 * showPayDialog validates the inputs, the password dialog calls giveGroupRP, and a successful
 * reply is handed back to the caller through setResult.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.activity.friends.MemberChoiceActivity;
import com.briberio.im.activity.news.adapter.GiftChoiceFriendAdapter;
import com.briberio.im.activity.news.adapter.GroupGiftAdapter;
import com.briberio.im.activity.news.entity.GifEntity;
import com.briberio.im.activity.news.entity.GiftCoverEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityGiftGroupBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogPayPwd;
import com.briberio.im.view.DialogSetPay;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GroupGiftActivity extends AppCompatActivity implements View.OnClickListener {

	private ActivityGiftGroupBinding binding;
	/**
	 * Group size from the caller; it is only shown as text and plays no part in any amount.
	 */
	private int numGroup = 0;  //群总人数

	/**
	 * Group id with the fixed prefix stripped; the prefix is added back whenever it goes to the
	 * member picker or the friend adapter, and the bare id is sent as linkId.
	 */
	private String identify = "";

	/**
	 * Sent to the server as "type"; onCreate switches it to 0 through changeTitleChoice, so lucky
	 * mode is selected when the screen opens.
	 */
	private int giftState = 1; //1 普通（单个金额），0 拼手气（总金额）
	private int friendState = 1; //1 所有成员可抢，2 指定人领取
	private List<GiftCoverEntity> dataList = new ArrayList<>();
	private GroupGiftAdapter adapter;

	private String remark = "";
	/**
	 * Packet count parsed in showPayDialog, used only when friendState is 1.
	 */
	private int num = 0;
	/**
	 * Index into dataList of the tapped cover; it stays 0 (the first cover) if the user never taps
	 * one.
	 */
	private int coverPosition = 0;

	private int colorT;
	private int colorF;
	private Drawable normalDrawable;
	private Drawable luckyDrawable;
	/**
	 * Re-entry guard for editTextChange, whose own setText fires afterTextChanged again.
	 */
	private boolean isChanged = false;

	private Drawable backRed;
	private Drawable backShadow;
	private int colorRed;
	private int colorWhite;
	private DialogPayPwd dialogPayPwd;
	/**
	 * Parsed value of the amount field: the amount of each packet in mode 1, the whole sum in mode
	 * 0.
	 */
	private double payMoney = 0;    //发送金额
	/**
	 * Derived by checkSure; zero means the send button looks disabled and showPayDialog refuses to
	 * go on.
	 */
	private double totalMoney = 0;    //总金额

	private GiftChoiceFriendAdapter friendAdapter;
	private List<String> friendList = new ArrayList<>();

	/**
	 * Opened with the activity and closed in onDestroy; the friend adapter uses this same
	 * instance.
	 */
	private Realm realm = Realm.getDefaultInstance();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_group);
		StatusBarUtil.setStatusBarWithoutFitsSystem(this);
		numGroup = getIntent().getIntExtra("numGroup", 0);
		// The caller must supply "identify"; only the part after the prefix is kept.
		identify = getIntent().getStringExtra("identify").replace("xd_group_test_customer_pro_v2_","");

		binding.giftStatus2.setText("本群共"+numGroup+"人");
		binding.giftSure.setOnClickListener(this);

		// Covers load asynchronously, so sending is blocked in giveGroupRP until the list arrives.
		getGiftCover();

		// initBaseView must run before changeTitleChoice, because that method reads the drawables
		// and colours loaded here.
		initBaseView();
		changeTitleChoice(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		realm.close();
	}

	//初始化
	private void initBaseView() {
		colorT = getResources().getColor(R.color.gift_color);
		colorF = getResources().getColor(R.color.transparent);
		normalDrawable = getResources().getDrawable(R.drawable.icon_pu);
		luckyDrawable = getResources().getDrawable(R.drawable.icon_ping);

		colorRed = getResources().getColor(R.color.color_red_shallow);
		colorWhite = getResources().getColor(R.color.white);
		backRed = getResources().getDrawable(R.drawable.corner_back_red5);
		backShadow = getResources().getDrawable(R.drawable.corner_back_red5_shadow);


		binding.titleBack.setOnClickListener(this);
		binding.giftStatus1.setOnClickListener(this);
		binding.giftChoiceFriend.setOnClickListener(this);
		binding.giftChoiceImg.setOnClickListener(this);

		// Runs after the colours and drawables are loaded, since it ends in checkSure, which
		// paints the send button.
		changeGiftState();

		binding.buttonNormal.setOnClickListener(this);
		binding.buttonRand.setOnClickListener(this);

		binding.giftMoneyEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				editTextChange(binding.giftMoneyEdit, s);
			}
		});
		// Changing the count only recomputes the total; the amount text itself is left untouched.
		binding.giftMoneyNuber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				checkSure();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				Utils.hideSoftInput(this);
				finish();
				break;
			case R.id.button_normal: //普通
				changeTitleChoice(1);
				break;

			case R.id.button_rand: //拼拼
				changeTitleChoice(0);
				break;

			// Toggles between grab-by-anyone and named-members, swapping the visible input rows.
			case R.id.gift_status1:
				if (friendState == 1) {
					friendState = 2;
				} else {
					friendState = 1;
				}
				changeGiftState();
				break;

			case R.id.gift_sure:
				showPayDialog();
				break;
			case R.id.gift_choice_img:
			case R.id.gift_choice_friend:
				// The current picks are passed in so the picker can preselect them; its reply
				// arrives in onActivityResult under request code 206.
				Intent intent = new Intent(GroupGiftActivity.this, MemberChoiceActivity.class);
				intent.putExtra("title", "选择联系人");
				intent.putExtra("userList", Utils.listToStringAll(friendList));
				intent.putExtra("identify","xd_group_test_customer_pro_v2_"+identify);
				startActivityForResult(intent, 206);
				break;
		}

	}

	/**
	 * 改变标题选择
	 *
	 * @param choice
	 */
	private void changeTitleChoice(int choice) {
		giftState = choice;
		switch (choice) {
			case 0: //拼拼
				binding.giftTitle.setText("总金额");
				binding.giftPic.setImageDrawable(luckyDrawable);
				binding.choice1.setBackgroundColor(colorF);
				binding.choice2.setBackgroundColor(colorT);
				binding.buttonNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				binding.buttonRand.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				break;
			case 1: //普通
				binding.giftTitle.setText("单个金额");
				binding.giftPic.setImageDrawable(normalDrawable);
				binding.choice1.setBackgroundColor(colorT);
				binding.choice2.setBackgroundColor(colorF);
				binding.buttonNormal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				binding.buttonRand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				break;

		}

		//改变按钮状态
		checkSure();

	}

	/**
	 * Shows the count row for mode 1 or the member-picker row for mode 2, and sets a link-styled
	 * text offering the other mode.
	 */
	private void changeGiftState() {
		String content = "";
		switch (friendState) {
			case 1:
				Utils.hideSoftInput(this);
				binding.linearState1.setVisibility(View.VISIBLE);
				binding.linearState2.setVisibility(View.GONE);
				content = "当前为所有成员可抢，改为<font color='#608CC2'>指定人领取</font>";
				break;
			case 2:
				binding.linearState1.setVisibility(View.GONE);
				binding.linearState2.setVisibility(View.VISIBLE);
				content = "当前为指定人领取，改为<font color='#608CC2'>所有成员可抢</font>";
				break;
		}

		binding.giftStatus1.setText(Html.fromHtml(content));

		checkSure();
	}

	private void getGiftCover() {
		HttpMethods.getInstance().rpCover(new Observer<List<GiftCoverEntity>>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(List<GiftCoverEntity> list) {
				// Replaces the list and builds a fresh horizontal adapter each time covers arrive;
				// a tap only records the position.
				dataList = list;
				adapter = new GroupGiftAdapter(GroupGiftActivity.this, dataList);
				binding.recyclerView.setLayoutManager(new LinearLayoutManager(GroupGiftActivity.this, LinearLayoutManager.HORIZONTAL, false));
				binding.recyclerView.setAdapter(adapter);
				adapter.setOnItemClickListener(new GroupGiftAdapter.OnItemClickListener() {
					@Override
					public void onClick(int position) {
						coverPosition = position;
					}
				});
			}

			@Override
			public void onError(Throwable e) {
				Utils.showErrorMessage(e);
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 展示输入支付密码的dialog
	 */
	private void showPayDialog() {
		dialogPayPwd = null;
		if (dialogPayPwd == null) {
			dialogPayPwd = new DialogPayPwd(this, new DialogPayPwd.OnClickListener() {
				@Override
				public void onClick(String password) {
					giveGroupRP(password);
				}
			});
		}
		// Checks run in order: a non-zero total, then a count of at least 1 or at least one picked
		// member, then that a payment password exists; only then is the dialog shown with the
		// total.
		if (totalMoney == 0) {
			ZZToast.showInfo("请输入红包金额");
			return;
		}

		if(friendState == 1){
			String number = binding.giftMoneyNuber.getText().toString();
			if (Utils.getStringValue(number).isEmpty()) {
				ZZToast.showInfo("请输入红包个数");
				return;
			} else {
				num = Integer.parseInt(number);
				if (num < 1) {
					ZZToast.showInfo("红包个数必须大于0");
					return;
				}
			}
		}else{
			if(friendList == null || friendList.size() == 0){
				ZZToast.showInfo("请指定好友");
				return;
			}
		}

		// Without a payment password set, the set-password dialog is opened instead and sending
		// stops.
		if (!UserManager.getInstance().isZfPw()) {
			new DialogSetPay(this);
			return;
		}
		dialogPayPwd.show(totalMoney);
	}

	/**
	 * 发红包
	 *
	 * @param pwd
	 */
	private void giveGroupRP(String pwd) {
		if (dataList.size() == 0) return;
		if (TextUtils.isEmpty(identify)) {
			return;
		}

		remark = binding.giftContent.getText().toString();
		// The raw amount text is sent, already normalised by editTextChange to at most eight
		// integer digits and two decimals.
		String money = binding.giftMoneyEdit.getText().toString();

		ArrayList list = new ArrayList<>();
		list.add(MultipartBodyUtil.toRequestBodyOfText("money", money));
		list.add(MultipartBodyUtil.toRequestBodyOfText("pwd", pwd));
		if (TextUtils.isEmpty(remark)) remark = "恭喜发财";
		list.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
		list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", identify));
		list.add(MultipartBodyUtil.toRequestBodyOfText("type", giftState + ""));
		// In named-member mode the packet count is the number of picked members; otherwise it is
		// the typed count.
		list.add(MultipartBodyUtil.toRequestBodyOfText("num", friendState == 2 ? friendList.size() + "" : num + ""));
		list.add(MultipartBodyUtil.toRequestBodyOfText("cover", dataList.get(coverPosition).getCover()));
		// belongUid is an empty join when anyone may grab.
		list.add(MultipartBodyUtil.toRequestBodyOfText("belongUid", Utils.listToStringAll(friendState == 2 ? friendList : new ArrayList<String>())));
		LoadingDialogUtil.show(this);
		HttpMethods.getInstance().giveGroupRP(list, new Observer<GifEntity>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(GifEntity gifEntity) {
				// On success the record sequence, remark and type go back to the opening screen,
				// which then closes.
				LoadingDialogUtil.cancel();
				Intent intent = new Intent();
				intent.putExtra("recordSeq", gifEntity.getRecordSeq());
				intent.putExtra("content", remark);
				intent.putExtra("giftTpe", giftState + "");
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onError(Throwable e) {
				Utils.showErrorMessage(e);
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 输入金额的控制
	 *
	 * @param editText
	 * @param s
	 */
	private void editTextChange(EditText editText, Editable s) {
		// An empty field clears both amounts before the re-entry guard, so even a nested call from
		// setText can zero them.
		if (Utils.getStringValue(s.toString()).isEmpty()) { //输入框为空时，总金额为0
			totalMoney = 0;
			payMoney = 0;
			checkSure();
			return;
		}

		if (isChanged) return;
		String temp = s.toString().trim();
		isChanged = true;

		// Normalises the text, e.g. "12.345" keeps two decimals and becomes "12.34"; "123456789"
		// is cut to "12345678"; "." becomes "0."; ".5" becomes "0.5"; "05" becomes "5".
		if (temp.contains(".")) {
			String temp1 = temp.substring(0, temp.indexOf("."));          // 小数点前的数
			String temp2 = temp.substring(temp.indexOf(".") + 1, temp.length()); // 小数点后的数
			if (temp2.length() > 2) temp2 = temp2.substring(temp2.indexOf(".") + 1, 2);        // 保留两位
			if (temp1.length() >= 8) temp1 = temp1.substring(0, 8);
			temp = temp1 + "." + temp2;
		} else {
			if (temp.length() >= 8) {
				temp = temp.substring(0, 8);
			}
		}
		if (temp.length() == 1 && temp.substring(0, 1).equalsIgnoreCase(".")) {       //小数点前 0
			temp = "0" + temp;
		}
		if (temp.length() > 1) {
			// Only one leading zero is dropped; "0.5" first becomes ".5" and the next check puts
			// the zero back.
			if (temp.substring(0, 1).equalsIgnoreCase("0")) {   //去掉首位的0
				temp = temp.substring(1, temp.length());
			}
			if (temp.substring(0, 1).equalsIgnoreCase(".")) {     //填0
				temp = "0" + temp;
			}
		}

		if (!Utils.getStringValue(s.toString()).isEmpty()) { //输入框有金额时的处理
			payMoney = Double.parseDouble(temp);
		}

		// Same total rule as checkSure's mode-1 branch, e.g. count "5" with 2.5 each gives 12.5.
		if (giftState == 1) {  //单个金额 ，金额 X 个数
			String number = binding.giftMoneyNuber.getText().toString();
			if (!Utils.getStringValue(number).isEmpty()) {
				totalMoney = Integer.parseInt(number) * payMoney;
			} else {
				totalMoney = 0;
			}
		} else {  // 总金额
			totalMoney = payMoney;
		}

		checkSure(); //金额为0  出现默认按钮，否则显示红色按钮

		// Writing the text back fires afterTextChanged again; isChanged makes that nested call
		// return, and the cursor is moved to the end.
		editText.setText(temp);
		editText.setSelection(editText.length());
		isChanged = false;
	}

	/**
	 * 金额总和是否为0
	 */
	private void checkSure() {
		// Totals by mode: anyone-grab multiplies the typed count by payMoney in mode 1 or uses
		// payMoney in mode 0; named-member multiplies by the number of picks (3 members at 2 each
		// gives 6), and with no picks or no amount the total is 0.
		switch (friendState){
			case 1:
				if (giftState == 1) {  //单个金额 ，金额 X 个数
					String number = binding.giftMoneyNuber.getText().toString();
					if (!Utils.getStringValue(number).isEmpty()) {
						totalMoney = Integer.parseInt(number) * payMoney;
					} else {
						totalMoney = 0;
					}
				} else {  // 总金额
					totalMoney = payMoney;
				}
				break;
			case 2:
				if(friendList.size() == 0){
					totalMoney = 0;
				}else{
					if(payMoney == 0){
						totalMoney = 0;
					}else{
						if(giftState == 1){
							totalMoney = payMoney * friendList.size();
						}else{
							totalMoney = payMoney;
						}
					}

				}
				break;
		}

		if (totalMoney == 0) { //金额为0  出现默认按钮，否则显示红色按钮
			binding.giftSure.setBackground(backShadow);
			binding.giftSure.setTextColor(colorRed);
		} else {
			binding.giftSure.setBackground(backRed);
			binding.giftSure.setTextColor(colorWhite);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) return;
		switch (requestCode){
			case 206:
				// The picker returns its ids joined in one string, which replaces the whole list;
				// totals are recomputed before the row is redrawn.
				friendList = Utils.strToList(data.getStringExtra("result_str"));
				checkSure();
				showFriendList();
				break;
		}
	}

	private void showFriendList(){
		if(friendList.size() == 0){
			binding.giftChoiceFriend.setVisibility(View.VISIBLE);
		}else{
			binding.recyclerViewH.setVisibility(View.VISIBLE);
			binding.recyclerViewLine.setVisibility(View.VISIBLE);
			binding.giftChoiceFriend.setVisibility(View.GONE);
		}

		// The existing adapter is reused by swapping its list; it is created only on the first
		// non-null pass.
		if(friendAdapter != null){
			friendAdapter.dataList = friendList;
			friendAdapter.notifyDataSetChanged();
		}else{
			friendAdapter = new GiftChoiceFriendAdapter(this,friendList,realm,"xd_group_test_customer_pro_v2_"+identify);
			binding.recyclerViewH.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			binding.recyclerViewH.setAdapter(friendAdapter);
		}

	}

}
