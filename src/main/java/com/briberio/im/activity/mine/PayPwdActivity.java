/*
 * Collects a six-digit payment password from an on-screen digit pad and sends it to the server.
 * Digit taps append to passwordStr, up to six characters, and the delete button removes the last
 * one; after each change initText redraws six dot boxes from the buffer length. Tapping any box
 * shows the keypad panel, and the hide button or root view hides it. The confirm button posts an
 * EventBus string and then calls resetPwd, which sends the digits only when exactly six are
 * present. On success it records that the user has a payment password and closes the screen.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityPayPwdBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class PayPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Typed digits, kept between 0 and 6 characters long; created in initBaseView, so onClick
     * depends on initBaseView having run in onCreate.
     */
    private StringBuilder passwordStr = null;
    private ActivityPayPwdBinding binding;

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "设置支付密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd);
        // bindingView is cast to this screen's binding type, which assumes BaseActivity inflated
        // activity_pay_pwd as a data-binding layout in setContentView.
        binding = (ActivityPayPwdBinding) bindingView;

        initBaseView();
    }

    private void initBaseView() {
        passwordStr = new StringBuilder();
        binding.button0.setOnClickListener(this);
        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
        binding.button4.setOnClickListener(this);
        binding.button5.setOnClickListener(this);
        binding.button6.setOnClickListener(this);
        binding.button7.setOnClickListener(this);
        binding.button8.setOnClickListener(this);
        binding.button9.setOnClickListener(this);
        binding.buttonDelete.setOnClickListener(this);
        binding.button11.setOnClickListener(this);
        binding.text01.setOnClickListener(this);
        binding.text02.setOnClickListener(this);
        binding.text03.setOnClickListener(this);
        binding.text04.setOnClickListener(this);
        binding.text05.setOnClickListener(this);
        binding.text06.setOnClickListener(this);
        binding.hideButton.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        // The root view also gets this listener, so a tap outside the boxes reaches the R.id.root
        // case and hides the keypad.
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text01:
            case R.id.text02:
            case R.id.text03:
            case R.id.text04:
            case R.id.text05:
            case R.id.text06:
                controlKeyword(true);
                break;
            case R.id.sure:
                // The event is posted before resetPwd checks the length, so subscribers get it
                // even when the password is incomplete and no request is sent.
                EventBus.getDefault().post("PayPwdActivity");
                resetPwd();
                break;
            case R.id.hide_button:
            case R.id.root:
                controlKeyword(false);
                break;
            case R.id.button_delete:
                // Delete on an empty buffer changes nothing, but the dots are still redrawn.
                if (passwordStr.length() > 0) {
                    passwordStr.setLength(passwordStr.length() - 1);
                }
                initText(passwordStr.toString());
                break;
            default:
                // Once six digits are typed, further digit taps return without changing anything.
                // An id with no inner case, such as button11, appends nothing but still redraws.
                if (passwordStr.length() == 6) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.button0:
                        passwordStr.append(0);
                        break;
                    case R.id.button1:
                        passwordStr.append(1);
                        break;
                    case R.id.button2:
                        passwordStr.append(2);
                        break;
                    case R.id.button3:
                        passwordStr.append(3);
                        break;
                    case R.id.button4:
                        passwordStr.append(4);
                        break;
                    case R.id.button5:
                        passwordStr.append(5);
                        break;
                    case R.id.button6:
                        passwordStr.append(6);
                        break;
                    case R.id.button7:
                        passwordStr.append(7);
                        break;
                    case R.id.button8:
                        passwordStr.append(8);
                        break;
                    case R.id.button9:
                        passwordStr.append(9);
                        break;
                }
                initText(passwordStr.toString());
                break;
        }
    }

    private void initText(String s) {
        // A box shows a dot when the buffer is longer than that box's index; for example "123"
        // fills text01 to text03 and clears text04 to text06.
        binding.text01.setText(s.length() > 0 ? "●" : "");
        binding.text02.setText(s.length() > 1 ? "●" : "");
        binding.text03.setText(s.length() > 2 ? "●" : "");
        binding.text04.setText(s.length() > 3 ? "●" : "");
        binding.text05.setText(s.length() > 4 ? "●" : "");
        binding.text06.setText(s.length() > 5 ? "●" : "");
    }

    private void controlKeyword(boolean isShow) {
        if (isShow) {
            binding.hideLinear.setVisibility(View.VISIBLE);
        } else {
            // GONE hides the keypad panel and also frees its space in the layout.
            binding.hideLinear.setVisibility(View.GONE);
        }
    }

    private void resetPwd() {
        // Only exactly six digits go to the server; for example, four digits show the toast and
        // return before the loading dialog opens.
        if (passwordStr.length() != 6) {
            ZZToast.showInfo("请输入6位数字密码");
            return;
        }
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The digits are sent as a multipart text part named "keyword".
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", passwordStr.toString()));
        HttpMethods.getInstance().payPwd(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // Sets the payment-password flag in UserManager before finish, so screens opened
                // later can read the new state.
                UserManager.getInstance().setZfPw(true);
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                // The screen stays open on error and keeps the typed digits, so the user can tap
                // confirm again.
                Utils.showErrorMessage(throwable);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
