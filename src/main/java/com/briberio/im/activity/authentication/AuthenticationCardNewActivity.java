/*
 * Collects the bank card number for a verification request already in progress, shows the real
 * name masked, and sends the card to the server. onCreate wires the listeners and reads realName
 * and requestNo from the launching intent. Each edit of the card field, and each pick in the
 * bank-name sheet, re-runs checkInputData to enable or disable the confirm button. Confirm posts
 * requestNo, the card number and opType "2" through HttpMethods.authentication. On success it
 * opens AuthenticationBankNamePhoneActivity with the bankName and requestNo that the server
 * returned, then closes this screen.
 */
package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.common.Constant;
import com.briberio.im.databinding.ActivityWalletNewCardBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.view.BottomOperationDialog;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 输入银行卡号
 * */
public class AuthenticationCardNewActivity extends AuthenticationBaseActivity
        implements TextWatcher, View.OnClickListener {

    private ActivityWalletNewCardBinding binding;
    private String realName;
    private String requestNo;
    private BottomOperationDialog bankNameDialog;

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
        binding.bankNameLayout.setOnClickListener(this);
        binding.lookSupportBank.setOnClickListener(this);
        binding.bankCard.addTextChangedListener(this);

        Intent intent = getIntent();
        // realName is read by length() just below with no null check, so the launching screen must
        // supply it; requestNo is only read when confirm is tapped.
        realName = intent.getStringExtra("realName");
        requestNo = intent.getStringExtra("requestNo");

        // Keeps the first character and adds one asterisk for every other character, so a
        // three-character name becomes its first character followed by "**". A one-character or
        // empty name is shown as it is.
        StringBuilder sb = new StringBuilder();
        if(realName.length()>1) {
            sb.append(realName.substring(0, 1));
            for (int i = 0; i < realName.length()-1; i++) {
                sb.append("*");
            }
        }else{
            sb.append(realName);
        }
        binding.name.setText(sb.toString());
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

    /**
     * The button turns on only when the card field has at least one character and realName is
     * non-empty; the bank picked in the sheet is not part of the condition.
     */
    private void checkInputData(){
        binding.sure.setEnabled(
                binding.bankCard.getText().length()>0
                && !TextUtils.isEmpty(realName) );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bank_name_layout:
                // The sheet is built once, on the first tap, from Constant's supported bank names,
                // and the same instance is shown on later taps.
                if (bankNameDialog==null) {
                    bankNameDialog = new BottomOperationDialog(this);
                    bankNameDialog.setOptions(Constant.INSTANCE.getSUPPORT_BANK_NAME());
                    bankNameDialog.setOptionListener(position -> checkInputData());
                }
                bankNameDialog.show();
                break;
            case R.id.look_support_bank:
                startActivity(new Intent(this, SupportBankListActivity.class));
                break;
            case R.id.sure:
                // No format check is done on the card number here; the only gate is the enabled
                // state set by checkInputData.
                String bankCard = binding.bankCard.getText().toString();
                ArrayList<MultipartBody.Part> list = new ArrayList<>();
                list.add(MultipartBodyUtil.toRequestBodyOfText("requestNo",requestNo));
                list.add(MultipartBodyUtil.toRequestBodyOfText("bankCard",bankCard));
                list.add(MultipartBodyUtil.toRequestBodyOfText("opType","2"));
                LoadingDialogUtil.show(this);
                HttpMethods.getInstance().authentication(list,new HttpObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> entity) {
                        // The loading dialog opened before the request is closed here, before the
                        // next screen starts.
                        LoadingDialogUtil.cancel();
                        Intent intent = new Intent(AuthenticationCardNewActivity.this, AuthenticationBankNamePhoneActivity.class);
                        intent.putExtra("bankName", entity.get("bankName"));
                        // The requestNo passed on is the one in the response, not the one this
                        // screen received.
                        intent.putExtra("requestNo", entity.get("requestNo"));
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }
    }


}
