/*
 * Lets the user pick an origin or destination address by panning a map. Whenever the camera stops,
 * the centre of the map view is reverse-geocoded, and the address, longitude (WGSX), latitude
 * (WGSY) and city are stored and shown in the editable field. onCreate runs initView before
 * getIntentInfo, which sets icons on views found there, and runs initMap last because it creates
 * the geocoder the first query needs. The change-city dialog forward-geocodes a city name and
 * moves the camera there. doConfirm returns the fields with result code 1 for an origin and 2 for
 * a destination.
 */
package com.brametra.logisticssender.widget.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.util.AMapUtil;

import org.apache.commons.lang3.StringUtils;

public class ChoseAddrFromMapActivity extends ReturnBarActivity implements View.OnClickListener, AMapLocationListener, OnCameraChangeListener, LocationSource, OnGeocodeSearchListener {
    
    /**
     * 地图对象
     */
    private AMap aMap;
    /**
     * 地图控件
     */
    private MapView mMapView;
    /**
     * activity上下文对象
     */
    Activity mActivity = this;
    TextView chose_addr_from_map_btn_confirm, chose_addr_from_map_btn_change_city;
    GeocodeSearch geocoderSearch;
    EditText chose_addr_from_map_txt_addr;
    /**
     * WGSX holds longitude and WGSY latitude as strings; along with addr and city, each successful
     * geocode or reverse geocode overwrites them, and doConfirm reads them.
     */
    String WGSX, WGSY, addr, city;
    LogisticeSenderAPP mApp;
    ImageView chose_addr_from_map_icon_center, chose_addr_from_map_icon_addr;
    InputMethodManager imm;
    private OnLocationChangedListener mListener;
    //是否是起点对象
    boolean isFrom = true;
    
    /**
     * 设置模板
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_chose_map;
    }
    
    @Override
    public int getTitleNameRes() {
        return R.string.addr_map;
    }
    
    /** 指定地图 */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //设置地图移动监听事件
        aMap.setOnCameraChangeListener(this);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // mApp must be set before initView, which pre-fills the address field from mApp.addr.
        mApp = (LogisticeSenderAPP) getApplication();
        /** 获取地图控件引用 */
        mMapView = (MapView) findViewById(R.id.chose_map_mapview);
        /** 创建地图 */
        mMapView.onCreate(savedInstanceState);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        getIntentInfo();
        initMap();
    }
    
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }
    
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 逆地理编码地图中心点
        LatLng centerLl = aMap.getProjection().fromScreenLocation(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2));
        LatLonPoint lpoint = new LatLonPoint(centerLl.latitude, centerLl.longitude);
        RegeocodeQuery query = new RegeocodeQuery(lpoint, 50, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }
    
    /**
     * 获取传递信息内
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        // A missing extra defaults to true, so a caller that passes nothing is treated as choosing
        // an origin, which also means result code 1 in doConfirm.
        isFrom = intent.getBooleanExtra("isfrom", true);
        WGSX = intent.getStringExtra("WGSX");
        WGSY = intent.getStringExtra("WGSY");
        addr = intent.getStringExtra("addr");
        //更改被动式的点及图标
        if (isFrom) {
            chose_addr_from_map_icon_center.setImageResource(R.drawable.order_item_icon_from);
            chose_addr_from_map_icon_addr.setImageResource(R.drawable.order_item_icon_from);
        } else {
            //到达icon
            chose_addr_from_map_icon_center.setImageResource(R.drawable.order_item_icon_to);
            chose_addr_from_map_icon_addr.setImageResource(R.drawable.order_item_icon_to);
        }
    }
    
    private void initMap() {
        geocoderSearch = new GeocodeSearch(mActivity);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Only the first call fetches the map and wires its location source and camera listener.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        // Intent coordinates take priority over the app's stored position. Both strings must be
        // non-empty, and Double.valueOf throws NumberFormatException if either is not a number.
        // WGSY is passed as latitude and WGSX as longitude.
        if (StringUtils.isNotEmpty(WGSX) && StringUtils.isNotEmpty(WGSY)) {
            //定位到默认位置
            LatLng centerLl = new LatLng(Double.valueOf(WGSY), Double.valueOf(WGSX));
            //设定中心点
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLl, 15));
            LatLonPoint lpoint = new LatLonPoint(centerLl.latitude, centerLl.longitude);
            RegeocodeQuery query = new RegeocodeQuery(lpoint, 50, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } else {
            //定位到当前位置
            if (mApp.WGS84X != null && mApp.WGS84Y != null) {
                LatLng centerLl = new LatLng(mApp.WGS84X, mApp.WGS84Y);
                //设定中心点
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLl, 15));
                LatLonPoint lpoint = new LatLonPoint(centerLl.latitude, centerLl.longitude);
                RegeocodeQuery query = new RegeocodeQuery(lpoint, 50, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        }
    }
    
    /**
     * 页面初始化
     */
    private void initView() {
        chose_addr_from_map_txt_addr = (EditText) findViewById(R.id.chose_addr_from_map_txt_addr);
        // Starts with the app's stored address; the first geocode result replaces it.
        chose_addr_from_map_txt_addr.setText(mApp.addr);
        chose_addr_from_map_icon_center = (ImageView) findViewById(R.id.chose_addr_from_map_icon_center);
        chose_addr_from_map_icon_addr = (ImageView) findViewById(R.id.chose_addr_from_map_icon_addr);
        chose_addr_from_map_btn_confirm = (TextView) findViewById(R.id.chose_addr_from_map_btn_confirm);
        chose_addr_from_map_btn_change_city = (TextView) findViewById(R.id.chose_addr_from_map_btn_change_city);
        chose_addr_from_map_btn_confirm.setOnClickListener(this);
        chose_addr_from_map_btn_change_city.setOnClickListener(this);
        // The edit button enables the field, focuses it, shows the keyboard and places the cursor
        // after the last character, e.g. at index 12 for a 12-character address.
        findViewById(R.id.chose_addr_from_map_btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹开编辑框
                chose_addr_from_map_txt_addr.setEnabled(true);
                // 设置编辑框获取焦点
                chose_addr_from_map_txt_addr.requestFocus();
                // 打开软键盘
                if (chose_addr_from_map_txt_addr.requestFocus()) {
                    imm.showSoftInput(chose_addr_from_map_txt_addr, InputMethodManager.SHOW_IMPLICIT);
                    chose_addr_from_map_txt_addr.setSelection(chose_addr_from_map_txt_addr.getText().toString().length());
                }
            }
        });
    }
    
    /**
     * 页面按钮
     */
    @Override
    public void onClick(View button) {
        switch (button.getId()) {
            //确认并返回
            case R.id.chose_addr_from_map_btn_confirm:
                doConfirm();
                break;
            case R.id.chose_addr_from_map_btn_change_city:
                showChangeCityDialog();
                break;
        }
    }
    
    /**
     * 选择城市对话框
     */
    private void showChangeCityDialog() {
        DialogBuilder builder = new DialogBuilder(mActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_change_city, null);
        builder.setView(view);
        final LogisticsDialog dialog = builder.create();
        final EditText text = (EditText) view.findViewById(R.id.dialog_change_city_edit_city);
        TextView btn = (TextView) view.findViewById(R.id.dialog_set_receiver_info_btn_confirm);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cityStr = text.getText().toString().trim();
                // Blank input only shows a toast and leaves the dialog open. Otherwise the text is
                // sent as the city of a GeocodeQuery with an empty location name, and the dialog
                // closes before the asynchronous answer reaches onGeocodeSearched.
                if (StringUtils.isEmpty(cityStr)) {
                    ToastUtils.showToastMessage("请输入城市名称", mActivity);
                } else {
                    //重新定义city
                    GeocodeQuery query = new GeocodeQuery("", cityStr);
                    geocoderSearch.getFromLocationNameAsyn(query);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    
    /**
     * 回调返回结果
     */
    private void doConfirm() {
        Intent intent = new Intent();
        // The address comes from the edit field, so manual edits are returned. Coordinates and
        // city come from the last geocode and may not match the edited text; city is null if no
        // geocode has succeeded.
        addr = chose_addr_from_map_txt_addr.getText().toString().trim();
        intent.putExtra("addr", addr);
        intent.putExtra("WGSX", WGSX);
        intent.putExtra("WGSY", WGSY);
        intent.putExtra("city", city);
        // The caller tells origin from destination by result code: 1 when isFrom, 2 otherwise.
        if (isFrom) {
            setResult(1, intent);
        } else {
            setResult(2, intent);
        }
        finish();
    }
    
    @Override
    public void onProviderDisabled(String provider) {
    }
    
    @Override
    public void onProviderEnabled(String provider) {
    }
    
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
    
    @Override
    public void onLocationChanged(Location location) {
    }
    
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Passes a fix on to the map's location layer only when a listener is held and the fix is
        // not null.
        if (null != mListener && location != null) {
            mListener.onLocationChanged(location);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 0 is handled; any other code is dropped without a message.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addr = result.getRegeocodeAddress().getFormatAddress();
                // Coordinates come from the query point rather than the returned address, so they
                // equal the map centre that was sent.
                WGSX = String.valueOf(result.getRegeocodeQuery().getPoint().getLongitude());
                WGSY = String.valueOf(result.getRegeocodeQuery().getPoint().getLatitude());
                city = result.getRegeocodeAddress().getCity();
                chose_addr_from_map_txt_addr.setText(addr);
            } else {
                ToastUtils.showToastMessage("抱歉，未能找到结果", mActivity);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used. Moving the camera fires onCameraChangeFinish when
                // the animation ends, which reverse-geocodes the new centre and overwrites addr,
                // WGSX, WGSY and city again.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        AMapUtil.convertToLatLng(address.getLatLonPoint()), 15));
                addr = result.getGeocodeAddressList().get(0).getFormatAddress();
                WGSX = String.valueOf(address.getLatLonPoint().getLongitude());
                WGSY = String.valueOf(address.getLatLonPoint().getLatitude());
                city = address.getCity();
                chose_addr_from_map_txt_addr.setText(addr);
            } else {
                ToastUtils.showToastMessage("抱歉，未能找到结果", mActivity);
            }
        }
    }
    
    @Override
    public void activate(OnLocationChangedListener listener) {
    }
    
    @Override
    public void deactivate() {
    }
    
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle event forwarded to it to keep its rendering
        // and resources in step.
        mMapView.onResume();
    }
    
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        deactivate();
    }
    
    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the MapView's state into the bundle that mMapView.onCreate receives on
        // re-creation.
        mMapView.onSaveInstanceState(outState);
    }
    
    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing here sets no result, so the caller receives no address data.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
