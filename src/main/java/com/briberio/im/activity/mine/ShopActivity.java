/*
 * Hosts the shop: it inflates the shared base layout with a title bar, sets the title, makes the
 * back button finish the activity, and puts a ShopFragment in the container.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.briberio.im.R;
import com.briberio.im.activity.find.ShopFragment;
import com.briberio.im.databinding.ActivityBaseBinding;
import com.briberio.im.utils.StatusBarUtil;

/**
 * 商城
 */
public class ShopActivity extends AppCompatActivity {

    private ActivityBaseBinding mBaseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        StatusBarUtil.setStatusBar(this);
        mBaseBinding.title.titleName.setText("商城购物");
        mBaseBinding.title.titleBack.setOnClickListener(v -> finish());
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new ShopFragment());
            fragmentTransaction.commit();
        }
    }
}
