/*
 * Shows the result of a finished payment. The payee name, amount and remark come from the extras
 * that MoneyEmwSureActivity sets, and the complete button closes the screen.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityPayOkBinding;

//付款完成
public class PayOkActivity extends BaseActivity {

    private ActivityPayOkBinding binding;
    private String name = "";
    private String money = "";
    private String remark = "";

    @Override
    protected String onTitle() {
        return "付款完成";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
        binding = (ActivityPayOkBinding) bindingView;
        name = getIntent().getStringExtra("name");
        money = getIntent().getStringExtra("money");
        remark = getIntent().getStringExtra("remark");
        binding.receiveName.setText(name);
        // money arrives as a plain decimal string, e.g. "12.5", and is shown as given, with no
        // extra formatting.
        binding.receiveMoney.setText(money);
        binding.receiveContent.setText(remark);
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
