/*
 * Lets the user choose a nearby place: it gets one location fix from the Baidu location SDK,
 * reverse-geocodes it within 500 m through GeoCoder, and lists the returned POIs after a leading
 * "不显示位置" entry. Control runs onCreate, permission check, getLongitdue, onReceiveLocation,
 * reverseGeoCode, onGetReverseGeoCodeResult, then initBaseView. Tapping a row puts address,
 * latitude and longitude into the result intent and finishes. Coordinates passed in by the caller
 * preselect the POI at exactly that point. The loading dialog opened in getLongitdue is closed by
 * initBaseView or by the geocode error branch.
 */
package com.briberio.im.activity.find;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.LocationAdapter;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    private ActivityRecycleBinding mBinding;
    private LocationClient mLocationClient;
    private LocationClientOption mOption;
    private LocationAdapter adapter;
    /**
     * Rows shown in the list; once filled, index 0 is the placeholder entry and POI i from the
     * geocode result sits at i+1.
     */
    private List<PoiInfo> dataList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        // The cast assumes the base class's bindingView holds the binding for activity_recycle.
        mBinding = (ActivityRecycleBinding) bindingView;
        // Both default to 0 when the caller passes no coordinates, so preselection then matches
        // only a POI at exactly 0,0.
        choiceLatitude=getIntent().getDoubleExtra("latitude",0);
        choiceLongitude=getIntent().getDoubleExtra("longitude",0);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // The list has no pull-to-refresh, so the shared layout's refresh gesture is switched off.
        mBinding.swipeRefresh.setEnabled(false);
        // Below API 23 location permission is granted at install, so locating starts at once;
        // otherwise it starts from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断是否有定位权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10000);
            } else {
                getLongitdue();
            }
        } else {
            getLongitdue();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //10000表示RequestPermissions中的requestCode
        if (requestCode == 10000) {
            // Locating starts for request code 10000 whatever grantResults holds.
            getLongitdue();
        }
    }

    @Override
    protected String onTitle() {
        return "所在位置";
    }


    private void initBaseView() {
        // choicePosition, set in onGetReverseGeoCodeResult, is handed to the adapter; its default
        // 0 is the placeholder row.
        adapter = new LocationAdapter(this, dataList,choicePosition);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(position -> {
            Intent intent=new Intent();
            // The placeholder is recognized by its "111" address and returns an empty address with
            // coordinates 0 and 0.
            if (dataList.get(position).getAddress().equalsIgnoreCase("111")){
                intent.putExtra("address","");
                intent.putExtra("latitude",0);
                intent.putExtra("longitude",0);
                setResult(RESULT_OK,intent);
                finish();
            }else {
                // The POI name, not its street address, goes back under the "address" key.
                intent.putExtra("address",dataList.get(position).getName());
                intent.putExtra("latitude",dataList.get(position).getLocation().latitude);
                intent.putExtra("longitude",dataList.get(position).getLocation().longitude);
                setResult(RESULT_OK,intent);
                finish();
            }

        });
        // Closes the dialog opened in getLongitdue.
        LoadingDialogUtil.cancel();
    }
    /**
     * Created in onCreate with this activity as its listener and released in onDestroy.
     */
    private GeoCoder mSearch = null;
    /**
     * Latitude and Longitude hold the last fix, in bd09ll coordinates as set by setCoorType.
     */
    private double Latitude;
    private double Longitude;
    private double choiceLatitude;
    private double choiceLongitude;
    /**
     * Builds the options once and caches them in mOption; getLongitdue calls this for that side
     * effect and then reads mOption directly.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
            mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            mOption.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
            mOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            //可选，设置是否需要地址描述
            mOption.setIsNeedLocationDescribe(true);
            //可选，设置是否需要设备方向结果
            mOption.setNeedDeviceDirect(false);
            //可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
            mOption.setLocationNotify(false);
            //可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            mOption.setIgnoreKillProcess(true);
            //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            mOption.setIsNeedLocationDescribe(true);
            //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            mOption.setIsNeedLocationPoiList(true);
            //可选，默认false，设置是否开启Gps定位
            mOption.setOpenGps(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }
    public void  getLongitdue(){
        LoadingDialogUtil.show(this);
        // Each call makes a new client, and mLocationClient then refers to the newest one.
        mLocationClient =  new LocationClient(this);
        getDefaultLocationClientOption();
        //设置定位参数
        mLocationClient.setLocOption(mOption);
        // 注册定位监听
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Latitude = bdLocation.getLatitude();    //获取纬度信息
                Longitude = bdLocation.getLongitude();    //获取经度信息

                // The fix is searched within a 500 m radius; the answer arrives asynchronously in
                // onGetReverseGeoCodeResult.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(Latitude, Longitude)).newVersion(1).radius(500));

            }
            public void onReceivePoi(BDLocation bdLocation) {
            }

        });
        //开启定位
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        // The client is started before requesting a location.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Stays 0, the placeholder row, unless some POI matches the passed-in coordinates.
     */
    private int choicePosition=0;
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On a null or failed result no adapter is built, so the list stays empty after the toast.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            LoadingDialogUtil.cancel();
            return;
        }
        // Clearing first lets a repeated result rebuild the list instead of appending to it.
        dataList.clear();
        PoiInfo info=new PoiInfo();
        info.setName("不显示位置");
        info.setAddress("111");
        dataList.add(info);
        // With no POI list only the placeholder row is shown.
        if (reverseGeoCodeResult.getPoiList()==null){
            initBaseView();
            return;
        }
        for (int i = 0; i <reverseGeoCodeResult.getPoiList().size() ; i++) {
            PoiInfo infoLocation=new PoiInfo();
            infoLocation.setName(reverseGeoCodeResult.getPoiList().get(i).getName());
            infoLocation.setAddress(reverseGeoCodeResult.getPoiList().get(i).getAddress());
            infoLocation.setLocation(new LatLng(reverseGeoCodeResult.getPoiList().get(i).getLocation().latitude,reverseGeoCodeResult.getPoiList().get(i).getLocation().longitude));
            // Exact double comparison against the passed-in point; for a match at i = 2,
            // choicePosition becomes 3 because of the placeholder offset, and if several match the
            // last one wins.
            if (reverseGeoCodeResult.getPoiList().get(i).getLocation().latitude==choiceLatitude&&reverseGeoCodeResult.getPoiList().get(i).getLocation().longitude==choiceLongitude){
                choicePosition=i+1;
            }
            dataList.add(infoLocation);
        }
        initBaseView();
    }


    @Override
    protected void onDestroy() {
        // The client is null when getLongitdue never ran, for example while the permission request
        // is still pending.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // mSearch is always created in onCreate, so it is destroyed without a null check.
        mSearch.destroy();
        super.onDestroy();
    }
}
