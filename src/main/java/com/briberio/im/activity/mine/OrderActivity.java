/*
 * Hosts the shop's order page. It inflates the shared base layout with DataBindingUtil, puts the
 * user's avatar in the title bar, sets the title and a back button that finishes, and adds an
 * OrderFragment into the container on first creation.
 */
package com.briberio.im.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SizeUtils;
import com.briberio.im.R;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityBaseBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderActivity extends AppCompatActivity {

    private ActivityBaseBinding mBaseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        StatusBarUtil.setStatusBar(this);

        mBaseBinding.title.titleBack.setImageResource(R.drawable.icon_exit);
        mBaseBinding.title.titleName.setText("");

        // The avatar is a 40 dp circle with a 1 dp border and a transparent fill, built in code
        // and added to the title's right slot.
        CircleImageView avatar = new CircleImageView(this);
        avatar.setBorderColor(getResources().getColor(R.color.circle_border_color));
        avatar.setBorderWidth(SizeUtils.dp2px(1f));
        avatar.setCircleBackgroundColor(Color.TRANSPARENT);
        avatar.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(40f), SizeUtils.dp2px(40f)));

        NetImageUtil.loadImage(avatar, UserManager.getInstance().getAvatar());
        mBaseBinding.title.titleRight.addView(avatar);

        mBaseBinding.title.titleName.setText("示例商店");
        mBaseBinding.title.titleBack.setOnClickListener(v->finish());

        // After recreation the fragment manager restores the existing OrderFragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState != null) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.container, new OrderFragment());
        ft.commit();
    }

}
