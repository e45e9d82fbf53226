/*
 * Lets a group manager edit the group notice or add a group announcement, choosing the mode from
 * the "title" extra, which is also shown as the header. In notice mode, initBaseView hides the
 * title field and calls groupXz to prefill the content box with the current notice. The send
 * button checks lengths for the chosen mode, then posts a multipart form through HttpMethods:
 * addGroupGg sends group id, content and title, while modifyGroupXz sends group id and content. On
 * success each shows the server's message and finishes; modifyGroupXz also posts "finish_activity"
 * on EventBus so subscribed screens close as well.
 */
package com.briberio.im.activity.news;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.ActivityGroupNewsBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：编辑群须知 and 编辑群公告
 */
public class GroupNewsActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityGroupNewsBinding binding;
    /**
     * titleName picks the mode in both initBaseView and onClick and must equal one of the two
     * literal strings exactly; any other value sets no length limits, skips the per-mode checks
     * and sends through modifyGroupXz.
     */
    private String groupId = "", titleName = "";//群ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_news);
        StatusBarUtil.setStatusBar(this);
        // Runs before initBaseView reads the intent, so groupId still holds its initial empty
        // string here.
        LogUtils.e("SDVKNSDV", "======groupId==2===" + groupId);
        initBaseView();
    }

    private void initBaseView() {
        titleName = getIntent().getStringExtra("title");
        groupId = getIntent().getStringExtra("groupId");
        binding.titleName.setText(titleName);
        // A missing "title" extra leaves titleName null, and switching on a null String throws
        // NullPointerException.
        switch (titleName) {
            case "添加群须知":
                // The fetch is asynchronous, so the limits below are in place before the stored
                // notice arrives and fills the content box.
                groupXz();
                binding.title.setVisibility(View.GONE);
                binding.content.setHint("本公告会自动发送给群成员，15-200字");
                // Notice mode caps content at 200 characters; the 15-character minimum is checked
                // on send.
                binding.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                break;
            // Announcement mode caps content at 100 characters and the title at 20. The minimums
            // of 4 and 20 are checked on send.
            case "添加群公告":
                binding.title.setHint("公告标题（必填），4-20字");
                binding.content.setHint("正文（必填），20-100字");
                binding.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                binding.title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
        }

        binding.titleBack.setOnClickListener(this);
        binding.titleSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_send:
                switch (titleName) {
                    case "添加群公告":
                        // Lengths count Java chars, so for example a 3-character title shows a
                        // toast and returns before any request is built.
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

                // Both fields are read in either mode; in notice mode the hidden title field is
                // read but never sent.
                String title = binding.title.getText().toString();
                String info = binding.content.getText().toString();

                if (titleName.equalsIgnoreCase("添加群公告")) {
                    if (TextUtils.isEmpty(title)) {
                        ZZToast.showInfo("请填写公告标题");
                        return;
                    } else if (title.length() < 4) {
                        ZZToast.showInfo("公告标题，必须大于4个字");
                        return;
                    }
                }

                if (TextUtils.isEmpty(info)) {
                    ZZToast.showInfo("请填写正文");
                    return;
                }
                // Announcement mode sends title and content; every other mode, including an
                // unmatched title, goes to the notice update.
                if(titleName.equalsIgnoreCase("添加群公告")){
                    addGroupGg(title, info);

                }else{
                    modifyGroupXz(info);
                }
                break;

        }
    }


    /**
     * 添加群公告
     */
    private void addGroupGg(String title, String info) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // The fixed prefix is removed from the group id before sending, and String.replace removes
        // every occurrence; for example "xd_group_test_customer_pro_v2_42" becomes "42", while an
        // id without the prefix is sent unchanged.
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("xd_group_test_customer_pro_v2_", "")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("content", info));
        list.add(MultipartBodyUtil.toRequestBodyOfText("title", title));

        HttpMethods.getInstance().addGroupGg(list, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull StrEntity strEntity) {
                // Success path: hides the dialog shown at the start of the method, shows the
                // server's message, and closes the editor.
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 修改群须知
     */
    private void modifyGroupXz(String info) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("xd_group_test_customer_pro_v2_", "")));
        list.add(MultipartBodyUtil.toRequestBodyOfText("content", info));
        HttpMethods.getInstance().modifyGroupXz(list, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // GroupNewsDetailActivity finishes itself on this string, so after editing a
                // notice opened from the detail screen both screens close and the user lands back
                // on the list.
                EventBus.getDefault().post("finish_activity");
                finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 群须知 上一次内容显示
     */
    private void groupXz() {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // The notice lookup sends the stripped id under the key "linkId", not "groupId".
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", groupId.replace("xd_group_test_customer_pro_v2_", "")));
        HttpMethods.getInstance().groupXz(list, new Observer<GroupNewsEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull GroupNewsEntity strEntity) {
                LoadingDialogUtil.cancel();
                // Only a non-empty stored notice replaces the box; setSelection then puts the
                // cursor at the end of the loaded text, for example at position 30 for a
                // 30-character notice.
                if (strEntity != null && strEntity.getContent() != null && !strEntity.getContent().isEmpty()) {
                    binding.content.setText(strEntity.getContent());
                    binding.content.setSelection(strEntity.getContent().length());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
