/*
 * Lets a manager view and change a group's mute settings: muting everyone, and muting during a
 * weekly time window. onCreate fetches the current settings through groupManager, stores them in
 * forbidEntity and renders the switch images and the time and day labels. Each switch tap calls
 * forbidAll with both flags as "1"/"0" strings, flipping only the tapped flag and adding any saved
 * window. On success the settings are fetched again, and {"forbidAll": value} is written as the
 * group notification through TIMGroupManager. The window is edited in ForbiddenTimeActivity under
 * request code 201; its result updates forbidEntity and is re-sent when time muting is on.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;
import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.GroupForbidEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityManagerForbiddenWordsBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

//禁言设置
public class ManagerForbiddenActivity extends BaseActivity implements View.OnClickListener {
    private String identify = "";

    private ActivityManagerForbiddenWordsBinding binding;
    private Drawable drawableTrue, drawableFalse;
    /**
     * Stays null until the first forbidView response. Every click handler that reads it checks for
     * null first.
     */
    private GroupForbidEntity forbidEntity=null;

    @Override
    protected String onTitle() {
        return "设置群内禁言";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_forbidden_words);
        binding = (ActivityManagerForbiddenWordsBinding) bindingView;
        // identify goes through Utils.getServiceGroupId for server requests. It is used unchanged
        // for TIMGroupManager and for ForbidListActivity.
        identify = getIntent().getStringExtra("identify");
        initBaseView();
        // Closed by groupManager's onNext or onError.
        LoadingDialogUtil.show(this);
        groupManager();
    }

    private void initBaseView() {
        // Both switch images are loaded once, and showSwitchStates picks between them.
        drawableTrue = getResources().getDrawable(R.drawable.button_on);
        drawableFalse = getResources().getDrawable(R.drawable.button_off);
        binding.switchForbid.setOnClickListener(this);
        binding.switchTime.setOnClickListener(this);
        binding.forbiddenChoice.setOnClickListener(this);
        binding.forbiddenTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_forbid:
                if (forbidEntity == null) break;
                // Flips forbidAll and keeps timeForbid. For example, forbidAll true with
                // timeForbid false sends "0", "0".
                forbidAll(forbidEntity.isForbidAll() ? "0" : "1", forbidEntity.isTimeForbid() ? "1":"0");
                break;
            case R.id.switch_time:
                if (forbidEntity == null) break;
                // With no weekdays saved there is no window to enable, so the user is sent to pick
                // one instead of toggling.
                if(Utils.getStringValue(forbidEntity.getWeekDays()).isEmpty()){
                    setForbidTime();
                }else{
                    // Keeps forbidAll and flips timeForbid. For example, forbidAll false with
                    // timeForbid true sends "0", "0".
                    forbidAll(forbidEntity.isForbidAll() ? "1": "0", (!forbidEntity.isTimeForbid()) ? "1" : "0");
                }
                break;
            case R.id.forbidden_choice:
                // The member list opens without waiting for settings, since it only needs
                // identify.
                Intent intent = new Intent(ManagerForbiddenActivity.this, ForbidListActivity.class);
                intent.putExtra("identify", identify);
                Utils.startActivity(this, intent);
                break;
            case R.id.forbidden_time://设置禁言时间段
                if (forbidEntity == null) break;
                setForbidTime();
                break;
        }
    }

    private void setForbidTime() {
        // Passes the current window so the editor opens with it. The result returns to
        // onActivityResult under code 201.
        Intent intent1 = new Intent(this, ForbiddenTimeActivity.class);
        intent1.putExtra("startTime", forbidEntity.getStartTime());
        intent1.putExtra("endTime", forbidEntity.getEndTime());
        intent1.putExtra("weekDays", forbidEntity.getWeekDays());
        startActivityForResult(intent1, 201);
    }

    private void showSwitchStates() {
        //全员禁言
        Drawable drawable = forbidEntity.isForbidAll() ? drawableTrue : drawableFalse;
        binding.switchForbid.setImageDrawable(drawable);
        //禁言时间段
        Drawable drawable1 = forbidEntity.isTimeForbid() ? drawableTrue : drawableFalse;
        binding.switchTime.setImageDrawable(drawable1);

        // When no start time is saved, the label is cleared instead of showing the joined text.
        binding.forbidTime.setText(forbidEntity.getStartTime() + "~" + forbidEntity.getEndTime());
        if(Utils.getStringValue(forbidEntity.getStartTime()).isEmpty()){
            binding.forbidTime.setText("");
        }
        // Each digit 1–7 in weekDays is replaced by its day name. For example, "135" becomes
        // "周一周三周五".
        String str = Utils.getStringValue(forbidEntity.getWeekDays());
        str = str.replace("1", "周一");
        str = str.replace("2", "周二");
        str = str.replace("3", "周三");
        str = str.replace("4", "周四");
        str = str.replace("5", "周五");
        str = str.replace("6", "周六");
        str = str.replace("7", "周日");
        binding.forbidDay.setText(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the settings unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 201) {
            String dataStr = data.getStringExtra("result_str");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            // forbidEntity is updated first so that forbidAll below sends the new window.
            forbidEntity.setEndTime(endTime);
            forbidEntity.setStartTime(startTime);
            forbidEntity.setWeekDays(dataStr);
            // The new window is sent now only if time muting is already on. Otherwise it is kept
            // locally and goes out with the next switch tap.
            if(forbidEntity.isTimeForbid()){
                forbidAll(forbidEntity.isForbidAll() ? "1" : "0", "1");
            }

            // The labels are set directly from the result instead of waiting for a re-fetch.
            binding.forbidTime.setText(startTime + "~" + endTime);
            dataStr = dataStr.replace("1", "周一");
            dataStr = dataStr.replace("2", "周二");
            dataStr = dataStr.replace("3", "周三");
            dataStr = dataStr.replace("4", "周四");
            dataStr = dataStr.replace("5", "周五");
            dataStr = dataStr.replace("6", "周六");
            dataStr = dataStr.replace("7", "周日");
            binding.forbidDay.setText(dataStr);
        }
    }

    //------------------------------------网络通信----------------------------------

    //群设置信息
    private void groupManager() {
        final List<MultipartBody.Part> map = new ArrayList<>();
        map.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));

        HttpMethods.getInstance().forbidView(map, new io.reactivex.Observer<GroupForbidEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext( GroupForbidEntity entity) {
                // Stored before rendering because showSwitchStates reads the field.
                forbidEntity=entity;
                // showSwitchStates runs only after the field is stored.
                LoadingDialogUtil.cancel();
                showSwitchStates();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //全员禁言
    private void forbidAll(final String forbidAll, String timeForbid) {
        // Both flags are always sent, so each call states the full mute state, not just the flag
        // that changed.
        final List<MultipartBody.Part> map = new ArrayList<>();
        map.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        map.add(MultipartBodyUtil.toRequestBodyOfText("forbidAll", forbidAll));
        map.add(MultipartBodyUtil.toRequestBodyOfText("timeForbid", timeForbid));
        //上次保留的时间段
        if(!Utils.getStringValue(forbidEntity.getWeekDays()).isEmpty()){
            map.add(MultipartBodyUtil.toRequestBodyOfText("startTime", forbidEntity.getStartTime()));
            map.add(MultipartBodyUtil.toRequestBodyOfText("endTime", forbidEntity.getEndTime()));
            map.add(MultipartBodyUtil.toRequestBodyOfText("forbidDay", forbidEntity.getWeekDays()));
        }
        // onNext does not cancel this dialog; the re-fetch started there closes it.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().forbidAllOrTimeForbid(map, new io.reactivex.Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final StrEntity basicResponse) {
                ZZToast.showOk(basicResponse.getMsg());
                //设置成功后重新获取一遍
                groupManager();

                // The notification update is skipped when there is no current user. The server
                // change has already succeeded at this point.
                if (null == UserManager.getCurrentUser()) return;
                Map<String, String> map = new HashMap<>();
                map.put("forbidAll", forbidAll);
                // The notification text is JSON such as {"forbidAll":"1"}. Both the failure and
                // success callbacks do nothing.
                TIMGroupManager.getInstance().modifyGroupNotification(identify, new Gson().toJson(map), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
