/*
 * Cancels the user's real-name verification using their name and ID card number. Both fields must
 * be non-empty before anything is sent. The request goes to logoutRealName as multipart text parts
 * with type "2". Its result opens AuthenticationCancelStateActivity with SUCCESS, or with FAILED
 * and the error message.
 */
package com.briberio.im.activity.authentication;

import static com.briberio.im.activity.authentication.AuthenticationCancelStateActivity.State.FAILED;
import static com.briberio.im.activity.authentication.AuthenticationCancelStateActivity.State.SUCCESS;
import static com.briberio.im.net.MultipartBodyUtil.toRequestBodyOfText;

import android.os.Bundle;
import android.text.TextUtils;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityAuthenticationCancelIdcardBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 身份证注销实名
 */
public class AuthenticationCancelIdCardActivity extends BaseActivity<ActivityAuthenticationCancelIdcardBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_cancel_idcard);
        // The sure button is the only entry point for the request.
        bindingView.sure.setOnClickListener(v -> cancelAuthentication());
    }

    /**
     * 注销实名认证
     */
    private void cancelAuthentication() {
        String cardName = bindingView.cardName.getText().toString();
        String cardNumber = bindingView.cardNumber.getText().toString();
        // An empty field shows that field's layout hint as the prompt. Changing the hint in the
        // layout therefore changes the message shown to the user.
        if (TextUtils.isEmpty(cardName)) {
            ZZToast.showInfo(bindingView.cardName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            ZZToast.showInfo(bindingView.cardNumber.getHint().toString());
            return;
        }
        // The loading dialog is shown only after both checks pass, so an empty field never leaves
        // a spinner up.
        LoadingDialogUtil.show(this);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Type "2" picks the ID-card method. The password screen sends "1" and the phone screen
        // sends "3" to the same endpoint.
        parts.add(toRequestBodyOfText("type", "2"));//解绑方式为2
        parts.add(toRequestBodyOfText("userName", cardName));
        parts.add(toRequestBodyOfText("idCard", cardNumber));

        HttpMethods.getInstance().logoutRealName(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                // An empty reason is passed because the success layout supplies its own text.
                AuthenticationCancelStateActivity.startIntent(AuthenticationCancelIdCardActivity.this, SUCCESS, "");
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null. startIntent turns a null or empty reason into ""
                // before putting it in the intent.
                AuthenticationCancelStateActivity.startIntent(AuthenticationCancelIdCardActivity.this, FAILED, e.getMessage());
            }
        });
    }

    @Override
    protected String onTitle() {
        return "注销实名";
    }
}
