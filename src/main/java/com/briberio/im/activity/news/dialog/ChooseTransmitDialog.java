/*
 * A bottom dialog with three buttons that asks how to forward messages. onCreate inflates
 * dialog_choose_transmit and routes all three buttons to onClick. onClick turns the one-by-one and
 * all-together buttons into a SendType for the listener. Every tap then closes the dialog,
 * including cancel and any tap made while no listener is set.
 */
package com.briberio.im.activity.news.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.view.BottomDialog;

public class ChooseTransmitDialog extends BottomDialog implements View.OnClickListener {


    private OnSendListener onSendListener;


    public ChooseTransmitDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_Dialog);
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_choose_transmit, null);
        setView(view);
        view.findViewById(R.id.one_by_one_send).setOnClickListener(this);
        view.findViewById(R.id.all_send).setOnClickListener(this);
        view.findViewById(R.id.cancel_send).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        if (onSendListener == null) {
            dismiss();
            return;
        }

        // The cancel id has no case, so it falls through to the dismiss below without notifying
        // the listener.
        switch (view.getId()) {
            case R.id.one_by_one_send:
                onSendListener.onSend(SendType.ONE_BY_ONE);
                break;

            case R.id.all_send:
                onSendListener.onSend(SendType.ALL_TOGETHER);
                break;
        }

        dismiss();
    }


    public interface OnSendListener {
        void onSend(SendType type);
    }

    public enum SendType {
        ONE_BY_ONE,
        ALL_TOGETHER
    }
}
