/*
 * Shows and changes one visibility range setting, sent with type 2, as three checkable rows.
 * onCreate wires up the rows and asks the server for the current range. The returned value, 0, 1
 * or 2, decides which row gets the blue check. Tapping a row posts that row's value as opType. On
 * success the screen shows the server message and closes.
 */
package com.briberio.im.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.FriendsPowerEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityCircleRangeBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class CircleRangeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityCircleRangeBinding binding;
    /**
     * Single check icon, shared by whichever row is selected; the other rows show no image.
     */
    private Drawable drawableTrue;

    @Override
    protected String onTitle() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_range);
        binding = (ActivityCircleRangeBinding) bindingView;
        // 监听
        binding.rangeThree.setOnClickListener(this);
        binding.rangeHalf.setOnClickListener(this);
        binding.rangeAll.setOnClickListener(this);
        drawableTrue = getResources().getDrawable(R.drawable.icon_gou_blue);
        friendCircleSetList();
    }

    @Override
    public void onClick(View v) {
        // Row to value mapping: range_three is 0, range_half is 1 and range_all is 2, matching the
        // indexes switchButton uses.
        switch (v.getId()) {
            case R.id.range_all:
                setStatus("2");
                break;
            case R.id.range_half:
                setStatus("1");
                break;
            case R.id.range_three:
                setStatus("0");
                break;
        }
    }

    //切换按钮状态
    private void switchButton(int btnNum) {
        // All three checks are cleared first so that at most one row is marked. A range outside 0
        // to 2 leaves every row unmarked.
        binding.imageThree.setImageDrawable(null);
        binding.imageHalf.setImageDrawable(null);
        binding.imageAll.setImageDrawable(null);
        switch (btnNum) {
            case 0:
                binding.imageThree.setImageDrawable(drawableTrue);
                break;
            case 1:
                binding.imageHalf.setImageDrawable(drawableTrue);
                break;
            case 2:
                binding.imageAll.setImageDrawable(drawableTrue);
                break;
        }
    }

    /**
     * 设置
     */
    private void setStatus(String btnNum) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // type 2 selects the same setting that friendCircleSetList reads.
        parts.add((MultipartBodyUtil.toRequestBodyOfText("type", "2")));
        parts.add((MultipartBodyUtil.toRequestBodyOfText("opType", btnNum)));
        // The loading dialog is cancelled in onNext. A success also closes the screen, so the new
        // range is never drawn here.
        LoadingDialogUtil.show(CircleRangeActivity.this);
        HttpMethods.getInstance().friendCircleSet(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                finish();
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

    private void friendCircleSetList() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add((MultipartBodyUtil.toRequestBodyOfText("type", "2")));
        LoadingDialogUtil.show(CircleRangeActivity.this);
        HttpMethods.getInstance().friendCircleSetList(parts, new Observer<FriendsPowerEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FriendsPowerEntity friendsPowerEntity) {
                LoadingDialogUtil.cancel();
                // getRange is used directly as the row index; for example, 1 checks the half row.
                switchButton(friendsPowerEntity.getRange());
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

    @Override
    protected void onErrorRefresh() {

    }

}
