/*
 * Lets the user send a written problem report. The submit button calls commonData, which rejects
 * blank input and then sends the text through HttpMethods.suggest as a multipart "content" field.
 * On success it shows the server's message and closes the screen.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivitySetProblemBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class SetProblemActivity extends BaseActivity {

    private ActivitySetProblemBinding binding;

    @Override
    protected void onErrorRefresh() {

    }


    @Override
    protected String onTitle() {
        return "问题反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_problem);
        binding = (ActivitySetProblemBinding) bindingView;

        //提交
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonData();
            }
        });
    }

    private void commonData() {
        // 问题反馈内容
        String content = binding.content.getText().toString();

        // 检测当前是否输入内容
        if (TextUtils.isEmpty(content.trim())) {
            ZZToast.showInfo("请详细描述您的问题...");
            return;
        }

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        // The loading dialog opens only after the input passes the check, so a rejected input
        // never shows it.
        LoadingDialogUtil.show(SetProblemActivity.this);
        HttpMethods.getInstance().suggest(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                //提交成功，返回
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                SetProblemActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                // On error the message is shown and the screen stays open with the typed text, so
                // the user can submit again.
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
