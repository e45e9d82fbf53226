/*
 * Hosts a ShopGoodsFragment inside a shared base layout. The back button finishes the activity,
 * and the title text comes from the "title" extra. The "url" extra is handed to the fragment as
 * its "url" argument.
 */
package com.briberio.im.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.briberio.im.R;
import com.briberio.im.databinding.ActivityBaseBinding;
import com.briberio.im.utils.StatusBarUtil;

public class ShopGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        StatusBarUtil.setStatusBar(this);
        binding.title.titleBack.setOnClickListener(v -> finish());
        binding.title.titleBack.setImageResource(R.drawable.icon_exit);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        binding.title.titleName.setText(title);
        // After recreation the fragment manager restores the fragment that was already added, so
        // adding one here would stack a second copy in the container. The title is still set above
        // because the views are rebuilt every time.
        if (savedInstanceState != null) return;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

}
