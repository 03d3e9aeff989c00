/*
 * Shows an order's pickup and delivery points on an AMap view. For orders whose status is above 2,
 * it also draws a red path from the pickup point through the driver's reported GPS positions.
 * onCreate reads the addresses and WGS84 coordinates from the launching Intent, and setAddr turns
 * them into llA and llB. onCreate then obtains the map, places both markers and, last, starts the
 * GPS request, whose callback adds the polyline later. The two address rows pan the camera back to
 * llA or llB. The activity forwards its lifecycle calls to the MapView.
 */
package com.brametra.logisticssender.widget.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logisticssender.comm.entity.GpsEntity;
import com.brametra.logisticssender.comm.entity.OrderGPSListRequestEntity;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import org.apache.commons.lang3.StringUtils;

public class OrderDetailMapActivity extends ReturnBarActivity {

    LinearLayout     order_map_btn_from_addr;
    LinearLayout     order_map_btn_to_addr;
    /**
     * Read from the "order_status" extra (0 when absent) and used only in onCreate to decide
     * whether the driver's GPS trail is requested.
     */
    int              order_status;

    private Activity mActivity = this;
    // Start location
    String           wGS84XBegin;
    String           wGS84YBegin;
    /**
     * Pickup point built by setAddr. It is used for the first marker, the initial camera target,
     * the first polyline vertex and the from-address button.
     */
    LatLng           llA;

    String           fromAddr;

    // End location
    String           wGS84XEnd;
    String           wGS84YEnd;
    /**
     * Delivery point built by setAddr. It is used for the second marker and as the camera target
     * of the to-address button.
     */
    LatLng           llB;

    String           toAddr;

    TextView         order_map_txt_to_addr;

    TextView         order_map_txt_from_addr;
    BitmapDescriptor bdA = BitmapDescriptorFactory
                                 .fromResource(R.drawable.order_item_icon_from);
    BitmapDescriptor bdB = BitmapDescriptorFactory
                                 .fromResource(R.drawable.order_item_icon_to);

    String           order_id;
    // Map
    AMap             aMap;
    private MapView  mMapView;


    /**
     * Add markers on the map.
     */
    private void addMarkersToMap() {

        // Relies on setAddr having already filled llA and llB, which is why setUpMap runs after
        // setAddr in onCreate.
        MarkerOptions option = new MarkerOptions().position(llA)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(),
                                R.drawable.order_item_icon_from)))
                .perspective(true)
                .draggable(true);

        MarkerOptions option2 = new MarkerOptions().position(llB)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory
                                .decodeResource(getResources(),
                                        R.drawable.order_item_icon_to)))
                .perspective(true).draggable(true).period(50);

        aMap.addMarker(option);
        aMap.addMarker(option2);
        // Opens centred on the pickup point at zoom 18, the same view the from-address button
        // restores.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(llA, 18));
    }

    private void getGpsList() {

        // The reply arrives through the listener after onCreate has returned, so the polyline
        // appears only once the request completes. aMap is already set by then because this is
        // called after the map setup.
        new SenderRequest(mActivity).getGpsList(order_id,
                new RequestListenner() {

                    // A failed request adds nothing, so the map keeps only the two markers.
                    @Override
                    public void onFailure(int errorCode) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ResResult reqResult = (ResResult) result;
                        // Only a result code of 0 is treated as usable data. Its payload is
                        // re-parsed with fastjson from its string form into the GPS list entity.
                        if (reqResult.getResultCode() == 0) {
                            OrderGPSListRequestEntity gpsListEntity = JSON
                                    .parseObject(reqResult.getData().toString(),
                                            OrderGPSListRequestEntity.class);

                            // A missing or empty driver list draws nothing, so a single-point line
                            // starting at the pickup point is never added.
                            if (gpsListEntity.getDriverGpsList() != null
                                    && gpsListEntity.getDriverGpsList()
                                            .size() > 0) {
                                PolylineOptions options = new PolylineOptions();
                                options.width(10).color(Color.RED);

                                // 添加货主位置
                                options.add(llA);

                                // 添加司机位置
                                for (GpsEntity entity : gpsListEntity
                                        .getDriverGpsList()) {
                                    // Y is passed as latitude and X as longitude, matching
                                    // setAddr. For example, x 121.47 and y 31.23 become
                                    // LatLng(31.23, 121.47).
                                    options.add(new LatLng(Double.valueOf(
                                            entity.getWgs84y()).doubleValue(),
                                            Double.valueOf(entity.getWgs84x())
                                                    .doubleValue()));
                                }
                                aMap.addPolyline(options);
                            }
                        }
                    }
                });

    }

    private void initView() {
        order_map_txt_from_addr = (TextView) findViewById(R.id.order_map_txt_from_addr);
        order_map_txt_to_addr = (TextView) findViewById(R.id.order_map_txt_to_addr);
        order_map_btn_from_addr = (LinearLayout) findViewById(R.id.order_map_btn_from_addr);
        order_map_btn_to_addr = (LinearLayout) findViewById(R.id.order_map_btn_to_addr);

        // The listeners read llA and llB at click time. Registering them before setAddr has run is
        // therefore fine.
        order_map_btn_from_addr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(llA, 18));
            }
        });

        order_map_btn_to_addr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(llB, 18));
            }
        });

    }

    private void setAddr() {
        order_map_txt_from_addr.setText(fromAddr);
        order_map_txt_to_addr.setText(toAddr);

        // onCreate fills these strings with String.valueOf of a double, so they are never empty
        // here. A missing extra becomes "0.0", and llA becomes (0.0, 0.0).
        if (StringUtils.isNotEmpty(wGS84XBegin)
                && StringUtils.isNotEmpty(wGS84YBegin)) {
            // LatLng takes latitude first, so the Y string goes first and the X string second.
            llA = new LatLng(Double.valueOf(wGS84YBegin)
                    .doubleValue(), Double.valueOf(wGS84XBegin)
                    .doubleValue());
        }

        if (StringUtils.isNotEmpty(wGS84XEnd)
                && StringUtils.isNotEmpty(wGS84YEnd)) {
            llB = new LatLng(
                    Double.valueOf(wGS84YEnd).doubleValue(),
                    Double.valueOf(wGS84XEnd).doubleValue());
        }

    }

    private void setUpMap() {
        addMarkersToMap();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_map;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.addr_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setAddr, which writes into the two text views found here.
        initView();

        mActivity = this;

        Intent intent = getIntent();

        order_id = intent.getStringExtra("order_id");

        order_status = intent.getIntExtra("order_status", 0);

        fromAddr = intent.getStringExtra("fromAddr");
        toAddr = intent.getStringExtra("toAddr");

        // Each coordinate arrives as a double extra defaulting to 0 and is stored as its decimal
        // string, for example 121.47 becomes "121.47".
        wGS84XBegin = String.valueOf(intent.getDoubleExtra("wGS84XBegin", 0));
        wGS84XEnd = String.valueOf(intent.getDoubleExtra("wGS84XEnd", 0));
        wGS84YBegin = String.valueOf(intent.getDoubleExtra("wGS84YBegin", 0));
        wGS84YEnd = String.valueOf(intent.getDoubleExtra("wGS84YEnd", 0));

        setAddr();

        mMapView = (MapView) findViewById(R.id.bmapView);
        // The saved state is handed to the MapView before getMap, so the map restores its own
        // state on recreation.
        mMapView.onCreate(savedInstanceState);
        // aMap is null on every new instance, so the markers and camera are set up once per
        // activity creation.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }

        // Status 3 or higher fetches the driver trail; status 0, 1 or 2 shows only the two
        // markers.
        if (order_status > 2) {
            getGpsList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards to the matching MapView method so the map releases,
        // pauses, resumes and saves along with the activity.
        mMapView.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

}
