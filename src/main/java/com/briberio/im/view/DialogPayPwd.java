/*
 * Collects a six-digit payment password in a centered, non-cancelable dialog and checks it with
 * the server before handing it to the caller. The class is its own TextWatcher on the hidden
 * input: every edit redraws six dot cells, and the sixth character starts validation. A successful
 * check shows the server message, passes the password to the listener and closes the dialog; a
 * failed one closes the dialog and shows the error. dismiss() clears the input, which through the
 * watcher also blanks the dots.
 */
package com.briberio.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.DialogPayPwdBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 支付密码输入框
 */
public class DialogPayPwd implements TextWatcher {
    private Context context;
    private Dialog dialog;
    private OnClickListener listener;
    private DialogPayPwdBinding binding;

    public interface OnClickListener {
        void onClick(String pwd);
    }

    public DialogPayPwd(Activity context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        binding = DialogPayPwdBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.custom_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        // Back press and outside taps are both disabled, so the dialog closes only through the
        // cancel button or a finished check.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        // 设置布局的参数
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        binding.dialogCancel.setOnClickListener(v -> dismiss());

        // Long-click and the cursor are turned off on the input; the dot cells serve as the
        // visible field.
        binding.pwd.setLongClickable(false);
        binding.pwd.setCursorVisible(false);
        binding.pwd.addTextChangedListener(this);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(double money) {
        // Clearing first resets the dots from any earlier attempt; the amount is shown with two
        // decimals, so 12.5 becomes 12.50.
        binding.pwd.setText("");
        binding.dialogContent.setText(String.format("%.2f", money));
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
        // The keyboard is requested 300 ms later, posted on the input view, after the dialog has
        // been asked to show.
        binding.pwd.postDelayed(() -> KeyboardUtils.showSoftInput(binding.pwd), 300);
    }

    public void dismiss() {
        binding.pwd.setText("");
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        initText(s.toString());
    }

    private void initText(String txt) {
        // Cell n shows a dot once the text is longer than n-1; three characters, for example, fill
        // cells one to three and leave four to six blank.
        binding.text01.setText(txt.length() > 0 ? "●" : "");
        binding.text02.setText(txt.length() > 1 ? "●" : "");
        binding.text03.setText(txt.length() > 2 ? "●" : "");
        binding.text04.setText(txt.length() > 3 ? "●" : "");
        binding.text05.setText(txt.length() > 4 ? "●" : "");
        binding.text06.setText(txt.length() > 5 ? "●" : "");
        // 输入满6位后校验
        if (txt.length() > 5) {
            // A full entry is dropped when Utils.isFastClick() returns true.
            if (Utils.isFastClick()) {
                return;
            }
            checkPwd(txt);
        }
    }

    private void checkPwd(String pwd) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", pwd));
        LoadingDialogUtil.show(context);
        HttpMethods.getInstance().payPwdValidate(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity t) {
                ZZToast.showOk(t.getMsg());
                listener.onClick(pwd);
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
