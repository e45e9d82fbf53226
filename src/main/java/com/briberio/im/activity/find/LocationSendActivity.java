/*
 * Lets the user pick a place on a Baidu map and hands it back to the caller as the activity
 * result. A single location fix centres the map on the device. Each time the map settles, its
 * centre is reverse-geocoded and the nearby points fill a list, and the first of them becomes the
 * selection, held in the shared fields street, address, mCurrentLat and mCurrentLon. Tapping a
 * list entry or running a keyword search also changes the selection and moves the map. The
 * orientation sensor turns the my-location marker. Send snapshots the map to a PNG file and
 * returns the selection with the image path.
 */
package com.briberio.im.activity.find;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.LocationAdapter;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityLocationSendBinding;
import com.briberio.im.tencent.util.FileUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the orientation sensor, button clicks, map settles,
 * geocoder results and search-box keys, so every callback reads and writes the same fields below.
 */
public class LocationSendActivity extends Activity implements
        SensorEventListener ,View.OnClickListener ,BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener , View.OnKeyListener {


    private ActivityLocationSendBinding binding;
    private SensorManager mSensorManager;

    BaiduMap mBaiduMap;
    MapView mMapView;

    LocationClient mLocClient;
    public MyLocationListener myListener = new MyLocationListener();
    private LocationClientOption mOption;

    /**
     * Coordinates of the current selection, which are what Send returns; a location fix, a tapped
     * entry, the first reverse-geocoded point and the first search hit each overwrite them.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccuracy;
    private MyLocationData locData;

    /**
     * The device's last fix, used for the my-location marker and the re-centre button; only the
     * location listener writes these, so moving the selection leaves them alone.
     */
    private double latitude = 0.0;
    private double longitude = 0.0 ;
    /**
     * City that scopes keyword searches, taken from the fix, the first reverse-geocoded point or
     * the first search hit; while it is null, Enter in the search box does nothing.
     */
    private String city = "";
    /**
     * Backing list of the single adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter built over it once sees new entries after notifyDataSetChanged.
     */
    private List<PoiInfo> dataList = new ArrayList<>() ;
    /**
     * The centre this screen itself moved the map to for a tapped entry or a search hit. When the
     * map settles there, the list and the selection are kept instead of looked up again.
     */
    private LatLng recentred;
    /**
     * Name and address of the selection; address starts empty, and Send does nothing until a
     * result fills it.
     */
    private String address = "" ;
    private String street = "";

    private LocationAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_send);
        StatusBarUtil.setStatusBar(this);
        initMap();
    }
    /**
     * The order matters: the location client is configured and its listener registered before
     * start, and an already running client is stopped first so start opens a fresh session;
     * requestLocation then asks for the single fix (scan span 0). The geocoder must exist before
     * the first map settle calls it.
     */
    private  void initMap(){
        mSensorManager = (SensorManager) getSystemService(this.SENSOR_SERVICE);
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
         mLocClient = new LocationClient(this);
        mLocClient.setLocOption(getDefaultLocationClientOption());
        mLocClient.registerLocationListener(myListener);
        if (mLocClient.isStarted()) {
            mLocClient.stop();
        }
        mLocClient.start();
        mLocClient.requestLocation();
        /*********************逆地理 位置参数**************/

        mBaiduMap.setOnMapStatusChangeListener(this);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        binding.titleBack.setOnClickListener(this);
        binding.titleSend.setOnClickListener(this);
        binding.searchStr.setOnKeyListener(this);
        // Touching the search box switches to search mode, and returning false lets the touch
        // still reach the text field so it gains focus.
        binding.searchStr.setOnTouchListener((view, event) -> {
            switchView(false);
            return false;
        });
        mMapView.showZoomControls(false);
        binding.mapLocation.setOnClickListener(this);
    }


    /**
     * Builds the options once and caches them in mOption, so later calls return the same object;
     * they ask for a high-accuracy, single-shot fix in bd09ll coordinates, with address,
     * description and nearby points.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);                         //设置发起定位请求的间隔，int类型，单位ms 如果设置为0，则代表单次定位，即仅定位一次，默认为0
            mOption.setIsNeedAddress(true);                 //设置定位结果是否包含地址信息，默认为true
            mOption.setIsNeedLocationDescribe(true);        //设置定位结果是否包含位置语义化信息，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认为false
            mOption.setNeedDeviceDirect(false);             // 设置是否需要设备方向结果
            mOption.setLocationNotify(false);                //设置是否当gps有效时按照1S/1次频率输出GPS结果，默认false
            mOption.setIgnoreKillProcess(true);             //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            mOption.setIsNeedLocationDescribe(true);        // 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe中得到结果
            mOption.setIsNeedLocationPoiList(true);          // 设置是否需要POI结果，可以在BDLocation中得到
            mOption.SetIgnoreCacheException(false);          // 设置是否收集CRASH信息，默认收集
            mOption.setOpenGps(true);                       //    设置是否需要 使用 gps
            mOption.setIsNeedAltitude(false);              //     设置是否需要拿到 设备的高度。需要 使用gps， 只有在GpsFirst模式中才有效
        }
        return mOption;
    }
    /**
     * Runs only from the first non-empty result, whether a reverse geocode or a search, because it
     * reads dataList.get(0). Both recycler views share one adapter, so the map-mode list and the
     * search-mode list show the same entries, and switchView decides which is visible. It also
     * dismisses the search loading dialog.
     */
    private  void  initBaseView(){

        street = dataList.get(0).getAddress() ;
        address = dataList.get(0).getName() ;
        adapter = new LocationAdapter(this,dataList,0) ;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView2.setAdapter(adapter);
        // A tap makes that entry the selection, returns to map mode and centres the map on it.
        // Setting recentred first makes the settle that follows keep this list instead of
        // reverse-geocoding again.
        adapter.setOnClickListener(position -> {
            // An entry whose address equals "111", ignoring case, closes the screen at once, with
            // no result set.
            if(dataList.get(position).getAddress().equalsIgnoreCase("111")){
                finish();
                return;
            }
            street = dataList.get(position).getAddress() ;
            address = dataList.get(position).getName() ;
            mCurrentLat = dataList.get(position).getLocation().latitude;
            mCurrentLon = dataList.get(position).getLocation().longitude;
            switchView(true);
            // Clears the map overlays before recentring.
            mBaiduMap.clear();
            recentred = new LatLng(mCurrentLat,mCurrentLon);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(recentred));

        });
        LoadingDialogUtil.cancel();
    }


    /**
     * The orientation sensor's DATA_X value is the heading in degrees. The marker is rebuilt only
     * when the heading differs from the previous event by more than one degree. For example, 90.4
     * then 91.0 (a change of 0.6) is skipped, while 90.4 then 91.6 (1.2) redraws with direction
     * 91, since the cast truncates. The marker uses the device fix, not the selection.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];

        //当前传感器的方向 和上一次的传感器的方向差值
        if(Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = (new MyLocationData.Builder())
                    .accuracy(mCurrentAccuracy)
                    .direction(mCurrentDirection).latitude(latitude)
                    .longitude(longitude).build();
            //设置定位数据
            mBaiduMap.setMyLocationData(locData);
        }
        // lastX is updated on every event, so each event is compared only with the one just before
        // it.
        lastX = x;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Recentres on the last device fix and asks for a new one; when it arrives, the
            // listener also resets the selection coordinates and animates the map there.
            case  R.id.map_location:
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng( new LatLng(latitude,longitude)));
                mLocClient.start();
                mLocClient.requestLocation();
                break;
            case R.id.title_back:
                // A visible white back view means search mode is on, so Back returns to the map
                // list instead of closing.
                if(binding.backWhite.getVisibility() == View.VISIBLE){
                    switchView(true);
                }else{
                    finish();
                }
                break;

            case R.id.title_send:
                if(Utils.getStringValue(address).isEmpty()){
                    return ;
                }

                // The snapshot arrives asynchronously, so the result is built and the activity
                // finished only inside the callback, after the PNG has been written under a name
                // made from the current time in milliseconds. latitude and longitude go out as
                // doubles.
                mBaiduMap.snapshot(bitmap -> {
                    String path = FileUtil.createFile(bitmap, System.currentTimeMillis() + ".png");
                    Intent intent = new Intent();
                    intent.putExtra("street",street) ;
                    intent.putExtra("address",address ) ;
                    intent.putExtra("latitude",mCurrentLat ) ;
                    intent.putExtra("longitude",mCurrentLon ) ;
                    intent.putExtra("mapUrl",path ) ;
                    setResult(RESULT_OK,intent);
                    finish();
                });

                break;


        }
    }
    /**
     * true gives map mode: the keyboard is hidden, the first list and the send button are shown,
     * and the second list and both back views are hidden. false gives search mode, the reverse.
     * Other methods read backWhite's visibility to tell which mode is on.
     */
    private void switchView(boolean flag){
        if(flag){
            Utils.hideSoftInput(this);
        }
        binding.recyclerView.setVisibility(flag?View.VISIBLE:View.GONE);
        binding.recyclerView2.setVisibility(flag?View.GONE:View.VISIBLE);
        binding.backGray.setVisibility(flag? View.GONE:View.VISIBLE);
        binding.backWhite.setVisibility(flag? View.GONE:View.VISIBLE);
        binding.titleSend.setVisibility(flag? View.VISIBLE:View.GONE);

    }
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Each time the map settles, its centre is reverse-geocoded within 500 m. The result
        // replaces the list, and its first entry becomes the selection. A settle on the centre
        // that a tapped entry or a search hit moved the map to keeps the list and the selection.
        if (recentred != null && Math.abs(recentred.latitude - mapStatus.target.latitude) < 1e-6 && Math.abs(recentred.longitude - mapStatus.target.longitude) < 1e-6) {
            // Clearing the mark means only one settle is skipped per recentre. The 1e-6 degree
            // tolerance, about 0.11 m of latitude, allows for small differences between the
            // requested target and the settled one.
            recentred = null;
            return;
        }
        // Asks for points within 500 m of the settled centre; the answer arrives in
        // onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(mapStatus.target.latitude, mapStatus.target.longitude))
                .newVersion(1)
                .radius(500));
    }
    /*********************逆地理 位置**************/
    GeoCoder mSearch = null;
    /**
     * A new PoiSearch is made for each search; the previous one is destroyed first, and the last
     * one in onDestroy.
     */
    PoiSearch mPoiSearch = null;
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Each fix sets both the device coordinates and the selection coordinates, updates the marker
     * and animates the map to the fix at zoom 18. When that animation settles,
     * onMapStatusChangeFinish reverse-geocodes the spot, which is how the list first gets filled.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || mMapView == null) {
                return;
            }
            //当前城市
            city = bdLocation.getCity() ;
            //获得经纬度值
            mCurrentLat = bdLocation.getLatitude();
            mCurrentLon = bdLocation.getLongitude();

            latitude =  bdLocation.getLatitude() ;
            longitude = bdLocation.getLongitude() ;

            mCurrentAccuracy = bdLocation.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            //定位数据设置到地图
            mBaiduMap.setMyLocationData(locData);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(mCurrentLat, mCurrentLon)).zoom(18.0f);
            //将地图缩放-运行到下面的行，实现平滑过渡
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        }
    }
    /**
     * Last heading in whole degrees, shared by the sensor path and the fix path when they build
     * the marker.
     */
    private int mCurrentDirection = 0;
    private Double lastX = 0.0;

    @Override
    protected void onPause() {
        // The map view needs the activity's pause, resume and destroy calls passed on to it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // The sensor is registered on resume and unregistered in onStop, so it keeps reporting
        // while the activity is paused but still visible.
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    /**
     * Stops the location client, releases the geocoder and any search, then nulls mMapView so late
     * location callbacks stop at the listener's null check.
     */
    @Override
    protected void onDestroy() {
        //退出时销毁定位
        mLocClient.stop();
        mSearch.destroy();
        if (mPoiSearch != null) mPoiSearch.destroy();

        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * On success, reverse-geocodes the found point, which refills the list, and centres the map on
     * it; a null or failed result only shows a toast.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        //获取地理编码结果

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ZZToast.showError("抱歉，未能找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            //发起反地理编码请求（经纬度->地址信息）
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(result.getLocation()).newVersion(1).radius(500));
            mBaiduMap.clear();
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        }
     }

    /**
     * On success, copies each nearby point into a new PoiInfo holding only its name, address and
     * location, makes the first one the selection, and centres the map on the result's location. A
     * null or failed result only shows a toast and leaves the list as it was.
     */
    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
        //获取反向地理编码结果
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ZZToast.showError("抱歉，未能找到结果");
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The list is cleared even when the result has no points, so the list then shows empty
            // while the previous selection stays.
            dataList.clear();
            if(result.getPoiList() != null && result.getPoiList().size()>0){
                city = result.getPoiList().get(0).getCity() ;
                for(int i = 0 ; i < result.getPoiList().size() ;i++ ){
                    PoiInfo poi = new PoiInfo() ;
                    poi.setName(result.getPoiList().get(i).getName());
                    poi.setAddress(result.getPoiList().get(i).getAddress());
                    poi.setLocation(new LatLng(result.getPoiList().get(i).getLocation().latitude,result.getPoiList().get(i).getLocation().longitude));
                    dataList.add(poi) ;
                }
                // The adapter is built on the first non-empty list; after that, only a refresh is
                // needed.
                if(adapter == null){
                    initBaseView();
                }else{
                    adapter.notifyDataSetChanged();
                }
                address= dataList.get(0).getName() ;
                street = dataList.get(0).getAddress() ;
                mCurrentLat = dataList.get(0).getLocation().latitude;
                mCurrentLon = dataList.get(0).getLocation().longitude;
            }


            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            mBaiduMap.clear();
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
         }

    }
    /*
         * 返回键回退效果
         */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.backWhite.getVisibility() == View.VISIBLE) {
                switchView(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only key-up is handled. Enter with a city known and non-empty text starts a keyword search
     * in that city; cityLimit(false) also allows hits outside the city. Empty text shows a prompt.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if(city == null){
                return true;
            }
            String key = binding.searchStr.getText().toString();
            if (TextUtils.isEmpty(key)) {
                ZZToast.showInfo("请输入内容");
                return true;
            }
            PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
            citySearchOption
                    .city(city)
                    .cityLimit(false)
                    .keyword(key);
            if (mPoiSearch != null) mPoiSearch.destroy();
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    // The first hit becomes the selection and the new city, and the map moves
                    // there with recentred set, so the settle keeps the search list. The list is
                    // replaced by all the hits; with no hits it is emptied and the selection is
                    // kept.
                    LoadingDialogUtil.cancel();
                    dataList.clear();
                    List<PoiInfo> mPoiInfoList = poiResult.getAllPoi();
                    if(mPoiInfoList != null && mPoiInfoList.size()>0){
                        PoiInfo poiInfo = mPoiInfoList.get(0) ;
                        city =poiInfo.getCity() ;
                        address= poiInfo.getName() ;
                        street = poiInfo.getAddress() ;
                        mCurrentLat = poiInfo.getLocation().latitude;
                        mCurrentLon = poiInfo.getLocation().longitude;
                        mBaiduMap.clear();
                        recentred = poiInfo.getLocation();
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(recentred));
                        dataList.addAll(mPoiInfoList) ;
                        if(adapter == null){
                            initBaseView();
                        }else{
                            adapter.notifyDataSetChanged();
                        }

                    }


                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }
            });
            // The loading dialog shown here is dismissed when the search result arrives.
            LoadingDialogUtil.show(this);
            mPoiSearch.searchInCity(citySearchOption);
            Utils.hideSoftInput(this);
            return true;
        }
        // Keys other than Enter go to the activity's own key-up handling.
        return super.onKeyUp(keyCode, keyEvent);
    }

}
