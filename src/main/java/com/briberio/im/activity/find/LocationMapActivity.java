/*
 * Reads latitude, longitude, address and street from the launching Intent, writes the two texts
 * into the layout and centres the Baidu map on that point. The map view's lifecycle is driven by
 * forwarding this activity's onResume, onPause and onDestroy to it.
 */
package com.briberio.im.activity.find;

import android.os.Bundle;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityLocationMapBinding;

/**
 * Shows a location received in a chat: the map centred on latitude/longitude, the place name
 * ("address") and the street.
 */
public class LocationMapActivity extends BaseActivity<ActivityLocationMapBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        // A missing extra yields 0, so a launch without coordinates centres the map on latitude 0,
        // longitude 0.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        bindingView.addressTextView.setText(getIntent().getStringExtra("address"));
        bindingView.streetTextView.setText(getIntent().getStringExtra("street"));
        bindingView.bmapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindingView.bmapView.onResume();
    }

    @Override
    protected void onPause() {
        bindingView.bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the activity's own teardown runs, and it must not be
        // used after this call.
        bindingView.bmapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String onTitle() {
        return "位置信息";
    }
}
