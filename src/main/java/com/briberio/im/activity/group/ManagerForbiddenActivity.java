/*
 * Lets a group manager switch all-member muting and time-window muting, open the per-member mute
 * list, and pick the mute time window. onCreate shows a loading dialog and calls groupManager(),
 * which fetches the current settings into forbidEntity and draws the switches. Each toggle goes
 * through forbidAll(), which posts both flags as "1"/"0" strings. On success, forbidAll() reloads
 * the settings with groupManager() and writes a JSON group notification through the TIM group
 * manager. The time picker is started with request code 201 and answers in onActivityResult, which
 * updates forbidEntity in place before any resubmission. Until the first load finishes,
 * forbidEntity is null and only the member-list button responds.
 */
package com.briberio.im.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupSelfInfo;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.friends.ForbidListActivity;
import com.briberio.im.activity.friends.ForbiddenTimeActivity;
import com.briberio.im.activity.friends.entity.GroupForbidEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityManagerForbiddenWordsBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ManagerForbiddenActivity extends BaseActivity implements View.OnClickListener {
    private ActivityManagerForbiddenWordsBinding binding;
    /**
     * Group id from the "identify" extra. It is converted with Utils.getServiceGroupId for server
     * requests, but passed unchanged to the TIM calls and to ForbidListActivity.
     */
    private String identify = "";
    private Drawable drawableTrue;
    private Drawable drawableFalse;
    /**
     * Server-side mute settings for the group. It is replaced on every groupManager() result and
     * changed in place by onActivityResult. setForbidTime, showSwitchStates and forbidAll all read
     * it.
     */
    private GroupForbidEntity forbidEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_forbidden_words);
        binding = (ActivityManagerForbiddenWordsBinding) bindingView;
        identify = getIntent().getStringExtra("identify");
        initBaseView();
        // This dialog is dismissed by groupManager's onNext or onError.
        LoadingDialogUtil.show(this);
        groupManager();
    }

    private void initBaseView() {
        drawableTrue = getResources().getDrawable(R.drawable.button_on);
        drawableFalse = getResources().getDrawable(R.drawable.button_off);
        binding.switchForbid.setOnClickListener(this);
        binding.switchTime.setOnClickListener(this);
        binding.forbiddenChoice.setOnClickListener(this);
        binding.forbiddenTime.setOnClickListener(this);
    }

    @Override
    protected String onTitle() {
        return "设置群内禁言";
    }

    @Override
    public void onClick(View v) {
        // The member-list screen needs only identify, so it is the one action allowed before the
        // settings arrive.
        if (forbidEntity == null && v.getId() != R.id.forbidden_choice) {
            return;
        }
        switch (v.getId()) {
            case R.id.switch_forbid://全员禁言开关
                // Flips the all-member flag and resends the time flag as it is. Example: forbidAll
                // true and timeForbid false sends "0","0".
                forbidAll(forbidEntity.isForbidAll() ? "0" : "1", forbidEntity.isTimeForbid() ? "1" : "0");
                break;
            case R.id.switch_time://时间禁言开关
                // With no weekdays saved there is no window to send, so the picker opens instead.
                // The time switch itself stays off until it is tapped again once weekdays exist.
                if (Utils.getStringValue(forbidEntity.getWeekDays()).isEmpty()) {
                    setForbidTime();
                } else {
                    // Keeps the all-member flag and flips the time flag.
                    forbidAll(forbidEntity.isForbidAll() ? "1" : "0", forbidEntity.isTimeForbid() ? "0" : "1");
                }
                break;
            case R.id.forbidden_choice://指定人禁言
                Intent listIntent = new Intent(ManagerForbiddenActivity.this, ForbidListActivity.class);
                listIntent.putExtra("identify", identify);
                Utils.startActivity(this, listIntent);
                break;
            case R.id.forbidden_time://设置禁言时间
                setForbidTime();
                break;
        }
    }

    /**
     * Seeds the picker with the current window. The result comes back under request code 201 in
     * onActivityResult.
     */
    private void setForbidTime() {
        Intent forbidIntent = new Intent(ManagerForbiddenActivity.this, ForbiddenTimeActivity.class);
        forbidIntent.putExtra("startTime", forbidEntity.getStartTime());
        forbidIntent.putExtra("endTime", forbidEntity.getEndTime());
        forbidIntent.putExtra("weekDays", forbidEntity.getWeekDays());
        startActivityForResult(forbidIntent, 201);
    }

    private void showSwitchStates() {
        binding.switchForbid.setImageDrawable(forbidEntity.isForbidAll() ? drawableTrue : drawableFalse);
        binding.switchTime.setImageDrawable(forbidEntity.isTimeForbid() ? drawableTrue : drawableFalse);
        // Shows the range as "start~end". The text is blanked below when the start time is empty,
        // so a half-filled range is never shown.
        binding.forbidTime.setText(forbidEntity.getStartTime() + "~" + forbidEntity.getEndTime());
        if (Utils.getStringValue(forbidEntity.getStartTime()).isEmpty()) {
            binding.forbidTime.setText("");
        }
        // Replaces each digit 1 to 7 with the weekday name, Monday through Sunday, and keeps any
        // other character. Example: "1,7" becomes "周一,周日".
        String str = Utils.getStringValue(forbidEntity.getWeekDays()).replace("1", "周一").
                replace("2", "周二").
                replace("3", "周三").
                replace("4", "周四").
                replace("5", "周五").
                replace("6", "周六").
                replace("7", "周日");
        binding.forbidDay.setText(str);
    }

    //界面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 201:
                String weeks = intent.getStringExtra("result_str");
                String startTime = intent.getStringExtra("startTime");
                String endTime = intent.getStringExtra("endTime");
                // The entity is updated before forbidAll runs, so the new weekdays are non-empty
                // and the request includes startTime, endTime and forbidDay.
                forbidEntity.setEndTime(endTime);
                forbidEntity.setStartTime(startTime);
                forbidEntity.setWeekDays(weeks);
                // The window is sent right away only when time muting is already on. Otherwise it
                // is held in forbidEntity and goes out with the next toggle.
                if (forbidEntity.isTimeForbid()) {
                    forbidAll(forbidEntity.isForbidAll() ? "1" : "0", "1");
                }
                binding.forbidTime.setText(startTime + "~" + endTime);
                String str = weeks.replace("1", "周一").
                        replace("2", "周二").
                        replace("3", "周三").
                        replace("4", "周四").
                        replace("5", "周五").
                        replace("6", "周六").
                        replace("7", "周日");
                binding.forbidDay.setText(str);
                break;
        }
    }

    /**
     * 禁言设置页面初始化
     */
    private void groupManager() {
        // The response replaces forbidEntity as a whole. This is why forbidAll calls it again
        // after a change: it brings the switches back in line with what the server stored.
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        HttpMethods.getInstance().forbidView(list, new Observer<GroupForbidEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GroupForbidEntity info) {
                forbidEntity = info;
                // Dismisses whichever dialog is open, the one from onCreate or the one from
                // forbidAll.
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

    /**
     * 禁言时间，全员禁言设置
     */
    private void forbidAll(String forbidAll, String timeForbid) {
        // Both flags are "1" for on and "0" for off. The window fields are added only when
        // weekdays exist, so an empty window never overwrites the server's values.
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("forbidAll", forbidAll));
        list.add(MultipartBodyUtil.toRequestBodyOfText("timeForbid", timeForbid));
        if (!Utils.getStringValue(forbidEntity.getWeekDays()).isEmpty()) {
            list.add(MultipartBodyUtil.toRequestBodyOfText("startTime", forbidEntity.getStartTime()));
            list.add(MultipartBodyUtil.toRequestBodyOfText("endTime", forbidEntity.getEndTime()));
            list.add(MultipartBodyUtil.toRequestBodyOfText("forbidDay", forbidEntity.getWeekDays()));
        }
        // On success this dialog stays up until the groupManager() reload below finishes. On
        // failure it is dismissed in onError.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().forbidAllOrTimeForbid(list, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity info) {
                ZZToast.showOk(info.getMsg());
                // Reloads the settings, then separately reads the caller's own group profile to
                // build the notification.
                groupManager();
                TIMGroupManager.getInstance().getSelfInfo(identify, new TIMValueCallBack<TIMGroupSelfInfo>() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(TIMGroupSelfInfo info) {
                        UserInfoEntity userInfoEntity = UserManager.getInstance();
                        // Without a signed-in user there is no id or name to put in the
                        // notification, so it is skipped.
                        if (userInfoEntity == null) {
                            return;
                        }
                        // The notification JSON carries the new forbidAll flag, the caller's TIM
                        // user id and a display name. The name is the group name card, or the
                        // account name when the card is empty.
                        Map map = new HashMap();
                        map.put("forbidAll", forbidAll);
                        map.put("identify", Utils.getTencentUserId(userInfoEntity.getUserId()));
                        String nameCard = info.getNameCard();
                        map.put("name", TextUtils.isEmpty(nameCard) ? userInfoEntity.getName() : nameCard);


                        // Both TIM callbacks are empty, so a failed notification does not change
                        // the screen or the saved settings.
                        TIMGroupManager.getInstance().modifyGroupNotification(identify,new Gson().toJson(map), new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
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

    @Override
    protected void onErrorRefresh() {
    }
}
