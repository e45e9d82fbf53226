/*
 * Shows a QR code for a person or a group and lets the user save it as an image. onCreate reads
 * the id, type, name and icon from the launching intent. It encodes id and type as a JSON string
 * into a 500 by 500 bitmap and shows it with the avatar and a caption that depends on the type.
 * Tapping the save button asks for storage permission, renders the on-screen card to a PNG in the
 * cache folder and asks the media scanner to index it.
 */
package com.briberio.im.activity.mine;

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
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityMineTagBinding;
import com.briberio.im.tencent.util.FileUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.ZZDate;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.utils.ZxingUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

//我的二维码
public class MineTagActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMineTagBinding binding;
    private String title = "";

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_mine_tag);
        binding = (ActivityMineTagBinding) bindingView;
        String id = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", 0);
        String name = getIntent().getStringExtra("group_name");
        String photo = getIntent().getStringExtra("group_icon");
// 0 是个人 1 是群
        JSONObject object = new JSONObject();
        // On a JSONException the stack trace is printed and the code goes on with whatever fields
        // were already put, so the QR code is still drawn.
        try {
            object.put("id", id);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only types 0 and 1 set a caption; any other type leaves the text the layout already has.
        if (type == 0)
            binding.describeText.setText("扫一扫加我为好友");
        else if (type == 1)
            binding.describeText.setText("无需加好友，扫一扫即可进群");
        // The payload is the JSON text, such as {"id":"42","type":1} for a group, drawn at 500 by
        // 500 pixels and shown in tagImage below.
        Bitmap code = ZxingUtils.createQRCode(this, object.toString(), 500, 500);
        binding.userName.setText(name);
        binding.sure.setOnClickListener(MineTagActivity.this);
        NetImageUtil.loadRoundAvatar(binding.userPhoto, photo);
        NetImageUtil.loadImage(binding.tagImage, code);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure) {
            PermissionUtils.permission(PermissionConstants.STORAGE).
                    callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Renders the saveContainer view, as currently drawn on screen, into a
                            // bitmap, so the saved image matches what the user sees.
                            Bitmap bitmap = ImageUtils.view2Bitmap(binding.saveContainer);
                            // The file name comes from ZZDate.getDateName(), in a folder named 二维码
                            // under FileUtil's cache directory.
                            String path = FileUtil.getCacheDir() + "/二维码/" + ZZDate.getDateName() + ".png";
                            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
                            File file = new File(path);
                            // The media-scanner broadcast lets gallery apps find the new PNG.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            Utils.getApp().sendBroadcast(intent);
                            ZZToast.showOk("保存成功");
                        }

                        @Override
                        public void onDenied() {
                            ZZToast.showInfo("保存图片需要存储权限");
                        }
                    }).request();
        }
    }
}
