/*
 * Composes a group announcement with a title, a body and up to three images, then publishes it.
 * Images are kept in dataList, which ends with an entry of MIME type "-91" whenever fewer than
 * three images are chosen; the gallery and delete handlers keep that entry last. Send checks the
 * text lengths, then uploads any images through OSSHttpMethods. The returned URLs go to
 * addGroupGg, which posts the multipart request and closes the screen on success. Without images
 * the upload step is skipped and addGroupGg gets null.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.CircleReleaseAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityGroupAddNoticeBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.net.OSSHttpMethods;
import com.briberio.im.utils.GlideEngine;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class GroupAddNoticeActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityGroupAddNoticeBinding binding;
    private List<LocalMedia> dataList;
    private CircleReleaseAdapter adapter;

    private String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_add_notice);
        StatusBarUtil.setStatusBar(this);
        initBaseView();
    }

    private void initBaseView() {
        String title = getIntent().getStringExtra("title");
        groupId  = getIntent().getStringExtra("groupId");
        binding.titleName.setText(title);
        binding.title.setHint("公告标题（必填），1-20字");
        binding.content.setHint("正文（必填），5-300字");
        //设置字符长度
        binding.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        binding.title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        binding.titleBack.setOnClickListener(this);
        binding.titleSend.setOnClickListener(this);
        // Starts with only the "-91" entry, so the list is never empty.
        dataList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType("-91");
        dataList.add(localMedia);
        adapter = new CircleReleaseAdapter(this, dataList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new CircleReleaseAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd(int position) {
                // The pick limit counts the "-91" entry, e.g. with one image plus that entry (size
                // 2), up to 2 more can be chosen, keeping the total at three.
                PictureSelector.create(GroupAddNoticeActivity.this).openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(4 - dataList.size()).enableCrop(false).withAspectRatio(1, 1).compress(true)
                        .isCamera(true).openClickSound(true).forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onItemDelete(int position) {
                // An emptied list gets a fresh "-91" entry. When fewer than three remain, one is
                // appended, e.g. deleting one of three images leaves two images plus the add
                // entry.
                dataList.remove(position);
                if (dataList.size() < 3) {
                    if (dataList.size() == 0) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setMimeType("-91");
                        dataList.add(localMedia);
                    } else {
                        if (dataList.get(dataList.size() - 1).getMimeType() != "-91") {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setMimeType("-91");
                            dataList.add(localMedia);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) { //back
            case R.id.title_back:
                finish();
                break;
            case R.id.title_send:
                String title = binding.title.getText().toString();
                String content = binding.content.getText().toString();
                // The title is checked first, so an empty title is reported even when the body is
                // also too short.
                if (title.length() < 1) {
                    ZZToast.showInfo("请输入1-20字标题");
                    return;
                }

                if (content.length() < 5) {
                    ZZToast.showInfo("请输入5-300字内容");
                    return;
                }
                LoadingDialogUtil.show(this);
                // More than one entry means at least one real image, since a lone entry is the
                // "-91" one.
                if (dataList.size() > 1) { //传图片了
                    uploadPicture(title, content);
                } else { //没有图片
                    addGroupGg(title, content, null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.size() == 0) {
                    return;
                }
                // Drops the trailing "-91" entry before adding picks; media already present are
                // skipped, and additions stop at three.
                dataList.remove(dataList.size() - 1);
                for (LocalMedia media : list) {
                    if (dataList.size() < 3 && !dataList.contains(media)) {
                        dataList.add(media);
                    }
                }
                // The "-91" entry comes back only while fewer than three images remain, so a full
                // list has no add entry.
                if (dataList.size() < 3) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setMimeType("-91");
                    dataList.add(localMedia);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void uploadPicture(final String title,final String content) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : dataList){
            // Entries of type "-91" are skipped, so only chosen images are uploaded.
            if (!"-91".equalsIgnoreCase(media.getMimeType())) {
                // Above API 28 the path is replaced with the Android Q path from the picker; the
                // compressed path wins when compression was applied.
                if (Build.VERSION.SDK_INT > 28) {
                    media.setPath(media.getAndroidQToPath());
                }

                paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
        }
        OSSHttpMethods.clearPath();
        OSSHttpMethods.uploadFiles("group", paths, new OSSHttpMethods.UploadListener() {
            @Override
            public void onSuccess(List<String> remoteUrls) {//上传图片成功
                addGroupGg(title, content, remoteUrls);
            }

            @Override
            public void onFail(List<String> failUrls) {
                // The failure handling is posted to the main thread, where it dismisses the
                // loading dialog and shows an error toast.
                runOnUiThread(() -> {
                    LoadingDialogUtil.cancel();
                    ZZToast.showError("上传失败");
                });
            }

            @Override
            public void onProgress(double currentSize) {

            }
        });
    }

    private void addGroupGg(String title,String content, List<String> urls) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Strips a fixed prefix from the group id before sending.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", groupId.replace("tj_group_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("title", title));
        if (urls != null && urls.size() > 0) {
            // The URLs are joined with commas and no trailing separator, e.g. [a, b] becomes
            // "a,b"; the images part is omitted when there are no URLs.
            StringBuilder builder = new StringBuilder();
            for (String s : urls) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(s);
            }
            parts.add(MultipartBodyUtil.toRequestBodyOfText("images", builder.toString()));
        }
        HttpMethods.getInstance().addGroupGg(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                // On success the dialog is dismissed, the server message is shown and the screen
                // closes.
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }
        });
    }
}
