/*
 * Confirmation dialog for a link. It shows the URL given to setUrl and, on the confirm button,
 * starts WebUrlActivity with a WebEntity wrapped in a Bundle; cancel just dismisses. setUrl must
 * be called before the dialog is first shown, since onCreate copies the URL into the text only
 * once, while the confirm handler reads the field at click time.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.briberio.im.R;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.databinding.DialogWebBinding;

/**
 * Asks before opening a link from a chat message; "打开" shows it in WebUrlActivity.
 */
public class WebDialog extends Dialog {

    private String url;

    public WebDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWebBinding binding = DialogWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full-width, content-height window centred on screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.dialogContent.setText(url);
        binding.dialogCancel.setOnClickListener(v -> dismiss());
        binding.dialogSure.setOnClickListener(v -> {
            WebEntity entity = new WebEntity();
            // Status 1 and an empty title are the only values this dialog sends.
            entity.setStatus(1);
            entity.setWebUrl(url);
            entity.setTitle("");
            Bundle bundle = new Bundle();
            bundle.putSerializable("webEntity", entity);
            Intent intent = new Intent(getContext(), WebUrlActivity.class);
            intent.putExtra("bundle", bundle);
            // The activity is started from the dialog's context, and the dialog closes right
            // after.
            getContext().startActivity(intent);
            dismiss();
        });
    }
}
