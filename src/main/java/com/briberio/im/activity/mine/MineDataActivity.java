/*
 * Shows and edits the signed-in user's profile: avatar, nickname, QR tag screen, gender and
 * province/city. initData copies UserManager's values into the views and into the avatar and name
 * fields, and writes them into the matching LoginAccount record in Realm. A new avatar comes back
 * through onActivityResult and is uploaded first; the returned path is then sent with the current
 * name by modifyUserInfo. A new nickname goes straight to modifyUserInfo. Gender and area are
 * chosen in pickers on this screen, sent through updateGenderAddress and stored in UserManager
 * only after the server answers.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.briberio.im.R;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.login.entity.LoginAccount;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.UpImageEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityMineDataBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.BottomOperation3Dialog;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 个人资料
 */
public class MineDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cast from BaseActivity's bindingView, so it is only valid after setContentView has run.
     */
    private ActivityMineDataBinding binding;
    /**
     * initBaseView calls init(this) on this picker before any row click can reach showCityPicker.
     */
    private CityPickerView mPicker = new CityPickerView();
    private BottomOperation3Dialog genderDialog;
    /**
     * avatar and name are always sent together by modifyUserInfo, so a nickname change resends the
     * current avatar and an avatar change resends the current name.
     */
    private String avatar = "";
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_data);
        binding = (ActivityMineDataBinding) bindingView;
        initBaseView();
    }

    /**
     * UserManager.getInstance() is passed to initData as the UserInfoEntity that fills the screen.
     */
    private void initBaseView() {
        mPicker.init(this);
        initData(UserManager.getInstance());
        binding.linearPhoto.setOnClickListener(this);
        binding.linearName.setOnClickListener(this);
        binding.linearTag.setOnClickListener(this);
        binding.linearGender.setOnClickListener(this);
        binding.linearArea.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every row needs a signed-in user; otherwise the login screen opens and no row action
        // runs.
        if (!UserManager.isLogin()) {
            Utils.startActivity(this, new Intent(this, LoginActivity.class));
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.linear_photo: {
                intent = new Intent(this, ChangePhotoActivity.class);
                intent.putExtra("photoUrl", avatar);
                intent.putExtra("title", "个人头像");
                // The request code is matched in onActivityResult, where the chosen image path is
                // uploaded.
                startActivityForResult(intent, 0xbc);
                return;
            }

            case R.id.linear_tag:
                intent = new Intent(this, MineTagActivity.class);
                intent.putExtra("title", "我的二维码");
                intent.putExtra("group_name", UserManager.getInstance().getName());
                intent.putExtra("id", UserManager.getInstance().getUserId());
                intent.putExtra("type", 0);
                intent.putExtra("group_icon", UserManager.getInstance().getAvatar());
                break;

            case R.id.linear_name: {
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("title", "设置昵称");
                intent.putExtra("hint", "请输入昵称(7字以内)");
                intent.putExtra("rightText", "保存");
                intent.putExtra("content", name);
                intent.putExtra("rightColor", 0);
                // The nickname editor receives the current name and a length limit of 7, which
                // matches the hint text.
                intent.putExtra("maxEms", 7);
                // The result comes back under this request code as result_str and is saved by
                // modifyUserInfo.
                startActivityForResult(intent, 0xca);
                return;
            }

            // Gender and area open pickers on this screen and do not set an intent.
            case R.id.linear_gender: {
                showGenderPicker();
                break;
            }

            case R.id.linear_area: {
                showAreaPicker();
                break;
            }
        }

        // Reached only by the tag, gender and area cases; the photo and name cases return earlier.
        Utils.startActivity(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; for both request codes result_str is the picked image
        // path or the new nickname.
        if (resultCode != RESULT_OK) {
            return;
        }
        String result_str = data.getStringExtra("result_str");
        switch (requestCode) {
            case 0xbc: {
                // setDestroy(false) is set before the upload and set back to true in upload's
                // onError or in modifyUserInfo's callbacks.
                setDestroy(false);
                // The local image is shown at once; if the upload fails, onError reloads the
                // previous avatar.
                NetImageUtil.loadRoundAvatar(binding.userPhoto, result_str);
                LoadingDialogUtil.show(this);
                upload(result_str);
                return;
            }

            case 0xca: {
                // The field is updated before modifyUserInfo because that method reads name when
                // it builds the request.
                name = result_str;
                binding.userName.setText(result_str);
                LoadingDialogUtil.show(this);
                modifyUserInfo();
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the login screen opened from onClick, returning without a login closes this
        // screen.
        if (!UserManager.isLogin()) {
            finish();
        }
    }

    private void initData(UserInfoEntity userInfoEntity) {
        // A null entity leaves the views and fields unchanged.
        if (userInfoEntity == null) {
            return;
        }

        name = userInfoEntity.getName();
        avatar = userInfoEntity.getAvatar();
        binding.userName.setText(userInfoEntity.getName());
        binding.userIdTextView.setText(userInfoEntity.getYxNum());
        // Gender 0 shows the unset label, 1 the first label, and any other value the second label.
        binding.userGender.setText(userInfoEntity.getGender() == 0 ? "未设置" : (userInfoEntity.getGender() == 1 ? "男性" : "女性"));
        // Area shows as "province · city" when province is non-empty; for example province "A" and
        // city "B" give "A · B". City itself is not checked.
        binding.userArea.setText(!TextUtils.isEmpty(userInfoEntity.getProvince()) ? String.format("%s · %s", userInfoEntity.getProvince(), userInfoEntity.getCity()) : "未设置");

        NetImageUtil.loadImage(binding.userPhoto, userInfoEntity.getAvatar(), R.drawable.head_wdl);

        // The async transaction writes avatar and name into the LoginAccount whose phone matches;
        // if none matches, nothing is written. The Realm instance is closed in both the success
        // and the error callback.
        Realm accountRealm = Realm.getDefaultInstance();
        accountRealm.executeTransactionAsync(realm -> {
            LoginAccount loginAccount = realm.where(LoginAccount.class).equalTo("phone", userInfoEntity.getPhone()).findFirst();
            if (loginAccount != null) {
                loginAccount.setAvatar(avatar);
                loginAccount.setUsername(name);
            }
        }, accountRealm::close, error -> accountRealm.close());
    }

    private void upload(String filePath) {
        // The request has two parts: the image file under "file" and the text "type" set to
        // "avatar".
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfImage("file", new File(filePath)));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "avatar"));
        HttpMethods.getInstance().upload(partList, new HttpObserver<UpImageEntity>() {
            @Override
            public void onNext(UpImageEntity upImageEntity) {
                // The server's image path replaces avatar before modifyUserInfo sends it, so the
                // loading dialog stays up through both requests.
                avatar = upImageEntity.getImagePath();
                modifyUserInfo();
            }

            @Override
            public void onError(Throwable e) {
                // avatar still holds the old value here, so the view goes back to the previous
                // image.
                setDestroy(true);
                NetImageUtil.loadImage(binding.userPhoto, avatar, R.drawable.head_wdl);
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * On success UserManager gets the new avatar and name and a "user_refresh" event is posted.
     * onComplete then re-runs initData from UserManager, which also rewrites the Realm record,
     * unless the screen is finishing.
     */
    private void modifyUserInfo() {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("avatar", avatar));//头像
        partList.add(MultipartBodyUtil.toRequestBodyOfText("name", name));//用户名
        HttpMethods.getInstance().modifyUserInfo(partList, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                setDestroy(true);
                ZZToast.showOk(strEntity.getMsg());
                EventBus.getDefault().post("user_refresh");
                UserManager.getInstance().setAvatar(avatar);
                UserManager.getInstance().setName(name);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {
                setDestroy(true);
                if (!isFinishing()) {
                    initData(UserManager.getInstance());
                }
            }
        });
    }

    private void showGenderPicker() {
        // The dialog is built once and reused; option index 0 maps to gender code 1 and index 1 to
        // code 2, matching the labels in initData.
        if (genderDialog == null) {
            genderDialog = new BottomOperation3Dialog(this);

            List<BottomOperation3Dialog.OperationBean> lists = new ArrayList<>();
            lists.add(new BottomOperation3Dialog.OperationBean("男性", R.mipmap.nansheng));
            lists.add(new BottomOperation3Dialog.OperationBean("女性", R.mipmap.nvsheng));
            genderDialog.setOptions(lists);
            genderDialog.setTextColor(Color.parseColor("#1A1A1A"));
            genderDialog.setOptionListener(index -> {
                switch (index) {
                    case 0:
                        binding.userGender.setText("男性");
                        updateGender(1);
                        break;

                    case 1:
                        binding.userGender.setText("女性");
                        updateGender(2);
                        break;
                }
            });
        }

        genderDialog.show();
    }

    /**
     * The label has already changed when this runs; UserManager's gender is updated only in
     * onNext.
     */
    private void updateGender(int gender) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("gender", String.valueOf(gender)));
        HttpMethods.getInstance().updateGenderAddress(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                UserManager.getInstance().setGender(gender);
            }
        });
    }

    /**
     * Province and city go in one request and are stored in UserManager together on success.
     */
    private void updateAddress(String pro, String city) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("province", pro));
        list.add(MultipartBodyUtil.toRequestBodyOfText("city", city));
        HttpMethods.getInstance().updateGenderAddress(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                UserManager.getInstance().setProvince(pro);
                UserManager.getInstance().setCity(city);
            }
        });
    }

    private void showAreaPicker() {
        // PRO_CITY shows only province and city wheels, so the district argument in onSelected is
        // not used.
        CityConfig cityConfig = new CityConfig.Builder()
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .cancelTextColor("#75C7C3")
                .cancelTextSize(15)
                .confirTextColor("#75C7C3")
                .confirmTextSize(15)
                .titleTextSize(15)
                .titleTextColor("#1A1A1A")
                .titleBackgroundColor("#FFFFFF")
                .setLineColor("#000000")
                .setLineHeigh(1)
                .setShowGAT(true)
                .cityCyclic(false)
                .build();
        mPicker.setConfig(cityConfig);
        // A new listener is set on every call, replacing the one from the last time.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The label uses the same "province · city" format as initData.
                binding.userArea.setText(String.format("%s · %s", province.getName(), city.getName()));
                updateAddress(province.getName(), city.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Left empty: this screen does no refresh on error.
     */
    @Override
    protected void onErrorRefresh() {
    }

    @Override
    protected String onTitle() {
        // Title shown by BaseActivity for this screen.
        return "个人资料";
    }
}
