/*
 * Lets the user pick a front and a back image, each taken with the camera or chosen from the
 * gallery, cropped to 57:39 and compressed, and shows each one in its view. The request code also
 * names the side: showSelectDialog passes PHOTO_TYPE_FRONT or PHOTO_TYPE_BACK to forResult, and
 * onActivityResult reads it back to decide which path and view to fill. The commit button's state
 * is recomputed after each successful pick. commitPhoto then hands both compressed paths to
 * AuthenticationBankCardActivity.
 */
package com.briberio.im.activity.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberio.im.R;
import com.briberio.im.databinding.ActivityAuthenticationBinding;
import com.briberio.im.utils.GlideEngine;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.view.BottomOperation2Dialog;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends AuthenticationBaseActivity<ActivityAuthenticationBinding> implements View.OnClickListener {

    /**
     * Sent as the picker's request code and matched in onActivityResult, so the two values must
     * stay distinct from each other and from any other request code this activity handles.
     */
    private static final int PHOTO_TYPE_FRONT = 1;
    private static final int PHOTO_TYPE_BACK = 2;

    private ActivityAuthenticationBinding binding;
    private BottomOperation2Dialog photoDialog;

    /**
     * Compressed file paths of the chosen images; null until the matching pick returns RESULT_OK
     * with at least one item.
     */
    private String frontPath;
    private String backPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        binding = bindingView;
        initView();
    }

    @Override
    protected String onTitle() {
        return "上传身份证照片验证";
    }

    private void initView() {
        binding.photoFront.setOnClickListener(this);
        binding.photoBack.setOnClickListener(this);
        binding.authenticationCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authentication_commit:
                commitPhoto();
                break;
            case R.id.photo_back:
                showSelectDialog(PHOTO_TYPE_BACK);
                break;
            case R.id.photo_front:
                showSelectDialog(PHOTO_TYPE_FRONT);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog and its two options are built once and reused, but the listener is replaced on
     * every call. That lets the lambda capture the current photoType; if it were set only once, a
     * pick for the back would come back under the front's request code.
     */
    private void showSelectDialog(int photoType) {
        if (photoDialog == null) {
            photoDialog = new BottomOperation2Dialog(this);
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("从相册中选择");
            photoDialog.setOptions(list);
            photoDialog.setTextColor(Color.parseColor("#1A1A1A"));
        }
        // which is the option index, so 0 is the camera and 1 is the gallery, in the order the
        // options were added above.
        photoDialog.setOptionListener(which -> {
            switch (which) {
                case 0:
                    // Camera capture with cropping and compression; the result arrives in
                    // onActivityResult with requestCode equal to photoType.
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .enableCrop(true)
                            .compress(true)
                            .withAspectRatio(57, 39)//裁剪比例
                            .forResult(photoType);
                    break;
                case 1:
                    // Gallery pick limited to one image, with no camera entry inside the grid and
                    // no click sound, cropped and compressed like the camera path.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)//最大图片选择数量
                            .enableCrop(true)// 是否开启裁剪功能
                            .withAspectRatio(57, 39)//裁剪比例
                            .compress(true)//是否开启压缩
                            .isCamera(false)
                            .openClickSound(false)
                            .forResult(photoType);
                    break;
                default:
                    break;
            }
        });
        photoDialog.show();
    }

    /**
     * Both paths are forwarded under the keys "frontPath" and "backPath" exactly as they are.
     */
    private void commitPhoto() {
        Intent intent = new Intent(this, AuthenticationBankCardActivity.class);
        intent.putExtra("frontPath", frontPath);
        intent.putExtra("backPath", backPath);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes state; a cancel or any other result leaves the stored paths and
        // the button untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                List<LocalMedia> localMedia = new ArrayList<>(PictureSelector.obtainMultipleResult(data));
                // An empty result returns before the button check, so the previous state stays in
                // place.
                if (localMedia.size() == 0) return;
                switch (requestCode) {
                    case PHOTO_TYPE_FRONT:
                        // Reads the compressed path, which matches compress(true) being set on
                        // both pickers.
                        frontPath = localMedia.get(0).getCompressPath();
                        NetImageUtil.loadImage(binding.photoFront, frontPath);
                        break;
                    case PHOTO_TYPE_BACK:
                        backPath = localMedia.get(0).getCompressPath();
                        NetImageUtil.loadImage(binding.photoBack, backPath);
                        break;
                    default:
                        break;
                }
                // Enabled only when both paths are non-empty. For example, after only the front is
                // picked, backPath is null and the button is disabled; once the back also returns,
                // it becomes enabled.
                binding.authenticationCommit.setEnabled(!(TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath)));
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

}
