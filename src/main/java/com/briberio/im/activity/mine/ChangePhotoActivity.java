/*
 * Shows a user's current photo from the photoUrl extra and lets the user replace it from the
 * camera or gallery, or save the shown photo to the device gallery. The right title button
 * requests storage permission and opens a pick dialog. A camera or gallery choice comes back
 * through onActivityResult, which stores the local file path in image_url and shows it. Leaving
 * through the back title button or the Back key returns image_url as result_str with RESULT_OK,
 * but only after a new picture was picked. Saving downloads the photo with Glide on a background
 * task and adds it to the media store.
 */
package com.briberio.im.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.briberio.im.R;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.ActivityPhotoBinding;
import com.briberio.im.utils.GlideEngine;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogPickPhoto;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 修改照片
 */
public class ChangePhotoActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityPhotoBinding binding;
    private DialogPickPhoto dialogPickPhoto;
    /**
     * Remote address of the current photo, used both for display and for the save option.
     */
    private String photoUrl = "";
    /**
     * Local path of a newly picked photo. It stays empty until a pick succeeds, and that decides
     * whether a result is returned.
     */
    private String image_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo);
        // 状态栏
        StatusBarUtil.setStatusBar(this);
        String title = getIntent().getStringExtra("title");
        binding.titleName.setText(title);
        initBaseView();
    }

    private void initBaseView() {
        photoUrl = getIntent().getStringExtra("photoUrl");
        binding.titleBack.setOnClickListener(this);
        binding.titleRight.setOnClickListener(this);
        // 加载图片
        NetImageUtil.loadImage(binding.userPhoto, photoUrl, R.drawable.head_wdl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Without a new pick no result is set, so the caller gets the default canceled
                // result.
                if (!TextUtils.isEmpty(image_url)) {
                    Intent intent = new Intent();
                    intent.putExtra("result_str", image_url);
                    setResult(Activity.RESULT_OK, intent);
                }
                this.finish();
                break;
            case R.id.title_right:
                // The permission request and the dialog start together, and the dialog does not
                // wait for the permission answer.
                checkPermission();
                showDialog();
                break;
        }
    }

    /**
     * 弹选择框
     */
    private void showDialog() {
        dialogPickPhoto = new DialogPickPhoto(this, (index) -> {
            // The dialog is dismissed and dropped before the choice is acted on, so each tap of
            // the title button builds a new one.
            dialogPickPhoto.dismiss();
            dialogPickPhoto = null;
            // Index 1 opens the camera, 2 opens the gallery without its own camera entry, and 3
            // saves the current photo.
            switch (index) {
                case 1:
                    // The request code must match the case in onActivityResult. Cropping is fixed
                    // at a 1:1 square.
                    PictureSelector.create(ChangePhotoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isSingleDirectReturn(true)
                            .maxSelectNum(1)
                            .enableCrop(true)//是否裁剪
                            .withAspectRatio(1, 1)
                            .compress(true)//可压缩
                            .openClickSound(true)//打开相机的按钮声音
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case 2:
                    PictureSelector.create(ChangePhotoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isSingleDirectReturn(true)
                            .maxSelectNum(1)
                            .enableCrop(true)//是否裁剪
                            .withAspectRatio(1, 1)
                            .compress(true)//可压缩
                            .isCamera(false)//是否自己使用内置相机
                            .openClickSound(true)//打开相机的按钮声音
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case 3:
                    download(photoUrl);
                    break;
            }

        });
        dialogPickPhoto.show();
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // When storage access is granted, the picker's cached image and video files are deleted.
        // When it is denied, only a toast is shown.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                PictureFileUtils.deleteCacheDirFile(ChangePhotoActivity.this, PictureMimeType.ofImage());
                PictureFileUtils.deleteCacheDirFile(ChangePhotoActivity.this, PictureMimeType.ofVideo());
            }

            @Override
            public void onDenied() {
                ZZToast.showInfo(getString(R.string.picture_jurisdiction));
            }
        }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片、视频、音频选择结果回调
                if (PictureSelector.obtainMultipleResult(data).size() == 0) {
                    return;
                }
                // Only the first item is read, since both picker modes allow a single selection.
                LocalMedia selectMedia = PictureSelector.obtainMultipleResult(data).get(0);
                image_url = "";
                // The compressed file is preferred when the picker reports one, since
                // compress(true) was requested.
                if (selectMedia.isCompressed()) {
                    image_url = selectMedia.getCompressPath();
                } else {
                    image_url = selectMedia.getPath();
                }
                NetImageUtil.loadImage(binding.userPhoto, image_url);
                break;
        }
    }

    public void download(final String url) {
        // Runs off the main thread because Glide's get() blocks until the download finishes.
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... params) {
                File file = null;
                try {
                    //Glide接口构造实例对象
                    file = Glide.with(ChangePhotoActivity.this).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    try {
                        // Copies the file into the system image store under its own file name. A
                        // missing file is only printed.
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    //发送通知刷新相册
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (Exception e) {
                    // Download or store failures are logged here, and file stays null if the
                    // download itself failed.
                    LogUtils.e("Exception", e.getMessage());
                }
                return file;
            }

            @Override
            protected void onPostExecute(File result) {
                ZZToast.showOk("保存成功");
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title back button: a result is set only after a new pick, and then normal
        // Back key handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(image_url)) {
            Intent intent = new Intent();
            intent.putExtra("result_str", image_url);
            setResult(Activity.RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
