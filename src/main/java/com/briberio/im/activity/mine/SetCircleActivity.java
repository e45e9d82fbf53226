/*
 * Shows friend-circle settings: three rows open other screens, and a switch shows the server's
 * publishing permission. On create, friendCircleSetList fetches the current state and sets the
 * switch icon from the allow field. Tapping the switch calls setStatus, which flips canSee locally
 * and redraws once the server replies. Both requests send type "3". canSee and the two drawables
 * cached in initBaseView are shared by the fetch, the toggle and switchButton.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.FriendsPowerEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivitySetCircleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 朋友圈设置
 */
public class SetCircleActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySetCircleBinding binding;
    /**
     * Starts as true and shows the default until the fetch reply calls switchButton with the
     * server's value.
     */
    private boolean canSee = true; //权限
    private Drawable drawableTrue;
    private Drawable drawableFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_circle);
        binding = (ActivitySetCircleBinding) bindingView;

        initBaseView();
        friendCircleSetList();
    }

    private void initBaseView() {
        binding.circleToMe.setOnClickListener(this);
        binding.circleToHer.setOnClickListener(this);
        binding.circleToRange.setOnClickListener(this);
        binding.circleToNumber.setOnClickListener(this);
        binding.circleSwitch.setOnClickListener(this);
        // Both icons are loaded once, before either request starts, so switchButton only has to
        // choose between them.
        drawableTrue = getResources().getDrawable(R.drawable.button_on);
        drawableFalse = getResources().getDrawable(R.drawable.icon_off);
    }

    @Override
    public void onClick(View v) {
        // For the switch, and for circle_to_number (it has a listener but no case), intent is
        // still null when it is passed to Utils.startActivity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.circle_to_me: //谁可以看我的朋友圈
                intent = new Intent(SetCircleActivity.this, CircleSetActivity.class);
                // Both rows open CircleSetActivity, and the "type" extra tells them apart: "0" for
                // the first row, "1" for the second.
                intent.putExtra("type", "0");
                break;
            case R.id.circle_to_her: //不看他的朋友圈
                intent = new Intent(SetCircleActivity.this, CircleSetActivity.class);
                intent.putExtra("type", "1");
                break;
            case R.id.circle_to_range: //可提醒谁看该朋友圈
                intent = new Intent(SetCircleActivity.this, CircleRangeActivity.class);
                break;
            case R.id.circle_switch: //朋友圈发布权限
                setStatus();
                break;
        }
        Utils.startActivity(SetCircleActivity.this, intent);
    }

    // canSee为true可以发布朋友圈
    private void switchButton(boolean canSee) {
        this.canSee = canSee;
        binding.circleSwitch.setImageDrawable(this.canSee ? drawableTrue : drawableFalse);
    }

    /**
     * 朋友圈状态获取
     */
    private void friendCircleSetList() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "3"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendCircleSetList(parts, new HttpObserver<FriendsPowerEntity>() {
            @Override
            public void onNext(FriendsPowerEntity powerEntity) {
                LoadingDialogUtil.cancel();
                // allow: 0 不允许，1 允许
                if (powerEntity.getAllow() == 1) {
                    switchButton(true);
                } else {
                    switchButton(false);
                }
            }
        });
    }

    private void setStatus() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The toggle request sends no target value, so the new state is worked out locally: canSee
        // true plus a successful reply becomes false, and the off icon is shown.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "3"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendCircleSet(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // The local state is negated only in onNext, so a failed request leaves both
                // canSee and the icon unchanged.
                canSee = !canSee;
                switchButton(canSee);
            }
        });
    }

    @Override
    protected String onTitle() {
        return "朋友圈设置";
    }
}
