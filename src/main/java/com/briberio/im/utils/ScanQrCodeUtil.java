/*
 * Turns a scanned QR payload into navigation. processQrCode decrypts the text with ZxingUtils,
 * parses it as JSON and either opens a screen chosen by the numeric type field or, when only a
 * ticket is present, hands the ticket to scanCode. scanCode posts the ticket to the server behind
 * a loading dialog and opens the PC login screen once the reply arrives. Empty input, an
 * unparsable payload or a payload with neither id nor ticket ends with the same error toast.
 */
package com.briberio.im.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.group.GroupInfoActivity;
import com.briberio.im.activity.login.PcLoginActivity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.activity.mine.MoneyEmwSureActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanQrCodeUtil {

    /**
     * 处理二维码
     * @param qrCode
     */
    public static void processQrCode(Context context, String qrCode){
        if (TextUtils.isEmpty(qrCode)){
            ZZToast.showError("无效二维码");
            return;
        }
        Intent intent = null;
        String jsonStr = ZxingUtils.decryptScanResult(qrCode);
        try {
            JSONObject object = new JSONObject(jsonStr);
            // opt returns the raw value, so a numeric id or ticket makes the cast throw
            // ClassCastException, which the catch below handles like bad JSON.
            String id = (String) object.opt("id");
            String ticket = (String) object.opt("ticket");
            // An id takes precedence over a ticket; getStringValue maps the literal text null to
            // empty, so an id of "null" falls through to the ticket check.
            if (!TextUtils.isEmpty(Utils.getStringValue(id))){
                int type = object.optInt("type");
                switch (type){
                    case 0:
                        // Type 0 is a person: scanning one's own code opens the own-profile page
                        // instead of the friend detail page.
                        if (id.equals(UserManager.getInstance().getUserId())){
                            intent = new Intent(context, MineDataActivity.class);
                        }else {
                            intent = new Intent(context, FriendsNewDetailActivity.class);
                            intent.putExtra("way", 2); //添加方式
                        }
                        break;
                    case 1:
                        intent = new Intent(context, GroupInfoActivity.class);
                        intent.putExtra("isFromSqr", true);
                        break;
                    case 2:
                        String name = object.optString("name");
                        String photo = object.optString("photo");
                        intent = new Intent(context, MoneyEmwSureActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("photo", photo);
                        break;
                    // An unknown type leaves intent null, so linkId is skipped and
                    // Utils.startActivity ignores the null: the scan does nothing and shows no
                    // toast.
                    default:
                        break;
                }
                if (intent != null){
                    intent.putExtra("linkId", id);
                }
                Utils.startActivity(context, intent);
            }else if (!TextUtils.isEmpty(Utils.getStringValue(ticket))){
                scanCode(context, ticket);
            }else {
                ZZToast.showError("无效二维码");
            }
        } catch (JSONException | ClassCastException e) {
            ZZToast.showError("无效二维码");
            e.printStackTrace();
        }
    }

    /**
     * 扫码登录
     * @param context
     * @param ticket
     */
    private static void scanCode(Context context, String ticket){
        if (TextUtils.isEmpty(ticket)){
            return;
        }
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // The ticket is sent as a multipart text part named keyword.
        list.add(MultipartBodyUtil.toRequestBodyOfText("keyword", ticket));
        LoadingDialogUtil.show(context);
        HttpMethods.getInstance().scanCode(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity data) {
                // The dialog is closed here on success, and the PC login screen receives the
                // scanned ticket, not the response data.
                LoadingDialogUtil.cancel();
                Intent intent = new Intent(context, PcLoginActivity.class);
                intent.putExtra("ticket", ticket);
                Utils.startActivity(context, intent);
            }
        });
    }

}
