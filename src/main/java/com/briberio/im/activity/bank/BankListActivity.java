/*
 * Lists the user's bound bank cards and leads to adding a card or viewing one. initView sets up
 * the BankAdapter and a footer row that starts the add-card flow. The list is fetched from the
 * server again in every onResume, so returning from adding or unbinding a card shows the new
 * state. Tapping a card passes its BankEntity to BankCardInfoActivity.
 */
package com.briberio.im.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityBankListBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.utils.Utils;

import java.util.List;

public class BankListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ActivityBankListBinding binding;

    private BankAdapter bankAdapter;

    @Override
    protected String onTitle() {
        return "银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        binding = (ActivityBankListBinding) bindingView;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingDialogUtil.show(BankListActivity.this);
        // Reloading on each resume, rather than once in onCreate, picks up cards added or removed
        // on the screens this one starts.
        getBankList();
    }

    private void initView() {
        //footer view
        View footerView = View.inflate(this, R.layout.item_add_bank, null);
        // The footer starts BankPasswordActivity with no extras, so isUnBind defaults to false
        // there and the add-card path runs.
        footerView.setOnClickListener(view -> startActivity(new Intent(BankListActivity.this, BankPasswordActivity.class)));

        bankAdapter = new BankAdapter();

        binding.recyclerView.setAdapter(bankAdapter);
        binding.recyclerView.setOnItemClickListener(this);
        binding.recyclerView.addFooterView(footerView);
    }

    private void getBankList() {
        HttpMethods.getInstance().bankList(new HttpObserver<List<BankEntity>>() {
            @Override
            public void onNext(List<BankEntity> bankEntities) {
                bankAdapter.setList(bankEntities);
            }

        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Drops a tap that Utils.isFastClick judges too soon after the last one, so one card does
        // not open twice.
        if (Utils.isFastClick())
            return;
        BankEntity bankEntity = bankAdapter.getItem(position);
        Intent intent = new Intent(this, BankCardInfoActivity.class);
        // The entity travels as a Serializable extra, which BankCardInfoActivity reads back with
        // getSerializableExtra.
        intent.putExtra("bankInfo", bankEntity);
        startActivity(intent);
    }
}
