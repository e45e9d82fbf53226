/*
 * Variant of ShopFragment that appends the text of its "url" argument to every URL passed to
 * goToShop, then hands the result to the parent.
 */
package com.briberio.im.activity.shop;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.briberio.im.activity.find.ShopFragment;
import com.briberio.im.basic.LogUtils;

public class ShopGoodsFragment extends ShopFragment {

    private String targetUrl;

    public ShopGoodsFragment() {
        targetUrl = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUrl = bundle.getString("url");
        }
    }

    @Override
    protected void goToShop(String url) {
        // Plain concatenation, not URL resolution: a base "A/" and an argument "b" give "A/b".
        // With no argument bundle the suffix stays "".
        String target = url + targetUrl;
        LogUtils.e("zz", "url: " + target);
        super.goToShop(target);
    }
}
