/*
 * Shows one bank card, passed in the "bankInfo" extra by BankListActivity, and lets the user
 * unbind it. The entity is read in onCreate before initView, which closes the screen if the entity
 * is absent. Otherwise it fills the name, logo, background and masked number through BankUtil.
 * Unbinding opens BankPasswordActivity, which after the password check also finishes this
 * activity.
 */
package com.briberio.im.activity.bank;

import android.content.Intent;
import android.os.Bundle;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityBankCardInfoBinding;

public class BankCardInfoActivity extends BaseActivity {

    private ActivityBankCardInfoBinding binding;
    private BankEntity bankEntity;

    @Override
    protected String onTitle() {
        return "银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_info);
        bankEntity = (BankEntity) getIntent().getSerializableExtra("bankInfo");
        binding = (ActivityBankCardInfoBinding) bindingView;
        initView();
    }

    private void initView() {

        // Without the entity no field can be filled, so the screen closes at once.
        if (bankEntity == null) {
            finish();
            return;
        }
        String bankName = bankEntity.getBankName();
        binding.bankName.setText(BankUtil.getBankFullName(bankName));
        binding.bankLogo.setImageResource(BankUtil.getLogoByBankName(bankName));
        binding.bgBank.setImageResource(BankUtil.getBackgroundByBankName(bankName));
        String cardNo = bankEntity.getCardNum();
        // Same masking as the list row: only the last four characters follow the fixed mask.
        if (cardNo.length() > 4) {
            cardNo = cardNo.substring(cardNo.length() - 4);
        }
        binding.cardCode.setText("**** **** **** " + cardNo);

        binding.unbindBankCard.setOnClickListener(view -> {
            Intent intent = new Intent(BankCardInfoActivity.this, BankPasswordActivity.class);
            // isUnBind switches BankPasswordActivity to its unbind path, and bankId tells it which
            // card to remove.
            intent.putExtra("isUnBind", true);
            intent.putExtra("bankId", bankEntity.getId());
            startActivity(intent);
        });
    }

}
