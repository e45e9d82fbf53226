/*
 * Lets the user edit one line of text, such as a nickname or a remark, and returns it to the
 * caller. The caller passes a title, hint, starting text, right-button text and color, and a
 * length unit as intent extras. onCreate reads these extras and then initBaseView wires up the
 * field. Typing is kept within maxEms * 2 by a length filter and by a trimming watcher. Tapping
 * the right title button checks the text according to the title, then returns it as result_str
 * with RESULT_OK.
 */
package com.briberio.im.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityNicknameBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

/**
 * 修改名称
 */
public class ChangeNameActivity extends BaseActivity {
    private ActivityNicknameBinding binding;
    private String title = "";
    private String hint = "";
    private String rightText = "";
    private int rightColor = 0;
    private String content = "";
    /**
     * Length unit from the caller, and every limit below is twice this value, so the default 20
     * allows 40. onCreate overwrites it with the maxEms extra, which reads as 0 when the extra is
     * absent.
     */
    private int maxEms = 20;

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");
        content = getIntent().getStringExtra("content");
        rightText = getIntent().getStringExtra("rightText");
        rightColor = getIntent().getIntExtra("rightColor", 0);
        maxEms = getIntent().getIntExtra("maxEms", 0);
        setContentView(R.layout.activity_nickname);
        binding = (ActivityNicknameBinding) bindingView;
        initBaseView();
    }

    private void initBaseView() {
        binding.strName.setHint(hint);
        binding.strName.setText(content);
        // The filter caps the raw character count at maxEms * 2. The watcher below checks the same
        // bound against Utils.getWordCount instead of the raw length.
        binding.strName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEms * 2)});
        binding.strName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int wordCount = Utils.getWordCount(text);
                // Drops one trailing character at a time until the count fits. With maxEms 20,
                // text counting 43 is cut down until it counts 40 or less.
                while (wordCount > maxEms * 2) {
                    text = text.substring(0, text.length() - 1);
                    wordCount = Utils.getWordCount(text);
                }
                // Returning when nothing was cut matters, because setText below fires this watcher
                // again and this check ends that second pass.
                if (text.equals(s.toString())) {
                    return;
                }
                binding.strName.setText(text);
                // Puts the cursor after the trimmed text.
                binding.strName.setSelection(text.length());
            }
        });
        setTitleRightText(rightText, rightColor, 0);
        getTitleRightView().setOnClickListener(v -> {
            String nickName = binding.strName.getText().toString();
            // Nickname titles reject empty input, using the field's hint as the message, and also
            // reject input that is only whitespace.
            if (title.equals("群昵称修改") || title.equals("设置昵称")) {
                if (TextUtils.isEmpty(nickName)) {
                    ZZToast.showInfo(binding.strName.getHint().toString());
                    return;
                } else {
                    if (nickName.equals(" ") || nickName.trim().equals(" ") || TextUtils.isEmpty(nickName.trim())) {
                        ZZToast.showInfo("昵称不能设置为空");
                        return;
                    }
                }
            }
            // A remark may be left empty, but it may not be only whitespace.
            if (title.equals("修改备注") && !TextUtils.isEmpty(nickName)) {
                if (nickName.equals(" ") || nickName.trim().equals(" ") || TextUtils.isEmpty(nickName.trim())) {
                    ZZToast.showInfo("备注不能设置为空");
                    return;
                }
            }
            // Checked once more with the same bound as the watcher before the text is returned.
            if (Utils.getWordCount(nickName) > maxEms * 2) {
                ZZToast.showInfo("输入内容太长");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("result_str", nickName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
