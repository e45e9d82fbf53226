/*
 * Form for filing a trade complaint with text and attached images. dataList backs the image grid
 * and keeps a placeholder item with MIME type "-91" that acts as the add button; gallery picks and
 * deletions keep it at the end. On submit, switchPublish uploads, one at a time, each item that
 * has no remote path yet, stores the returned path in the item's cut path and calls itself again.
 * When no item is left to upload, commit sends type, content, the comma-joined paths and the trade
 * number as a multipart request, and opens the result screen on success.
 */
package com.briberio.im.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.CircleReleaseAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.ActivityOrderComplainBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.net.OSSHttpMethods;
import com.briberio.im.utils.GlideEngine;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class OrderComplainActivity extends BaseActivity<ActivityOrderComplainBinding>
        implements TextWatcher, View.OnClickListener {

    @Override
    protected String onTitle(){ return "交易申诉"; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        initView();
    }

    /**
     * Grid items in display order, shared with the adapter. Entries with MIME type "-91" are the
     * add-button placeholder and are skipped when uploading and when building the image list.
     */
    private List<LocalMedia> dataList;
    private CircleReleaseAdapter adapter;

    private void initView() {
        bindingView.contentEditText.addTextChangedListener(this);
        bindingView.commitTextView.setOnClickListener(this);
        dataList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        // The "-91" MIME type marks this entry as the add button rather than real media; every
        // placeholder check in this class compares against the same string.
        localMedia.setMimeType("-91");
        dataList.add(localMedia);//添加加号
        adapter = new CircleReleaseAdapter(this, dataList);
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.recyclerView.setNestedScrollingEnabled(false);
        bindingView.recyclerView.setAdapter(adapter);
        adapter.setListener(new CircleReleaseAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd(int position) {
                editMedia();
            }

            @Override
            public void onItemDelete(int position) {
                // Removes by adapter position, so adapter positions must line up with dataList
                // indexes.
                dataList.remove(position);
                // The placeholder is re-added only if the list is below 9 and does not already end
                // with one. Removing one of 3 photos from [p1, p2, p3, +] leaves [p1, p3, +]
                // unchanged, while a list ending in a photo gets a new placeholder appended.
                if (dataList.size() < 9) {//说明多余9个不需要再添加加号
                    if (dataList.size() == 0) {//说明啥都删完了,那么只添加一个加号
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setMimeType("-91");
                        dataList.add(localMedia);
                    } else if (!dataList.get(dataList.size() - 1).getMimeType().equals("-91")) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setMimeType("-91");
                        dataList.add(localMedia);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void editMedia() {
        // maxSelectNum is 7 minus the current list size, placeholder included: 2 photos plus the
        // placeholder (size 3) allow up to 4 more picks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(7 - dataList.size())
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .compress(true)
                .isCamera(false)
                .openClickSound(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves the list and the grid untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = new ArrayList<>(PictureSelector.obtainMultipleResult(data));
            if (list.size() == 0) return;
            // Assumes the last entry is the placeholder. It is removed so picked media go to the
            // end, and a new placeholder is added back below when there is room.
            dataList.remove(dataList.size() - 1);
            LocalMedia localMedia = list.get(0);
            // Only the first picked item's type chooses the branch. If it is an mp4 video, only
            // that video is added and no placeholder is put back.
            if (localMedia.getMimeType().equalsIgnoreCase("video/mp4")) {
                // Above API 28 the path from getAndroidQToPath replaces the original path before
                // the item is stored.
                if (Build.VERSION.SDK_INT > 28) {
                    localMedia.setPath(localMedia.getAndroidQToPath());
                }
                dataList.add(localMedia);
                adapter.notifyDataSetChanged();
                // When more than one item was picked, only the first video is kept and the others
                // are dropped with a notice.
                if (list.size() > 1) {
                    ZZToast.showInfo("一次最多只能发布一个视频");
                    return;
                }
                // The size threshold is 2 * 1024 * 1024 = 2,097,152 bytes. The video stays in the
                // list even after the notice is shown.
                if (new File(localMedia.getPath()).length() > (2 * 1024 * 1024)) {
                    ZZToast.showInfo("文件大小不能超过50M");
                }
                return;
            }
            // Picked items are appended only while dataList has fewer than 6 entries, and items
            // already present (by LocalMedia equality) are skipped. Picks beyond that limit are
            // dropped.
            for (LocalMedia picked : list) {
                if (Build.VERSION.SDK_INT > 28) {
                    if (picked.getMimeType().equalsIgnoreCase("video/mp4")) {
                        picked.setPath(picked.getAndroidQToPath());
                    }
                }
                if (dataList.size() < 6) {
                    if (!dataList.contains(picked)) {
                        dataList.add(picked);
                    }
                }
            }

            // The placeholder comes back only if room remains: with 5 items it becomes the 6th
            // entry, and with 6 items no add button is shown.
            if (dataList.size() < 6) {
                LocalMedia addButton = new LocalMedia();
                addButton.setMimeType("-91");
                dataList.add(addButton);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows typed characters against 800, for example "12/800".
        bindingView.countTextView.setText(String.format("%d/800", s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) return;
        if (v.getId() == R.id.commit_textView) {
            String content = bindingView.contentEditText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ZZToast.showInfo("请输入内容再提交");
                return;
            }
            // The loading dialog stays up across every upload; in this class it is cancelled only
            // when an upload fails.
            LoadingDialogUtil.show(this);
            switchPublish();
        }
    }

    /**
     * Holds the most recent upload so onDestroy can cancel it; each new upload replaces the
     * previous reference.
     */
    OSSAsyncTask task;

    private void upload(LocalMedia localMedia) {
        LogUtils.e("zz", "localMedia: " + new Gson().toJson(localMedia));
        task = OSSHttpMethods.uploadFile(
                "fcPics",
                localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath(),
                new OSSHttpMethods.UploadListener() {

                    @Override
                    public void onProgress(double percent) {
                        LogUtils.e("zz", "progress: " + percent);
                    }

                    @Override
                    public void onSuccess(List<String> path) {
                        // The first returned remote path goes into cutPath, which switchPublish
                        // reads as the marker that this item is already uploaded.
                        localMedia.setCutPath(path.get(0));
                        // Posted through the view to the UI thread, where switchPublish starts the
                        // next pending upload or the commit.
                        bindingView.commitTextView.post(() -> switchPublish());
                    }

                    @Override
                    public void onFail(List<String> errorList) {
                        // A failure stops the chain: the dialog closes, and items uploaded so far
                        // keep their cutPath, so the next submit skips them.
                        bindingView.commitTextView.post(() -> {
                            LoadingDialogUtil.cancel();
                            ZZToast.showError("图片上传失败");
                        });
                    }
                });
    }

    /**
     * Drives the uploads in order: it starts the upload for the first real item without a cutPath
     * and returns, and the success callback calls it again. With 3 images it runs 4 times: three
     * uploads, then commit.
     */
    private void switchPublish() {
        for (LocalMedia localMedia : dataList) {
            if (!localMedia.getMimeType().equals("-91")) {
                if (TextUtils.isEmpty(localMedia.getCutPath())) {
                    upload(localMedia);
                    return;
                }
            }
        }
        commit();
    }

    /**
     * Joins the cutPaths of real items with commas, so two uploads give "p1,p2". With no images
     * the field is sent as an empty string.
     */
    private void commit() {
        StringBuilder sb = new StringBuilder();
        for (LocalMedia localMedia : dataList) {
            if (!localMedia.getMimeType().equals("-91")) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(localMedia.getCutPath());
            }
        }
        List<MultipartBody.Part> list = new ArrayList<>();
        String content = bindingView.contentEditText.getText().toString();
        Intent intent = getIntent();
        // type falls back to 3 when the starting intent carries none.
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(intent.getIntExtra("type", 3))));
        list.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        list.add(MultipartBodyUtil.toRequestBodyOfText("imagesStr", sb.toString()));
        list.add(MultipartBodyUtil.toRequestBodyOfText("tradeNo", intent.getStringExtra("tradeNo")));
        HttpMethods.getInstance().commitTradeComplain(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                // Only success is handled here. The result screen that opens finishes this
                // activity and OrderQuestionActivity.
                startActivity(new Intent(OrderComplainActivity.this, OrderComplainResultActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the upload started last, since each upload replaces the task reference.
        if (task != null) {
            task.cancel();
        }
    }
}
