/*
 * Lets a group manager write an announcement with a title and body, or edit the group's rules
 * text, choosing the mode from the "title" intent extra. initBaseView reads the extras and sets
 * hints, length caps and field visibility for the mode. In rules mode it first loads the current
 * text with groupXz so the user edits it. The send button runs onClick, which checks minimum
 * lengths and then calls addGroupGg or modifyGroupXz. Each of these shows a loading dialog, posts
 * multipart fields and closes the screen when the server answers.
 */
package com.briberio.im.activity.group;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityGroupNewsBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加群公告
 * 群须知
 */
public class GroupNewsActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityGroupNewsBinding binding;
    /**
     * Holds the "title" extra, which is both the heading text and the mode value compared in
     * initBaseView and onClick.
     */
    private String titleName = "";
    private String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_news);
        StatusBarUtil.setStatusBar(this);

        // 初始化界面
        initBaseView();
    }

    private void initBaseView() {
        // These extras must be read before any request, because all three requests send groupId
        // converted through Utils.getServiceGroupId.
        titleName = getIntent().getStringExtra("title");
        groupId = getIntent().getStringExtra("groupId");
        
        binding.titleName.setText(titleName);
        
        // 初始化界面
        switch (titleName) {
            case "添加群公告":
                // 公告标题（必填），4-20字
                binding.title.setHint("公告标题（必填），4-20字");
                // 正文（必填），20-100字
                binding.content.setHint("正文（必填），20-100字");
                // The length filters cap input at the maximum, so onClick only has to check the
                // minimum; for example, typing a 25-character title stops at 20 characters.
                binding.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                binding.title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "添加群须知":   // 群规
                // 获取群须知
                groupXz();
                // groupXz has just been started to prefill the body; the title field is hidden
                // because rules carry only content.
                binding.title.setVisibility(View.GONE);
                // 本公告会自动发送给群成员，15-200字
                binding.content.setHint("本公告会自动发送给群成员，15-200字");
                binding.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                break;
        }
        
        // 返回按钮
        binding.titleBack.setOnClickListener(this);
        // 发送按钮
        binding.titleSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:   // 返回
                finish();
                break;
            case R.id.title_send:   // 发送
                switch (titleName) {
                    case "添加群公告":
                        // Minimum-length checks for each mode. For example, a 3-character title
                        // shows a toast and returns before any request, while 4 characters passes.
                        if (binding.title.getText().toString().length() < 4) {
                            ZZToast.showInfo("请输入4-20字标题");
                            return;
                        }
                        if (binding.content.getText().toString().length() < 20) {
                            ZZToast.showInfo("请输入20-100字内容");
                            return;
                        }
                        break;
                    case "添加群须知":
                        if (binding.content.getText().toString().length() < 15) {
                            ZZToast.showInfo("请输入15-200字");
                            return;
                        }
                        break;
                }
                // After the switch the values are read again: in announcement mode the title must
                // be non-empty and at least 4 characters, and in every mode the body must be
                // non-empty.
                String groupTitle = binding.title.getText().toString();
                String groupContent = binding.content.getText().toString();
                // 公告
                if (titleName.equalsIgnoreCase("添加群公告")) {
                    if (TextUtils.isEmpty(groupTitle)) {
                        ZZToast.showInfo("请填写公告标题");
                        return;
                    }
                    // 公告标题
                    if (groupTitle.length()<4) {
                        ZZToast.showInfo("公告标题，必须大于4个字");
                        return;
                    }
                }
                // 正文
                if (TextUtils.isEmpty(groupContent)) {
                    ZZToast.showInfo("请填写正文");
                    return;
                }
                
                //  添加公告   修改群规
                if (titleName.equalsIgnoreCase("添加群公告")) {
                    addGroupGg(groupTitle,groupContent);
                } else {
                    // Any title other than the announcement string takes this branch and updates
                    // the rules text.
                    modifyGroupXz(groupContent);
                }
                break;
        }
    }

    /**
     * 添加群公告
     */
    private void addGroupGg(String title, String content) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("title", title));

        HttpMethods.getInstance().addGroupGg(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                // Dismisses the dialog opened at the start of the method, then shows the server
                // message and closes the screen.
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }
        });
    }

    /**
     * 修改群须知
     */
    private void modifyGroupXz(String content) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));

        HttpMethods.getInstance().modifyGroupXz(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // Posted before finish so that GroupNewsDetailActivity, which listens for this
                // exact string, also closes and the user does not come back to the old rules text.
                EventBus.getDefault().post("finish_activity");
                finish();
            }
        });
    }

    /**
     * 获取群须知
     */
    private void groupXz() {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The rules lookup sends the group id under "linkId" rather than "groupId".
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceGroupId(groupId)));
        HttpMethods.getInstance().groupXz(parts, new HttpObserver<GroupNewsEntity>() {
            @Override
            public void onNext(GroupNewsEntity groupNewsEntity) {
                LoadingDialogUtil.cancel();
                // If no rules text exists yet, the body stays empty and shows its hint.
                if (groupNewsEntity==null || groupNewsEntity.getContent()==null || groupNewsEntity.getContent().isEmpty()) {
                    return;
                }
                binding.content.setText(groupNewsEntity.getContent());
                // Moves the cursor to the end of the loaded text so typing continues after it; 40
                // loaded characters put the cursor at index 40.
                binding.content.setSelection(groupNewsEntity.getContent().length());
            }
        });
    }
}
