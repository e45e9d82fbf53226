package com.briberio.im.activity.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.BottomDialog;

/**
 * Bottom input bar for a circle comment or reply. The caller sets the listener before each show
 * and dismisses the dialog once its request succeeds.
 */
public class CircleReplyDialog extends BottomDialog {

    /** content is the typed text; isShow is the flag given to the last show(). */
    public interface OnClickListener {
        void onClick(String content, boolean isShow);
    }

    private final EditText editText;
    private OnClickListener listener;
    private boolean isShow;

    public CircleReplyDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_circle_reply, null);
        editText = view.findViewById(R.id.reply_edit);
        view.findViewById(R.id.reply_send).setOnClickListener(v -> send());
        setView(view);
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** Opens with an empty input showing hint. */
    public void show(String hint, boolean isShow) {
        this.isShow = isShow;
        editText.setText("");
        editText.setHint(hint);
        show();
        editText.requestFocus();
    }

    public EditText getEditText() {
        return editText;
    }

    private void send() {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ZZToast.showInfo("请输入评论内容");
            return;
        }
        if (listener != null) {
            listener.onClick(content, isShow);
        }
    }
}
