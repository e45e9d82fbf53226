/*
 * Base screen for activities that use data binding. It wraps each subclass layout inside a shared
 * frame that has a title bar and a refresh view. The title's back button replays a system back
 * key, and the helpers below reshape the right side of the title. It also hides the soft keyboard
 * when the user touches outside a focused text field, and when the activity stops.
 */
package com.briberio.im.basic;

import android.app.Instrumentation;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.briberio.im.R;
import com.briberio.im.databinding.ActivityBaseBinding;
import com.briberio.im.utils.StatusBarUtil;

public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Binding of the subclass layout. Like the frame binding below, it stays null until the
     * subclass calls setContentView.
     */
    public SV bindingView;
    public ActivityBaseBinding mBaseBinding;
    /**
     * While false, the title back button is ignored; set through setDestroy.
     */
    private boolean canDestroy = true;
    private int backColor = 0;

    @Override
    public void setContentView(int layoutResID) {
        // The frame is inflated first and the subclass layout is stretched to fill its container.
        // Only then is the frame made the window content, so any view lookup made before this call
        // returns nothing from either layout.
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        StatusBarUtil.setStatusBar(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        mBaseBinding.container.addView(bindingView.getRoot());
        getWindow().setContentView(mBaseBinding.getRoot());
        // A null or empty title becomes a single space; onTitle is called a second time when it is
        // not empty.
        mBaseBinding.title.titleName.setText(TextUtils.isEmpty(onTitle()) ? " " : onTitle());
        mBaseBinding.title.titleBack.setOnClickListener(v -> {
            if (canDestroy)
                goBack();
        });
        // Tapping the refresh view shows the loading dialog before calling the subclass hook, so
        // the hook is expected to cancel it when its work ends.
        mBaseBinding.refresh.setOnClickListener(v -> {
            showLoading();
            onErrorRefresh();
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch-down is checked, and the event is always passed on to the normal
        // dispatch, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                closeInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前是否要隐藏软键盘 true：隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v == null) {
            // With nothing focused, the method asks to hide the keyboard on every touch-down.
            return true;
        }
        if (v instanceof EditText) {  // 焦点在EDITTEXT上时，判断点击位置是否在其范围内
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 保留点击EDITTEXT的事件
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // A focused view that is not an EditText never triggers hiding.
        return false;
    }

    /**
     * 点击返回
     */
    protected void goBack() {
        // Sends a real back key event, so a subclass's back-key handling runs as if the hardware
        // key had been pressed.
        actionKey(KeyEvent.KEYCODE_BACK);
    }

    /**
     * 在子线程中模拟按键事件
     */
    private void actionKey(final int key) {
        // The synchronous send waits for the event to be processed and cannot run on the UI
        // thread, so it runs on a throwaway thread. Any failure is only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 隐藏键盘
     */
    protected void closeInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the activity leaves the screen, for example when another
        // activity opens on top.
        closeInput();
    }

    protected abstract String onTitle();

    /**
     * 请求失败错误提示，点击刷新, 重写此方法, 则此页面会有刷新会调
     */
    protected void onErrorRefresh() {
    }

    protected void showLoading() {
        LoadingDialogUtil.show(this);
    }

    protected void showContentView() {
        // Shows the subclass content again if it was hidden; it is left alone when already
        // visible.
        if (bindingView.getRoot().getVisibility() != View.VISIBLE) {
            bindingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新标题相关
     */
    // 隐藏左边返回显示
    public void setTitleLeftVisible(int res) {
        mBaseBinding.title.titleBack.setVisibility(res);
    }

    //设置右边布局
    public LinearLayout getTitleRightView() {
        mBaseBinding.title.titleRelative.setVisibility(View.VISIBLE);
        return mBaseBinding.title.titleRight;
    }

    public void setDestroy(boolean canDes) {
        this.canDestroy = canDes;
    }

    //设置右边图片
    public void setTitleRightImg(Drawable drawable) {
        mBaseBinding.title.titleRight.setVisibility(View.VISIBLE);
        // Old children are removed first, so the right slot holds only the newest image or text.
        mBaseBinding.title.titleRight.removeAllViews();
        ImageView imageView = new ImageView(this);
        imageView.setColorFilter(0xffffffff);
        // A null drawable falls back to the default "more" icon. The white color filter tints
        // either image.
        imageView.setImageDrawable(drawable == null ? getResources().getDrawable(R.drawable.ic_more) : drawable);
        mBaseBinding.title.titleRight.addView(imageView);
    }

    //设置右边文字
    public void setTitleRightText(String textString, int textColor, int textSize) {
        mBaseBinding.title.titleRight.setVisibility(View.VISIBLE);
        mBaseBinding.title.titleRight.removeAllViews();
        TextView textView = new TextView(this);
        textView.setText(textString);
        // A color or size of 0 means "use the default": white text, and size 14 in scaled pixels.
        if (textColor == 0)
            textColor = 0xFFFFFFFF;
        textView.setTextColor(textColor);
        if (textSize == 0) {
            textSize = 14;
        }
        textView.setTextSize(textSize);
        mBaseBinding.title.titleRight.addView(textView);
    }

    //设置右边文字(白色)
    public void setTitleRightText2(String textString, int textColor, int textSize) {
        mBaseBinding.title.titleRight.setVisibility(View.VISIBLE);
        mBaseBinding.title.titleRight.removeAllViews();
        TextView textView = new TextView(this);
        textView.setText(textString);
        // The color is fixed to white here; only the size falls back to 14 when given as 0.
        textView.setTextColor(0xFFFFFFFF);
        if (textSize == 0) {
            textSize = 14;
        }
        textView.setTextSize(textSize);
        mBaseBinding.title.titleRight.addView(textView);
    }

    //右侧按钮是否显示
    public void setTitleRightTextVisble(boolean isVisable) {
        if (isVisable) {
            mBaseBinding.title.titleRight.setVisibility(View.VISIBLE);
        } else {
            mBaseBinding.title.titleRight.setVisibility(View.GONE);
        }
    }

    //设置新消息数量
    public void setNewsNumber(int number) {
        // The right-hand layout is hidden so the message indicator takes its place.
        mBaseBinding.title.titleRight.setVisibility(View.GONE);
        mBaseBinding.title.newsTitle.setVisibility(View.VISIBLE);
        // A count of 0 hides the badge, but its text is still set to "0", so the badge is correct
        // if it is shown again later.
        if (number == 0)
            mBaseBinding.title.newsNumber.setVisibility(View.GONE);
        else
            mBaseBinding.title.newsNumber.setVisibility(View.VISIBLE);
        mBaseBinding.title.newsNumber.setText(number + "");
    }

    public RelativeLayout getNewsTitleView() {
        return mBaseBinding.title.newsTitle;
    }

    //自定义TitleColor
    public void setTitleColor(Drawable back, int linearColor, int txtColor) {
        backColor = 0;
        mBaseBinding.title.titleName.setTextColor(txtColor);
        mBaseBinding.title.titleBack.setImageDrawable(back);
        mBaseBinding.title.titleLinear.setBackgroundColor(linearColor);
    }
}
