/*
 * Confirms a desktop sign-in for the ticket passed in the intent, and closes at once if that
 * ticket is missing or empty. The confirm button posts the ticket as the keyword field and closes
 * the screen on a successful reply; cancel closes it without any request.
 */
package com.briberio.im.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityLoginPcBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class PcLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLoginPcBinding binding;
    /**
     * Set from the ticket extra in onCreate and checked again before the request is sent.
     */
    private String ticket = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_pc);
        StatusBarUtil.setStatusBar(this);
        ticket = getIntent().getStringExtra("ticket");
        if (TextUtils.isEmpty(ticket)) {
            finish();
            return;
        }
        initBaseView();
    }

    private void initBaseView() {
        binding.loginCancel.setOnClickListener(this);
        binding.loginSure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_cancel:
                finish();
                break;
            case R.id.login_sure:
                scanCodeConfirm();
                break;
        }
    }

    private void scanCodeConfirm() {
        // Guards direct calls; onCreate has already finished the activity when the ticket is
        // empty.
        if (TextUtils.isEmpty(ticket)) return;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", ticket));
        LoadingDialogUtil.show(this);
        // A plain Observer: on error only a message is shown and the activity stays open, so the
        // user can tap confirm again.
        HttpMethods.getInstance().scanCodeConfirm(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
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
}
