/*
 * Lets a caller ask for the driving distance between two points and receive it later through
 * OnGetMapResultLitener. getDistance stores the listener in a shared field and starts an
 * asynchronous AMap drive search. The SDK then calls onDriveRouteSearched on this object, which
 * reports either the first path's distance or a fault to that stored listener. Because there is
 * only one listener field, a second getDistance call before the first result arrives replaces the
 * listener that both results are delivered to.
 */
package com.brametra.logisticssender.comm.util;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;

/**
 * 地图相关计算接口
 */
public class MapUtil implements OnGeocodeSearchListener, OnRouteSearchListener {
	private GeocodeSearch geocoderSearch;
	/**
	 * Set by getDistance and read by onDriveRouteSearched, so it must be non-null before any drive
	 * result arrives.
	 */
	OnGetMapResultLitener mLitener;

    private RouteSearch routeSearch;

    /**
     * Starts at 0, but getDistance overwrites it with 2 before every query.
     */
    private int drivingMode = 0;// 驾车默认模式
	/**
	 * Registers this object with both search clients, so their result callbacks land in the
	 * methods below.
	 */
	public MapUtil(Context context) {
        routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);

        geocoderSearch = new GeocodeSearch(context);
		geocoderSearch.setOnGeocodeSearchListener(this);

	}

	/**
	 * 获得距离
	 */
	public void getDistance(LatLonPoint startPoint,
			LatLonPoint endPoint,OnGetMapResultLitener litener) {
		mLitener = litener;
		drivingMode=2;
		FromAndTo fromAndTo = new FromAndTo(
				startPoint, endPoint);

		RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
				drivingMode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道
		// Returns at once; the result comes back through onDriveRouteSearched rather than as a
		// return value.
		this.routeSearch.calculateDriveRouteAsyn(driveRouteQuery);// 异步路径规划驾车模式查询
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		// 解析result获取距离
		if (errorCode == 0) {
			// 算路成功
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				// Only the first path is used, and any alternative paths in the result are
				// ignored.
				DrivePath drivePath = result.getPaths().get(0);
				float distance=drivePath.getDistance();
				mLitener.onGetDistanceSuccess(distance);
				
			}
			else {
				mLitener.onFault();
			}
		} else if (errorCode == 27) {
			mLitener.onFault();
		} else if (errorCode == 32) {
			mLitener.onFault();
		} else {
			mLitener.onFault();
		}

	}

	/**
	 * 步行路径规划回调
	 */
	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

	}

	/**
	 * 地址解析回调
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int errorCode) {
	}

	/**
	 * 地址反向解析回调
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
		if (errorCode == 0) {
			if(result!=null
					&&result.getRegeocodeAddress()!=null
					&& result.getRegeocodeAddress().getFormatAddress() != null){
				result.getRegeocodeAddress().getFormatAddress();
				result.getRegeocodeAddress().getCity();
			}
		}
	}

	/**
	 * Each completed drive search calls exactly one of these two methods.
	 */
	public interface OnGetMapResultLitener {
		void onGetDistanceSuccess(float distance);
		void onFault();
	}
}
