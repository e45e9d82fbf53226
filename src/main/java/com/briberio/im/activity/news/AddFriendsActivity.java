/*
 * Entry screen with four ways to add a friend: phone contacts, QR scanning, friend search and
 * showing the user's own QR code. onClick builds an Intent for the tapped option and hands it to
 * Utils.startActivity. The scan option goes through getPermissions, which either requests storage,
 * audio and camera access or starts CaptureActivity for a result. Both the permission request and
 * the scanner use request code 131. onRequestPermissionsResult restarts the scanner once access is
 * granted, and onActivityResult passes the scanned text to ScanQrCodeUtil.
 */
package com.briberio.im.activity.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briberio.im.R;
import com.briberio.im.activity.friends.FriendsSearchActivity;
import com.briberio.im.activity.mine.MineTagActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityAddFriendsBinding;
import com.briberio.im.utils.ScanQrCodeUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class AddFriendsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAddFriendsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        // bindingView is filled by BaseActivity from the layout set just above, so this cast must
        // come after setContentView.
        binding = (ActivityAddFriendsBinding) bindingView;

        binding.toPhone.setOnClickListener(this);
        binding.toScan.setOnClickListener(this);
        binding.searchStr.setOnClickListener(this);
        binding.mySqrCodeImageView.setOnClickListener(this);

        binding.userIdTextView.setText(String.format("我的ID号：%s", UserManager.getInstance().getYxNum()));
    }

    @Override
    protected String onTitle() {
        return "添加朋友";
    }

    @Override
    public void onClick(View v) {
        // Each case either fills intent for the shared launch at the end or returns before
        // reaching it.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.to_phone:
                intent = new Intent(this, PhoneFriendsActivity.class);  // 手机通讯录朋友
                break;
            case R.id.to_scan:
                // Returns early because the scanner is started from getPermissions or, after a
                // permission prompt, from onRequestPermissionsResult.
                getPermissions();   // 权限申请，后启动二维码扫描功能。
                return;
            case R.id.search_str:
                intent = new Intent(this, FriendsSearchActivity.class);  // 搜索朋友
                // FriendsSearchActivity reads these two extras. Status 2 and type 1 are the values
                // this entry point passes.
                intent.putExtra("status", 2);
                intent.putExtra("type", 1);
                break;
            case R.id.my_sqrCode_imageView: // 我的二维码信息
                // The current user's name, id and avatar go under the group_* keys that
                // MineTagActivity reads, with type 0.
                intent = new Intent(this, MineTagActivity.class);
                intent.putExtra("title", "我的二维码");
                intent.putExtra("group_name", UserManager.getInstance().getName());
                intent.putExtra("id", UserManager.getInstance().getUserId());
                intent.putExtra("type", 0);
                intent.putExtra("group_icon", UserManager.getInstance().getAvatar());
                break;
        }
        Utils.startActivity(this, intent);
    }

    private void getPermissions() {
        //6.0以上动态获取
        if (Build.VERSION.SDK_INT >= 23) {
            // If any one of the three is missing, all three are requested together.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, //写入存储权限
                        Manifest.permission.RECORD_AUDIO, //录音权限
                        Manifest.permission.CAMERA};
                // The answer arrives asynchronously in onRequestPermissionsResult, so the scanner
                // is not started here.
                ActivityCompat.requestPermissions(this, permissions, 131);
            } else {
                Intent intent = new Intent(this, CaptureActivity.class);
                // Started for a result so that onActivityResult receives the scanned text under
                // code 131.
                startActivityForResult(intent, 131);
            }
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 131);
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scans that finish with RESULT_OK are handled. A cancelled scan is ignored.
        if (requestCode == 131 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                // CaptureActivity returns the decoded QR text under the "codedContent" extra.
                String codedContent = data.getStringExtra("codedContent");
                ScanQrCodeUtil.processQrCode(this, codedContent);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 131 && grantResults.length >= 1) {

            // 统计未授予的权限个数
            int denied = 0;
            // Entries follow the order of the request: storage, audio, camera. For example, if
            // only the camera is refused, denied ends at 1 and the toast is shown instead of the
            // scanner.
            denied = grantResults[0] == PackageManager.PERMISSION_GRANTED ? denied : denied + 1;
            denied = grantResults[1] == PackageManager.PERMISSION_GRANTED ? denied : denied + 1;
            denied = grantResults[2] == PackageManager.PERMISSION_GRANTED ? denied : denied + 1;
            if (denied == 0) {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 131);
            } else {
                ZZToast.showInfo("请到设置-权限管理中开启");
            }
        }
    }


}
