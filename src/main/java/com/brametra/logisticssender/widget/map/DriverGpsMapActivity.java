/*
 * Shows a destination on a map. The address text, longitude (wGS84X) and latitude (wGS84Y) come
 * from the intent, one marker is placed at that point, and the camera zooms to level 18. initView
 * must run before setAddr because setAddr writes to the text view that initView finds. setAddr
 * must run before setUpMap so that the marker uses the intent position. The address button
 * recentres on the same point.
 */
package com.brametra.logisticssender.widget.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;

import org.apache.commons.lang3.StringUtils;

public class DriverGpsMapActivity extends ReturnBarActivity {
    
    /**
     * 地图对象
     */
    AMap aMap;
    /**
     * 地图控件
     */
    private MapView mMapView;
    /**
     * 目的地点
     */
    String wGS84XEnd, wGS84YEnd, toAddr;
    TextView order_map_txt_to_addr;
    LinearLayout order_map_btn_to_addr;
    /**
     * activity上下文对象
     */
    private Activity mActivity = this;
    /**
     * Fallback position used when either coordinate extra is empty; otherwise setAddr replaces it.
     */
    LatLng llB = new LatLng(24.497733, 118.186946);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mActivity = this;
        Intent intent = getIntent();
        //参数处理
        toAddr = intent.getStringExtra("addr");
        // wGS84X is read as longitude and wGS84Y as latitude, as the LatLng built in setAddr
        // shows.
        wGS84XEnd = intent.getStringExtra("wGS84X");
        wGS84YEnd = intent.getStringExtra("wGS84Y");
        //设置目的坐标
        setAddr();
        /** 获取地图控件引用 */
        mMapView = (MapView) findViewById(R.id.bmapView);
        /** 创建地图 */
        mMapView.onCreate(savedInstanceState);
        // The map is fetched only while aMap is still null; setUpMap then draws the marker and
        // moves the camera.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
    }
    
    /**
     * 界面加载
     */
    private void initView() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        order_map_txt_to_addr = (TextView) findViewById(R.id.order_map_txt_to_addr);
        order_map_btn_to_addr = (LinearLayout) findViewById(R.id.order_map_btn_to_addr);
        order_map_btn_to_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回到标记点位置
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(llB, 18));
            }
        });
    }
    
    /**
     * 设置目的地位置页面显示
     */
    private void setAddr() {
        order_map_txt_to_addr.setText(toAddr);
        // Both strings must be non-empty; Double.valueOf throws NumberFormatException on text that
        // is not a number.
        if (StringUtils.isNotEmpty(wGS84XEnd) && StringUtils.isNotEmpty(wGS84YEnd)) {
            llB = new LatLng(Double.valueOf(wGS84YEnd), Double.valueOf(wGS84XEnd));
        }
    }
    
    /** 指定地图 */
    private void setUpMap() {
        addMarkersToMap();
    }
    
    /** 画出点标记 */
    private void addMarkersToMap() {
        // The icon bitmap is decoded from resources on every call. The marker is draggable, but
        // nothing in this class updates llB when it is dragged, so the recentre button still goes
        // to the original point.
        MarkerOptions markerOption = new MarkerOptions().position(llB).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.driver_map_icon))).perspective(true).draggable(true).period(50);
        aMap.addMarker(markerOption);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(llB, 18));
    }
    
    @Override
    protected int getLayout() {
        return R.layout.activity_driver_map;
    }
    
    @Override
    public int getTitleNameRes() {
        return R.string.addr_map;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes without setting a result.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle event forwarded to it.
        mMapView.onResume();
    }
    
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    
    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
}
