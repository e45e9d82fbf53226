/*
 * Settings screen whose rows open sub-screens, clear the cache, show the about page in
 * WebUrlActivity, call the service line, check for updates and open account deletion. The service
 * number is fetched by commonData on the first tap and kept in phoneNumber; later taps go straight
 * to the call dialog. That dialog asks for CALL_PHONE on API 23 and later before callPhone dials.
 * checkUpdate is static and depends only on the Context passed in: a positive version code opens a
 * download dialog, otherwise a toast appears only when this screen or WebUrlActivity is on top.
 */
package com.briberio.im.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.briberio.im.R;
import com.briberio.im.activity.login.DeleteAccountActivity;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.mine.entity.AboutUsEntity;
import com.briberio.im.activity.mine.entity.AppUpdateEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.databinding.ActivitySetBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.DownloadManagerUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogCall;
import com.briberio.im.view.DialogTips;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * @Description: 设置
 */
public class MineSetActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySetBinding binding;
    /**
     * Both dialogs are created lazily and set back to null in their own callbacks, so the next tap
     * builds a fresh one.
     */
    private DialogTips dialogTips;
    private DialogCall dialogCall;
    /**
     * Empty until commonData loads the service number; the service row uses this to decide between
     * fetching and calling.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        binding = (ActivitySetBinding) bindingView;
        initBaseView();
    }

    private void initBaseView() {
        binding.setUser.setOnClickListener(this);
        binding.setCircle.setOnClickListener(this);
        binding.setClear.setOnClickListener(this);
        binding.setProblem.setOnClickListener(this);
        binding.setAbout.setOnClickListener(this);
        binding.setService.setOnClickListener(this);
        binding.setUpdate.setOnClickListener(this);
        binding.deleteAccount.setOnClickListener(this);

        try {
            // Cache size errors are printed and swallowed so the screen still opens.
            binding.setGarbage.setText(Utils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.appVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    public void onClick(View v) {
        // Stays null for the clear, service and update rows, which act on this screen.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.set_user:
                intent = new Intent(this, SetUserActivity.class);
                break;

            case R.id.set_circle:
                intent = new Intent(this, SetCircleActivity.class);
                break;

            case R.id.set_clear:
                // showCacheDialog only builds the dialog, so show must follow it; the value 1
                // matches the clear-cache case in the listener.
                showCacheDialog();
                dialogTips.show("确定清除?", 1);
                break;

            case R.id.set_problem:
                intent = new Intent(this, SetProblemActivity.class);
                break;

            case R.id.set_about:
                intent = new Intent(this, WebUrlActivity.class);
                WebEntity webEntity = new WebEntity();
                webEntity.setStatus(1);
                webEntity.setTitle("关于示例应用");
                webEntity.setWebUrl("https://shop.example/aboutus");
                Bundle bundle = new Bundle();
                bundle.putSerializable("webEntity", webEntity);
                intent.putExtra("bundle", bundle);
                break;

            case R.id.set_service:
                // With no number yet, commonData fetches it and opens the call dialog itself if
                // the result is non-empty.
                if (TextUtils.isEmpty(phoneNumber)) {
                    commonData();
                    return;
                }

                showCallDialog();
                break;

            case R.id.set_update:
                LoadingDialogUtil.show(this);
                checkUpdate(this);
                break;

            case R.id.delete_account: {
                intent = new Intent(this, DeleteAccountActivity.class);
                break;
            }
        }
        Utils.startActivity(this, intent);
    }

    private void showCacheDialog() {
        if (dialogTips == null) {
            dialogTips = new DialogTips(this, (which) -> {
                dialogTips = null;
                // which -1 ends with no action; 1 clears the cache and refreshes the size; 2 logs
                // out.
                if (which == -1) {
                    return;
                }
                switch (which) {
                    case 1:
                        Utils.clearAllCache(this);
                        try {
                            binding.setGarbage.setText(Utils.getTotalCacheSize(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 2:
                        // Logout empties the string stored under the user's phone, ends the
                        // session, opens the login screen and closes this one.
                        Utils.putString(this, UserManager.getInstance().getPhone(), "");
                        UserManager.logout();
                        Utils.startActivity(this, new Intent(this, LoginActivity.class));
                        finish();
                        break;
                }
            });
        }
    }

    private void showCallDialog() {
        if (dialogCall == null) {
            dialogCall = new DialogCall(this, () -> {
                dialogCall = null;
                // On API 23 and later the permission is requested with code 1, which
                // onRequestPermissionsResult matches; earlier versions grant it at install, so
                // callPhone runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CALL_PHONE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        String[] strArr = {Manifest.permission.CALL_PHONE};
                        requestPermissions(strArr, 1);
                    } else {
                        callPhone();
                    }
                } else {
                    callPhone();
                }
            });
        }
        dialogCall.show(phoneNumber);

    }

    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // Checked again here so that a missing permission returns without starting the call.
        if (ActivityCompat.checkSelfPermission(MineSetActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, from showCallDialog, is handled; a denial shows an error toast.
        if (requestCode == 1) {
            // grantResults is empty when the request was interrupted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                ZZToast.showError("打电话权限已被禁止");
            }
        }
    }

    private void commonData() {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        // The response's data field is taken as the service phone number.
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "2"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().commonData(partList, new Observer<AboutUsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AboutUsEntity aboutUsEntity) {
                LoadingDialogUtil.cancel();
                // An empty number leaves phoneNumber empty, so the next tap fetches it again.
                phoneNumber = aboutUsEntity.getData();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    showCallDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends type "0" and the installed version code as "keyword".
     */
    public static void checkUpdate(Context context) {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("keyword", String.valueOf(AppUtils.getAppVersionCode())));
        HttpMethods.getInstance().checkUpdate(partList, new HttpObserver<AppUpdateEntity>() {
            @Override
            public void onNext(AppUpdateEntity updateEntity) {
                LoadingDialogUtil.cancel();
                // A version code above 0 means an update is offered. In the listener, which -1
                // with forceUpdate 0 just closes the dialog. Any other case starts the download,
                // and forceUpdate 1 also finishes all activities; for example which -1 with
                // forceUpdate 1 still downloads and closes the app.
                if (updateEntity.getVersionCode() > 0) {
                    DialogTips.OnClickListener listener = (which) -> {
                        if (which == -1 && updateEntity.getForceUpdate() == 0) {
                            return;
                        }
                        DownloadManagerUtil downloadManagerUtil = new DownloadManagerUtil(context);
                        downloadManagerUtil.download(updateEntity.getFilePath(), AppUtils.getAppName(), "正在下载...");
                        if (updateEntity.getForceUpdate() == 1) {
                            ActivityUtils.finishAllActivities();
                        }
                    };
                    DialogTips dialog = new DialogTips(context, listener);
                    dialog.show(updateEntity.getUpdateTips(), 0, "检测到新版本");
                } else {
                    // The up-to-date toast appears only when this screen or WebUrlActivity is on
                    // top, so checks started elsewhere stay silent.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity instanceof MineSetActivity || activity instanceof WebUrlActivity) {
                        ZZToast.showInfo("当前已是最新版本");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After HttpObserver's own error handling, the failure toast appears only when
                // this screen is on top.
                super.onError(e);
                Activity activity = ActivityUtils.getTopActivity();
                if (null != activity && activity instanceof MineSetActivity) {
                    ZZToast.showError("检查更新失败");
                }
            }
        });
    }

    @Override
    protected String onTitle() {
        // Title shown by BaseActivity for this screen.
        return "设置";
    }
}
