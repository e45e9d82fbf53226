/*
 * Builds and sends a group red-envelope payment: the user picks lucky, normal or exclusive mode,
 * enters an amount, a count or chosen members, a blessing and a cover, then pays through a
 * password dialog. giftState (mode) and friendState (all members or chosen members) are shared by
 * the click handlers, the text watchers and checkSure, which recomputes totalMoney after every
 * change and recolours the confirm button. showPayDialog validates the input,
 * showChoicePayWayDialog collects the password, and giveGroupRP posts the multipart request. On
 * success it returns recordSeq, blessing, type and avatar to the caller through setResult and
 * finishes. Member selection comes back through onActivityResult with request code 206.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.news.GiftRecordActivity;
import com.briberio.im.activity.news.adapter.GiftChoiceFriendAdapter;
import com.briberio.im.activity.news.adapter.GroupGiftAdapter;
import com.briberio.im.activity.news.entity.GiftCoverEntity;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.activity.wallet.dialog.GiftPayDialog;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityGiftGroupBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogSetPay;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 发群红包
 */
public class GroupGiftActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityGiftGroupBinding binding;
    private GroupGiftAdapter adapter;
    private GiftChoiceFriendAdapter friendAdapter;

    /**
     * Read from the numGroup extra and 0 when the extra is missing; showPayDialog compares the
     * entered count against it.
     */
    private int numGroup = 0; //当前群成员人数
    /**
     * Stored in service form via Utils.getServiceGroupId and converted back with
     * Utils.getTencentGroupId when passed to member selection and to the friend adapter.
     */
    private String identify = ""; //群ID,需要过滤
    /**
     * Mode 2 is sent to the server as type 1 (see giveGroupRP), so on the request only num and
     * belongUid tell exclusive apart from normal.
     */
    private int giftState = 1;  //红包类型 0（拼手气），1（普通），2（专属红包）
    private int friendState = 1;  //群成员选择 1 所以成员，2 指定好友
    /**
     * colorT and colorF colour the selected and unselected tab underlines; colorRed and colorWhite
     * are the confirm button text colours.
     */
    private int colorT, colorF, colorRed, colorWhite;
    private Drawable normalDrawable,luckyDrawable,exclusiveDrawable,backRed,backShadow;
    /**
     * Replaced by the cover response; coverPosition indexes into it, and giveGroupRP returns
     * without sending while it is still empty.
     */
    private List<GiftCoverEntity> dataList = new ArrayList<>();
    private String remark = ""; //祝福语
    private int num = 0; //红包总个数
    private int coverPosition = 0; //红包封面角标
    /**
     * Re-entrancy guard for editTextChange: its own setText fires afterTextChanged again, and this
     * flag makes that nested call return early.
     */
    private boolean isChanged = false;
    /**
     * payMoney is the parsed amount field; totalMoney is the amount charged, equal to payMoney in
     * lucky mode, payMoney times the count in normal mode, and payMoney times the chosen members
     * in exclusive mode.
     */
    private double payMoney = 0.0f,totalMoney = 0.0f; //支付金额
    /**
     * Uids parsed from the result_str returned by MemberChoiceActivity; in exclusive mode its size
     * is the packet count.
     */
    private List<String> friendList = new ArrayList<>(); //专属红包成员集合
    private String avatar = "";
    /**
     * Opened when the activity is constructed, handed to GiftChoiceFriendAdapter and closed in
     * onDestroy.
     */
    private Realm realm=Realm.getDefaultInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_group);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        numGroup = getIntent().getIntExtra("numGroup",0); //群总人数
        identify = Utils.getServiceGroupId(getIntent().getStringExtra("identify")); //群ID
        binding.giftStatus2.setText("本群共" + (numGroup) + "人");
        binding.giftSure.setOnClickListener(this);
        // The cover request is asynchronous; until it answers, dataList stays empty.
        getGiftCover();
        initBaseView();
        // Must come after initBaseView because it reads the drawables and colours loaded there; it
        // makes lucky mode the starting selection in place of the field default of 1.
        changeTitleChoice(0);
    }

    private void initBaseView(){
        colorT = getResources().getColor(R.color.gift_color);
        colorF = getResources().getColor(R.color.transparent);
        normalDrawable = getResources().getDrawable(R.drawable.icon_pu);
        luckyDrawable = getResources().getDrawable(R.drawable.icon_ping);
        exclusiveDrawable = getResources().getDrawable(R.drawable.exclusive_red_envelope);
        colorRed = getResources().getColor(R.color.color_red_shallow);
        colorWhite = getResources().getColor(R.color.white);
        backRed = getResources().getDrawable(R.drawable.corner_back_red5);
        backShadow = getResources().getDrawable(R.drawable.corner_back_red5_shadow);


        binding.titleBack.setOnClickListener(this);
        binding.titleRight.setOnClickListener(this);
        binding.giftChoiceFriend.setOnClickListener(this);
        binding.giftChoiceImg.setOnClickListener(this);
        // friendState is still 1 here, so the all-members layout is shown first.
        changeGiftState();

        binding.buttonNormal.setOnClickListener(this);
        binding.buttonRand.setOnClickListener(this);
        binding.buttonExclusive.setOnClickListener(this);

        binding.giftMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // editTextChange normalises the typed amount and recomputes the totals.
                editTextChange(binding.giftMoneyEdit, s);
            }
        });

        binding.giftMoneyNuber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The count only affects the total, so checkSure is enough here.
                checkSure();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back: //返回
                Utils.hideSoftInput(GroupGiftActivity.this);
                finish();
                break;
            case R.id.title_right: //红包记录
                startActivity(new Intent(GroupGiftActivity.this,GiftRecordActivity.class));
                break;
            case R.id.button_rand: //拼手气红包
                // changeTitleChoice runs checkSure with the previous friendState; the
                // changeGiftState call after friendState is set repeats it with the new value, so
                // the total is right only after both calls.
                changeTitleChoice(0);
                friendState = 1;
                changeGiftState();
                break;
            case R.id.button_normal: //普通红包
                changeTitleChoice(1);
                friendState = 1;
                changeGiftState();
                break;
            case R.id.button_exclusive: //专属红包
                changeTitleChoice(2);
                friendState = 2;
                changeGiftState();
                break;
            case R.id.gift_choice_img: //群成员选择
            case R.id.gift_choice_friend:
                // The current selection is passed as userList; the chosen members come back
                // through onActivityResult with code 206.
                Intent intent = new Intent(GroupGiftActivity.this, MemberChoiceActivity.class);
                intent.putExtra("title","选择联系人");
                intent.putExtra("userList",Utils.listToStringAll(friendList));
                intent.putExtra("identify", Utils.getTencentGroupId(identify));
                startActivityForResult(intent,206);
                break;
            case R.id.gift_sure: //确认金额
                showPayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 根据红包类型 显示界面数据
     */
    private void changeTitleChoice(int type) {
        giftState = type; //0，1，2
        //此处为0，1，2三种状态的选择
        switch (type) {
            case 0://拼手气
                // Lucky mode labels the field as a total and the other modes as a single amount,
                // matching how checkSure multiplies.
                binding.giftTitle.setText("总金额");
                binding.giftPic.setImageDrawable(luckyDrawable);
                binding.choice1.setBackgroundColor(colorF);
                binding.choice2.setBackgroundColor(colorT);
                binding.choice3.setBackgroundColor(colorF);
                binding.buttonNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buttonRand.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.buttonExclusive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1: //普通
                binding.giftTitle.setText("单个金额");
                binding.giftPic.setImageDrawable(normalDrawable);
                binding.choice1.setBackgroundColor(colorT);
                binding.choice2.setBackgroundColor(colorF);
                binding.choice3.setBackgroundColor(colorF);
                binding.buttonNormal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.buttonRand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buttonExclusive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2: //专属
                binding.giftTitle.setText("单个金额");
                binding.giftPic.setImageDrawable(exclusiveDrawable);
                binding.choice1.setBackgroundColor(colorF);
                binding.choice2.setBackgroundColor(colorF);
                binding.choice3.setBackgroundColor(colorT);
                binding.buttonNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buttonRand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buttonExclusive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:break;
        }
        // Recomputed because giftState decides whether the count multiplies payMoney.
        checkSure();
    }



    /** 根据选择的群员类型显示界面 */
    private void changeGiftState() {
        String text = "";
        switch (friendState){
            case 1: //所有成员
                Utils.hideSoftInput(this);
                binding.linearState1.setVisibility(View.VISIBLE);
                binding.linearState2.setVisibility(View.GONE);
                text = "当前为所有成员可抢";
                break;
            case 2: //指定好友
                binding.linearState1.setVisibility(View.GONE);
                binding.linearState2.setVisibility(View.VISIBLE);
                text = "当前为指定人领取";
                break;
            default:break;
        }
        binding.giftStatus1.setText(Html.fromHtml(text));
        checkSure();
    }

    /**
     * 查询红包封面列表
     */
    private void getGiftCover() {
        HttpMethods.getInstance().rpCover(new HttpObserver<List<GiftCoverEntity>>() {
            @Override
            public void onNext(List<GiftCoverEntity> giftCoverEntities) {
                // A tap on a cover only records coverPosition, which giveGroupRP reads at send
                // time.
                dataList = giftCoverEntities;
                adapter = new GroupGiftAdapter(GroupGiftActivity.this, dataList);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(GroupGiftActivity.this, LinearLayoutManager.HORIZONTAL, false));
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(position -> {
                    coverPosition = position;
                });
            }
        });
    }

    /**
     * 校验并显示支付
     */
    private void showPayDialog() {
        // totalMoney is kept current by checkSure, so zero here means no amount, no count in
        // normal mode, or no chosen member in exclusive mode.
        if (totalMoney == 0) {
            ZZToast.showInfo("请输入红包金额");
            return;
        }
        if(friendState == 1){
            String numStr = binding.giftMoneyNuber.getText().toString();
            if (Utils.getStringValue(numStr).isEmpty()) {
                ZZToast.showInfo("请输入红包个数");
                return;
            }
            // Example: with numGroup 200, a count of 150 passes the group-size check and is
            // refused by the 100 check; with numGroup 50, a count of 60 is refused by the
            // group-size check.
            num = Integer.parseInt(numStr);
            if (num < 1) {
                ZZToast.showInfo("红包个数必须大于0");
                return;
            }else if(num > numGroup){
                ZZToast.showInfo("红包个数必须小于等于群人数，最多100");
                return;
            }else if(num > 100){
                ZZToast.showInfo("红包个数不能超过100个");
                return;
            }
        }else{
            if(friendList == null || friendList.size() == 0){
                ZZToast.showInfo("请指定好友");
                return;
            }
        }
        remark = binding.giftContent.getText().toString();
        // The limit is 24 as counted by Utils.getWordCount.
        if(Utils.getWordCount(remark) > 24){
            ZZToast.showInfo("祝福语长度不能超过12个汉字");
            return;
        }

        // Without a payment password, DialogSetPay is shown and no payment dialog opens.
        if (!UserManager.getInstance().isZfPw()) {
            new DialogSetPay(GroupGiftActivity.this);
        } else {
            showChoicePayWayDialog();
        }
    }

    /**
     * 选择支付方式
     */
    private void showChoicePayWayDialog() {
        GiftPayDialog dialog = new GiftPayDialog();
        // pwd is the entered password. bankId carries the bank card id and is sent only when
        // non-empty.
        dialog.setSuccessListener((pwd, bankId) -> {
            giveGroupRP(pwd, bankId);
        });
        dialog.setReason("红包支付");
        // The dialog shows totalMoney, the charged amount, while giveGroupRP sends the raw text of
        // the amount field.
        dialog.setMoney(totalMoney);
        dialog.show(getSupportFragmentManager(), "支付");
    }

    /**
     * 群红包
     *
     * @param pwd         密码
     * @param bankId      银行卡支付信息
     */
    private void giveGroupRP(String pwd, String bankId) {
        // Both guards return without a message: no cover list yet, or no group id.
        if (dataList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(identify)) {
            return;
        }
        // Raw text of the amount field, a total in lucky mode and a single amount otherwise; the
        // server receives it together with num.
        String money = binding.giftMoneyEdit.getText().toString();
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("money", money));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd", pwd));
        if (!TextUtils.isEmpty(bankId)) {
            parts.add(MultipartBodyUtil.toRequestBodyOfText("bankId", bankId));
        }
        // An empty blessing is replaced with the default, which is then both sent and returned to
        // the caller.
        if (TextUtils.isEmpty(remark)) {
            remark = "恭喜发财";
        }
        parts.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", identify));
        // Mode mapping: lucky 0 sends 0, normal 1 sends 1, exclusive 2 also sends 1.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(giftState == 2 ? 1 : giftState)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("num", "" + (friendState == 2 ? friendList.size() : num))); //红包个数（总个数）
        // coverPosition defaults to 0, the first cover, when the user taps none.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("cover", dataList.get(coverPosition).getCover()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("belongUid", Utils.listToStringAll(friendState == 2 ? friendList : new ArrayList<String>()))); //类型为专属时，成员Uid（逗号隔开）

        LoadingDialogUtil.show(this);
        //发送
        HttpMethods.getInstance().giveGroupRP(parts, new HttpObserver<GiftEntity>() {
            @Override
            public void onNext(GiftEntity giftEntity) {
                LoadingDialogUtil.cancel();
                // The caller receives recordSeq, the blessing, the type with the same mapping as
                // the request, and the avatar from member selection, or an empty string when none
                // was returned.
                Intent result = new Intent();
                result.putExtra("recordSeq", giftEntity.getRecordSeq());
                result.putExtra("content", remark);
                result.putExtra("giftTpe", String.valueOf(giftState == 2 ? 1 : giftState)); //红包类型
                result.putExtra("avatar", TextUtils.isEmpty(avatar) ? "" : avatar);
                //结束-返回
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * 金额限制 只能正整数和2位小数（最多8+2）
     */
    private void editTextChange(EditText editText, Editable s) {
        // Empty input resets both amounts before the re-entrancy check, so clearing the field
        // always greys out the confirm button.
        if (Utils.getStringValue(s.toString()).isEmpty()) {
            totalMoney = 0;payMoney = 0;
            checkSure();
            return;
        }
        if (isChanged) return;
        String value = s.toString().trim();
        isChanged = true;
        if (value.contains(".")) {
            String after = value.substring(value.indexOf(".") + 1);
            if (after.length() > 2) {
                // Example: '12.345' gives after '345'; it has no dot, so indexOf is -1 and
                // substring(0, 2) keeps '34', giving '12.34'.
                after = after.substring(after.indexOf(".") + 1, 2);
            }
            String before = value.substring(0, value.indexOf("."));
            // The integer part keeps at most 8 digits: '123456789.5' becomes '12345678.5'.
            if (before.length() >= 8) {
                before = before.substring(0, 8);
            }
            value = before + "." + after;
        } else if (value.length() >= 8) {
            value = value.substring(0, 8);
        }
        // A lone '.' becomes '0.'.
        if (value.length() == 1 && value.substring(0, 1).equalsIgnoreCase(".")) {
            value = "0" + value;
        }
        // One leading zero is stripped and restored before a dot: '05' becomes '5', '0.5' becomes
        // '.5' and then '0.5', and '0.' stays '0.' across passes.
        if (value.length() > 1) {
            if (value.substring(0, 1).equalsIgnoreCase("0")) {
                value = value.substring(1);
            }
            if (value.substring(0, 1).equalsIgnoreCase(".")) {
                value = "0" + value;
            }
        }
        if(!Utils.getStringValue(s.toString()).isEmpty()){
            payMoney = Double.parseDouble(value);
        }

        // Same rule as checkSure's all-members branch; the checkSure call below recomputes it with
        // the current friendState.
        if(giftState ==1){ //普通模式
            String numStr = binding.giftMoneyNuber.getText().toString();
            if (!Utils.getStringValue(numStr).isEmpty()) {
                totalMoney = Integer.parseInt(numStr) * payMoney;
            }else{
                totalMoney = 0;
            }
        }else{
            totalMoney = payMoney;
        }
        checkSure();
        // Writing the normalised text re-enters afterTextChanged; isChanged is still true, so that
        // nested call returns at the guard, and the cursor is then moved to the end.
        editText.setText(value);
        editText.setSelection(editText.length());
        isChanged = false;
    }

    /**
     * Derives totalMoney from payMoney and the current states, then styles the confirm button:
     * shadow background with red text when zero, red background with white text otherwise.
     * Example: all members, normal mode, count 3, payMoney 2.5 gives 7.5; exclusive mode with 4
     * chosen members and 2.5 gives 10.
     */
    private void checkSure(){
        switch (friendState){
            case 1: //所有成员
                if (giftState ==1) {
                    String numStr = binding.giftMoneyNuber.getText().toString();
                    if (!Utils.getStringValue(numStr).isEmpty()){
                        totalMoney = Integer.parseInt(numStr) * payMoney;
                    }else{
                        totalMoney = 0;
                    }
                }else{
                    totalMoney = payMoney;
                }
                break;
            case 2: //指定好友
                if(friendList.size() == 0){
                    totalMoney = 0;
                }else{
                    if(payMoney == 0){
                        totalMoney = 0;
                    }else{
                        // In exclusive mode the amount is multiplied by the selection size.
                        totalMoney = payMoney * friendList.size();
                    }
                }
                break;
            default:break;
        }

        if (totalMoney == 0) {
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
        // A cancelled selection leaves friendList and avatar unchanged.
        if(resultCode != RESULT_OK) return;
        switch (requestCode){
            case 206:
                friendList = Utils.strToList(data.getStringExtra("result_str"));
                avatar = data.getStringExtra("avatar");
                checkSure();
                showFriendList();
                break;
            default:break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened at construction, which friendAdapter also uses.
        realm.close();
    }

    /**
     * 设置专属红包显示指定好友列表
     */
    private void showFriendList(){
        // With an empty selection the choose button is made visible; with members, the horizontal
        // list and its divider replace it.
        if(friendList.size() == 0){
            binding.giftChoiceFriend.setVisibility(View.VISIBLE);
        }else{
            binding.recyclerViewH.setVisibility(View.VISIBLE);
            binding.recyclerViewLine.setVisibility(View.VISIBLE);
            binding.giftChoiceFriend.setVisibility(View.GONE);
        }
        // The adapter is built on the first call and afterwards only receives the new list.
        if(friendAdapter != null){
            friendAdapter.dataList = friendList;
            friendAdapter.notifyDataSetChanged();
        }else{
            friendAdapter = new GiftChoiceFriendAdapter(GroupGiftActivity.this,friendList,realm,Utils.getTencentGroupId(identify));
            binding.recyclerViewH.setLayoutManager(new LinearLayoutManager(GroupGiftActivity.this, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerViewH.setAdapter(friendAdapter);
        }
    }




}
