/*
 * Asks for a title and submits it for the ids given through setIds, in the group given to the
 * constructor. Confirm validates the text, sends groupId, linkIds and keyword as multipart text
 * through updateMemberRank, then on success reports the title to OnUpdateListener and closes.
 * Cancel only closes. setIds must be called before confirm, because ids is sent as it stands.
 */
package com.briberio.im.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.DialogMemberTitleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class SetMemberTitleDialog extends Dialog implements View.OnClickListener {

    private DialogMemberTitleBinding binding;

    private OnUpdateListener onUpdateListener;
    private Context context;

    private String groupId;
    private String ids;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public SetMemberTitleDialog(@NonNull Context context, String groupId) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.groupId = groupId;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMemberTitleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside taps are ignored, so the dialog closes only through cancel or a successful
        // update.
        setCanceledOnTouchOutside(false);
        initView();

    }

    private void initView() {
        binding.dialogCancel.setOnClickListener(this);
        binding.dialogSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_sure:
                String title = binding.titleTextView.getText().toString();
                // Empty input shows a prompt toast and keeps the dialog open without sending a
                // request.
                if (TextUtils.isEmpty(title)) {
                    ZZToast.showInfo("请输入头衔");
                    return;
                }
                updateTitle(title);
                break;
        }
    }

    private void updateTitle(String title) {
        LoadingDialogUtil.show(context);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // groupId is converted with Utils.getServiceGroupId before sending, while linkIds carries
        // the ids string exactly as set.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkIds", ids));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", title));
        HttpMethods.getInstance().updateMemberRank(parts, new HttpObserver<StrEntity>() {
            // Only a successful response notifies the listener and dismisses. Nothing in this
            // class closes the dialog otherwise, so it stays open for another try or a cancel.
            @Override
            public void onNext(StrEntity t) {
                if (onUpdateListener != null) {
                    onUpdateListener.onSuccess(title);
                }
                SetMemberTitleDialog.this.dismiss();
            }
        });
    }

    public interface OnUpdateListener {
        void onSuccess(String title);
    }
}
