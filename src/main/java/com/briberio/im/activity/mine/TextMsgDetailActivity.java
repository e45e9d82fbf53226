/*
 * Shows the text passed in the "content" intent extra, with a back button that finishes the
 * activity.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briberio.im.R;
import com.briberio.im.utils.StatusBarUtil;

public class TextMsgDetailActivity extends AppCompatActivity {

    private TextView tv_content;
    private ImageView title_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_text_msg_detail);
        tv_content = findViewById(R.id.tv_content);
        title_back = findViewById(R.id.title_back);
        String content = getIntent().getStringExtra("content");
        // If the extra is null or empty, tv_content keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
