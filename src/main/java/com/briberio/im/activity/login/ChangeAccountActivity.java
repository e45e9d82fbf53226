/*
 * Lists the saved login accounts from Realm, with the currently logged-in phone sorted first. From
 * here the user can switch to another account, remove saved records, or add a new one. A tap on a
 * non-first row logs in straight away when a password is stored. Otherwise, or when that login
 * fails, it opens LoginActivity with the "isAdd" and "isChange" flags. The clear-account button
 * toggles isDelete. While delete mode is on, taps do nothing, and the adapter is told to show its
 * delete controls.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.login.adapter.AccountAdapter;
import com.briberio.im.activity.login.entity.LoginAccount;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityChangeAccountBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.BottomOperation2Dialog;
import com.briberio.im.widget.CommItemDecoration;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账号切换
 */
public class ChangeAccountActivity extends BaseActivity implements AccountAdapter.OnDeleteListener, OnItemClickListener {

    private BottomOperation2Dialog operation2Dialog;
    private ActivityChangeAccountBinding binding;
    private AccountAdapter accountAdapter;
    /**
     * Shared between the toggle button, the adapter's delete mode and onItemClick, which ignores
     * taps while this is true.
     */
    private boolean isDelete;
    @Override
    protected String onTitle() {
        return "账号切换";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        binding = (ActivityChangeAccountBinding) bindingView;

        accountAdapter = new AccountAdapter();
        binding.accountRecyclerView.setAdapter(accountAdapter);
        binding.accountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.accountRecyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line), 1));
        accountAdapter.setDeleteListener(this);
        accountAdapter.setMOnItemClickListener(this);
        List<LoginAccount> accounts = getAccounts();
        accountAdapter.setList(accounts);

        binding.clearAccount.setOnClickListener(v -> {
            // Each tap flips the mode. The label and colour swap between cancel and clear so the
            // button shows the action it will take next.
            isDelete = !isDelete;
            if (isDelete) {
                binding.clearAccount.setTextColor(Color.parseColor("#333333"));
                binding.clearAccount.setText("取消");
            } else {
                binding.clearAccount.setTextColor(Color.parseColor("#FA4B4B"));
                binding.clearAccount.setText("清除账户");
            }
            accountAdapter.setDelete(isDelete);
        });

        binding.addLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isAdd", true);
            startActivity(intent);
        });
    }

    private List<LoginAccount> getAccounts() {
        Realm instance = Realm.getDefaultInstance();
        RealmResults<LoginAccount> results = instance.where(LoginAccount.class).findAll();
        // copyFromRealm detaches the results, so the list can still be used after the instance is
        // closed on the next line.
        List<LoginAccount> objects = new ArrayList<>(instance.copyFromRealm(results));
        instance.close();
        // the currently logged-in account goes first
        Collections.sort(objects, (o1, o2) -> {
            // Example: if o1's phone matches the current phone, the comparator returns -1 and o1
            // moves ahead. Any pair without a match compares as 0, and Collections.sort is stable,
            // so the other accounts keep their Realm order.
            String phone = UserManager.getInstance().getPhone();
            if (phone.equalsIgnoreCase(o1.getPhone()))
                return -1;
            else if (phone.equalsIgnoreCase(o2.getPhone()))
                return 1;
            return 0;
        });
        return objects;
    }

    @Override
    public void onDelete(int pos) {
        // Row 0 is the current account after the sort in getAccounts, so it is never offered for
        // removal.
        if (pos == 0)
            return;
        LoginAccount item = accountAdapter.getItem(pos);
        // The dialog is built once and reused. Its options and listener are reset on every call so
        // that they point at the newest pos and account.
        if (operation2Dialog == null) {
            operation2Dialog = new BottomOperation2Dialog(this);
            operation2Dialog.setTitleText("删除登录记录不会删除任何历史数据");
        }

        List<String> options = new ArrayList<>();
        options.add(String.format("删除%s的登录记录", item.getUsername()));
        operation2Dialog.setOptions(options);
        // The phone is captured so the background transaction can find the record by phone without
        // touching the adapter item.
        final String phone = item.getPhone();
        operation2Dialog.setOptionListener(which -> {
            Realm defaultInstance = Realm.getDefaultInstance();
            // The async transaction runs off the main thread. Both the success and the error
            // callback close the instance that opened it.
            defaultInstance.executeTransactionAsync(realm -> {
                LoginAccount first = realm.where(LoginAccount.class).equalTo("phone", phone).findFirst();
                if (first != null)
                    first.deleteFromRealm();
            }, () -> defaultInstance.close(), error -> defaultInstance.close());
            // The row is removed from the list right away, without waiting for the Realm delete to
            // finish.
            accountAdapter.remove(pos);
        });
        operation2Dialog.show();
    }

    @Override
    public void onItemClick(ZZAdapter adapter, View view, int position) {
        if (isDelete)
            return;
        if (position != 0) {
            String phone = accountAdapter.getItem(position).getPhone();
            // The chosen phone is saved under "login_phone" before any login attempt, whichever
            // branch follows.
            Utils.putString(this, "login_phone", phone);
            String password = accountAdapter.getItem(position).getPassword();
            if (TextUtils.isEmpty(password)) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isAdd", true);
                intent.putExtra("isChange", true);
                startActivity(intent);
            } else {
                LoginUtil.login(this, phone, password, new LoginUtil.LoginListener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(ChangeAccountActivity.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the whole back stack, so Back
                        // from the main screen cannot return to the account screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void failed(Throwable e) {
                        Intent intent = new Intent(ChangeAccountActivity.this, LoginActivity.class);
                        intent.putExtra("isAdd", true);
                        intent.putExtra("isChange", true);
                        startActivity(intent);
                    }
                });
            }
        }else {
            // Row 0 is the account that is already logged in, so tapping it just closes this
            // screen.
            finish();
        }
    }

    @Override
    public void onItemLongClick(ZZAdapter adapter, View view, int position) {

    }
}
