/*
 * A dialog that asks for a group name, with cancel and confirm buttons, and opens the soft
 * keyboard on the name field. Confirm checks the input before passing it to the listener. An empty
 * or too long name shows a toast and leaves the dialog open. Cancel, or a valid name, closes it.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.briberio.im.R;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

//复制群
public class CopyGroupDialog extends Dialog implements View.OnClickListener {

    private TextView cancelTextView, sureTextView;
    private EditText nameEdit;
    private OnInputListener onInputListener;

    public CopyGroupDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy_group);
        cancelTextView = findViewById(R.id.dialog_cancel);
        sureTextView = findViewById(R.id.dialog_sure);
        nameEdit = findViewById(R.id.group_nick_edit);
        cancelTextView.setOnClickListener(this);
        sureTextView.setOnClickListener(this);
        //弹出键盘
        nameEdit.postDelayed(() -> KeyboardUtils.showSoftInput(nameEdit), 300);
    }

    public void setOnInputListener(OnInputListener l) {
        onInputListener = l;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                break;
            case R.id.dialog_sure:
                String name = nameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ZZToast.showInfo("请输入群的昵称");
                    // Returning skips dismiss, so the dialog stays open for the user to fix the
                    // name.
                    return;
                } else if (Utils.getWordCount(name) > 20) {
                    ZZToast.showInfo("昵称不能超过10个中文字符");
                    return;
                }
                if (onInputListener != null) {
                    onInputListener.onInput(name);
                }
                break;
        }
        // Reached by cancel and by a confirm whose name passed both checks.
        dismiss();
    }


    @Override
    public void show() {
        super.show();
        // Requests the keyboard 300 ms after every show, because onCreate runs only once for this
        // dialog.
        if (nameEdit != null) {
            //弹出键盘
            nameEdit.postDelayed(() -> KeyboardUtils.showSoftInput(nameEdit), 300);
        }
    }

    public interface OnInputListener {
        void onInput(String input);
    }
}
