/*
 * A standalone activity that hosts MainMineFragment full-screen in the shared base layout. It
 * applies the immersive status bar and hides the base title bar so only the fragment's own header
 * shows.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.briberio.im.R;
import com.briberio.im.databinding.ActivityBaseBinding;
import com.briberio.im.utils.StatusBarUtil;

/**
 * 我的独立页面
 *
 */
public class MineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        //调用沉浸式状态栏
        StatusBarUtil.setStatusBar(MineActivity.this);

        //隐藏顶部导航栏
        binding.title.titleLinear.setVisibility(View.GONE);

        // After recreation the fragment manager restores the fragment itself, so adding only on a
        // fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, new MainMineFragment());
            ft.commit();
        }

    }


}
