/*
 * Lets the user type a place name and geocodes it asynchronously with AMap's GeocodeSearch. The
 * formatted addresses of the matches are listed, and the tapped one is returned to the caller.
 * Because the activity is its own search listener, onGeocodeSearched replaces addrs and the list
 * adapter together, so list positions always line up with addrs when a row is tapped. The result
 * code comes from the isfrom extra read at creation.
 */
package com.brametra.logisticssender.widget.callcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.ToastUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址：输入地名，从高德地理编码结果中选择一个，返回addr、WGSX(经度)、WGSY(纬度)，结果码1起点，2终点
 */
public class SearchAddrFromGdActivity extends ReturnBarActivity implements OnGeocodeSearchListener {

	boolean isfrom;
	EditText search_addr_edit;
	ListView search_addr_list;
	GeocodeSearch geocoderSearch;
	List<GeocodeAddress> addrs = new ArrayList<GeocodeAddress>();

	@Override
	protected int getLayout() {
		return R.layout.activity_search_addr;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.search_addr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is missing this defaults to true, so the pick comes back as a start point
		// with result code 1.
		isfrom = getIntent().getBooleanExtra("isfrom", true);
		search_addr_edit = (EditText) findViewById(R.id.search_addr_edit);
		search_addr_list = (ListView) findViewById(R.id.search_addr_list);
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		findViewById(R.id.search_addr_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = search_addr_edit.getText().toString().trim();
				if (StringUtils.isEmpty(text)) {
					ToastUtils.showToastMessage("请输入地址", SearchAddrFromGdActivity.this);
				} else {
					// Blank input stops at the toast and sends no query. Otherwise the trimmed
					// text is queried with an empty string as the second GeocodeQuery argument.
					geocoderSearch.getFromLocationNameAsyn(new GeocodeQuery(text, ""));
				}
			}
		});
		search_addr_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GeocodeAddress addr = addrs.get(position);
				Intent intent = new Intent();
				intent.putExtra("addr", addr.getFormatAddress());
				// Coordinates travel as strings, longitude as WGSX and latitude as WGSY, and
				// CallCarActivity parses them back with Double.valueOf.
				intent.putExtra("WGSX", String.valueOf(addr.getLatLonPoint().getLongitude()));
				intent.putExtra("WGSY", String.valueOf(addr.getLatLonPoint().getLatitude()));
				setResult(isfrom ? 1 : 2, intent);
				finish();
			}
		});
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int code) {
		// A non-zero code or a null result gives an empty list. The previous matches then
		// disappear from the screen and the "not found" toast below is shown.
		addrs = code == 0 && result != null ? result.getGeocodeAddressList() : new ArrayList<GeocodeAddress>();
		List<String> names = new ArrayList<String>();
		for (GeocodeAddress addr : addrs) {
			names.add(addr.getFormatAddress());
		}
		// The adapter is rebuilt on each search from names collected in addrs order, which keeps
		// row positions usable as indexes into addrs.
		search_addr_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		if (names.isEmpty()) {
			ToastUtils.showToastMessage("抱歉，未能找到结果", this);
		}
	}

	/**
	 * Reverse geocoding is never requested here, so this callback has nothing to do.
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int code) {
	}
}
