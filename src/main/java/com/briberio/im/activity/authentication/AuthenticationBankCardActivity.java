/*
 * Collects a name and an ID number and submits them as an authentication request with opType "1".
 * On success it opens AuthenticationCardNewActivity, passing the name as realName and passing on
 * requestNo when the response holds one. The confirm button tracks the two fields through the
 * TextWatcher, and choosing a bank from the dialog also re-runs that check. The card-number field
 * triggers the check as well but is not part of the condition.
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
import com.briberio.im.databinding.ActivityAuthenticationBankBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.view.BottomOperationDialog;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The base class is used as a raw type here, so bindingView has to be cast in onCreate.
 */
public class AuthenticationBankCardActivity extends AuthenticationBaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityAuthenticationBankBinding binding;
    private BottomOperationDialog bankNameDialog;
    /**
     * Set from the option picked in the bank dialog and shown in the bankName view.
     */
    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_bank);
        binding = (ActivityAuthenticationBankBinding) bindingView;
        initView();
    }

    @Override
    protected String onTitle() {
        return "身份验证";
    }

    private void initView() {
        binding.lookSupportBank.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        binding.cardName.addTextChangedListener(this);
        binding.idCardNumber.addTextChangedListener(this);
        binding.cardNumber.addTextChangedListener(this);
        binding.bankNameLayout.setOnClickListener(this);
        binding.bankAddressLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_support_bank:
                startActivity(new Intent(this, SupportBankListActivity.class));
                break;
            case R.id.bank_name_layout:
                // The dialog is built once and its listener is set once, because the listener
                // reads only the shared bank list and the views.
                if (bankNameDialog == null) {
                    bankNameDialog = new BottomOperationDialog(this);
                    bankNameDialog.setOptions(Constant.INSTANCE.getSUPPORT_BANK_NAME());
                    bankNameDialog.setOptionListener(which -> {
                        // which indexes the same list that was passed to setOptions, so the option
                        // order and this lookup stay in step.
                        bankName = Constant.INSTANCE.getSUPPORT_BANK_NAME().get(which);
                        binding.bankName.setText(bankName);
                        checkButtonEnable();
                    });
                }
                bankNameDialog.show();
                break;
            case R.id.sure:
                // The field values are read at click time rather than cached from the watcher.
                String name = binding.cardName.getText().toString();
                String idCardNumber = binding.idCardNumber.getText().toString();
                authentication(name, idCardNumber);
                break;
            default:
                break;
        }
    }

    /**
     * Sends three text parts: idCard, name and opType "1". Errors go to HttpObserver's default
     * handling through super.onError.
     */
    private void authentication(String name, String idCardNumber) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("idCard", idCardNumber));
        list.add(MultipartBodyUtil.toRequestBodyOfText("name", name));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "1"));
        HttpMethods.getInstance().authentication(list, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {
                Intent intent = new Intent(AuthenticationBankCardActivity.this, AuthenticationCardNewActivity.class);
                intent.putExtra("realName", name);
                // requestNo is forwarded only when the response map holds that key; otherwise the
                // next screen receives no such extra.
                if (map.containsKey("requestNo")) {
                    intent.putExtra("requestNo", map.get("requestNo"));
                }
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit in cardName, idCardNumber or cardNumber re-runs the enable check.
     */
    @Override
    public void afterTextChanged(Editable s) {
        checkButtonEnable();
    }

    /**
     * Both fields must be non-empty. For example, name "A" with an empty ID number leaves the
     * button disabled.
     */
    private void checkButtonEnable() {
        String name = binding.cardName.getText().toString();
        String idCardNumber = binding.idCardNumber.getText().toString();
        binding.sure.setEnabled(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCardNumber));
    }

}
