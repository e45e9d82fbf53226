/*
 * Shop page that opens the shop URL with "&redirect=/user" appended, so the URL must already carry
 * a query string.
 */
package com.briberio.im.activity.mine;

import com.briberio.im.activity.find.ShopFragment;

public class OrderFragment extends ShopFragment {

    @Override
    protected void goToShop(String url) {
        super.goToShop(url + "&redirect=/user");
    }

}
