/*
 * Complaint form for a user or a group, identified by the "linkId" and "type" extras, with type
 * defaulting to a user. A live counter tracks the length of the free text. Commit posts three
 * multipart fields through complainSomeOne: content (the checked reason's label, "：", then the
 * free text), linkId and type. On success it opens ComplainOkActivity and finishes. The notice
 * link opens ComplainNoticeActivity.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityComplainBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {

    private ActivityComplainBinding binding;
    private String linkId;
    private int type;//1.用户 2.群
    /**
     * These values are sent unchanged as the "type" form field.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_GROUP = 2;

    @Override
    protected String onTitle() {
        return "投诉";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        binding = (ActivityComplainBinding) bindingView;
        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 37 characters show as "37/200". The 200 is only a fixed label here.
                binding.numberTextView.setText(String.format("%d/200", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.commitTextView.setOnClickListener(this);
        binding.noticeTextView.setOnClickListener(this);
        linkId = getIntent().getStringExtra("linkId");
        // If the extra is absent, the complaint is filed as a user complaint.
        type = getIntent().getIntExtra("type", TYPE_USER);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_textView:
                complain();
                break;
            case R.id.notice_textView:
                Intent intent = new Intent(this, ComplainNoticeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void complain() {
        // When Utils.isFastClick() returns true, the tap is dropped before the loading dialog or
        // request starts.
        if (Utils.isFastClick()) {
            return;
        }
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Finds the checked radio button by its id so its label can serve as the complaint reason.
        RadioButton radioButton = findViewById(binding.complainReason.getCheckedRadioButtonId());
        String content = radioButton.getText().toString();
        // Reason "R" and text "T" are sent as "R：T". Empty text still sends the reason followed by
        // the colon.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content + "：" + binding.contentEditText.getText().toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type)));
        HttpMethods.getInstance().complainSomeOne(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity object) {
                LoadingDialogUtil.cancel();
                Intent intent = new Intent(ComplainActivity.this, ComplainOkActivity.class);
                startActivity(intent);
                // The form finishes after opening the success screen, so going back does not
                // return to it.
                finish();
            }
        });
    }
}
