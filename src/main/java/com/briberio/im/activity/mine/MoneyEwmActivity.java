/*
 * Shows the current user's payment QR code, lets the user save it, and opens a scanner from the
 * title bar. initBaseView encodes the user's id, name, avatar and type 2 as JSON into a 500 by 500
 * bitmap, and finishes the screen if no user is logged in. The title-bar button asks for camera
 * permission and starts CaptureActivity for a result; onActivityResult passes the scanned text to
 * ScanQrCodeUtil.processQrCode. The save button asks for storage permission, stores the rendered
 * card as a PNG and asks the media scanner to index it.
 */
package com.briberio.im.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.briberio.im.R;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityMoneyEwmBinding;
import com.briberio.im.tencent.util.FileUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.ScanQrCodeUtil;
import com.briberio.im.utils.ZZDate;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.utils.ZxingUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

//钱包二维码
public class MoneyEwmActivity extends BaseActivity implements View.OnClickListener {

    //扫码请求码
    private static final int QR_CODE = 131;

    private ActivityMoneyEwmBinding binding;


    @Override
    protected String onTitle() {
        return "收款二维码";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_ewm);
        binding = (ActivityMoneyEwmBinding) bindingView;
        initBaseView();
    }

    private void initBaseView() {
        binding.sure.setOnClickListener(this);
        setTitleRightImg(this.getResources().getDrawable(R.mipmap.icon_wallet_sys));
        getTitleRightView().setOnClickListener(this);
        JSONObject object = new JSONObject();
        UserInfoEntity user = UserManager.getInstance();
        // With no logged-in user there is nothing to encode, so the screen closes before any view
        // is filled.
        if (null == user) {
            finish();
            return;
        }
        try {
            object.put("id", UserManager.getUserId());
            object.put("name", user.getName());
            object.put("photo", user.getAvatar());
            // type 2 sets this payload apart from MineTagActivity's 0 (person) and 1 (group)
            // codes, and unlike those it also carries the name and photo.
            object.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bitmap code = ZxingUtils.createQRCode(this, object.toString(), 500, 500);
        NetImageUtil.loadImage(binding.userPhoto, user.getAvatar());
        binding.userName.setText(user.getName());
        NetImageUtil.loadImage(binding.tagImage, code);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                PermissionUtils.permission(PermissionConstants.CAMERA).
                        callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(MoneyEwmActivity.this, CaptureActivity.class);
                                // The scan result comes back in onActivityResult under the QR_CODE
                                // request code, 131.
                                startActivityForResult(intent, QR_CODE);
                            }

                            @Override
                            public void onDenied() {
                                ZZToast.showInfo("扫描二维码功能需要相机权限");
                            }
                        }).request();
                break;
            case R.id.sure:
                PermissionUtils.permission(PermissionConstants.STORAGE).
                        callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // Same saving steps as the personal code screen: the saveContainer
                                // view as drawn becomes a PNG named by ZZDate.getDateName() in the
                                // 二维码 folder of the cache directory.
                                Bitmap bitmap = ImageUtils.view2Bitmap(binding.saveContainer);
                                String path = FileUtil.getCacheDir() + "/二维码/" + ZZDate.getDateName() + ".png";
                                ImageUtils.save(bitmap, path,  Bitmap.CompressFormat.PNG);
                                File file = new File(path);
                                // The broadcast makes the saved file visible to gallery apps.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                                Utils.getApp().sendBroadcast(intent);
                                ZZToast.showOk("保存成功");
                            }

                            @Override
                            public void onDenied() {
                                ZZToast.showInfo("保存图片需要存储权限");
                            }
                        }).request();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returned data is handled; a cancelled scan or another
        // request code is ignored. The scanner puts its text in the "codedContent" extra.
        if (requestCode == QR_CODE && resultCode == Activity.RESULT_OK && null != data) {
            String content = data.getStringExtra("codedContent");
            ScanQrCodeUtil.processQrCode(this, content);
        }
    }
}
