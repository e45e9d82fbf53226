/*
 * Sends a friend verification message to the user given by the "linkId" extra. The text field is
 * limited to 10 characters. The title bar's "发送" action posts linkId and the typed keyword as
 * multipart fields through HttpMethods.apply. On success it shows the server's message and closes.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityChangeStrBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 发送朋友验证
 */
public class ChangeStrActivity extends BaseActivity {

    /**
     * The "" default is replaced in onCreate by the extra, which may be null. apply's isEmpty
     * check covers both cases.
     */
    private String linkId = "";

    ActivityChangeStrBinding binding;
    @Override
    protected String onTitle() {
        return "朋友验证";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        linkId = getIntent().getStringExtra("linkId");
        setContentView(R.layout.activity_change_str);
        binding=(ActivityChangeStrBinding)bindingView;
        // LengthFilter caps the text at 10 characters and cuts longer pasted text to that length.
        binding.tagStr.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        setTitleRightText("发送",-1,0);
        getTitleRightView().setOnClickListener(v -> {
            String keyword = binding.tagStr.getText().toString();
            apply(keyword);
        });
    }

    private void apply(String keyword){
        // Without a target id, tapping send does nothing and no dialog or request starts.
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        // The keyword is sent as typed, even when it is empty.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", keyword));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().apply(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity object) {
                // The loading dialog shown before the request is dismissed here, before the toast
                // and finish.
                LoadingDialogUtil.cancel();
                ZZToast.showOk(object.getMsg());
                finish();
            }
        });
    }
}
