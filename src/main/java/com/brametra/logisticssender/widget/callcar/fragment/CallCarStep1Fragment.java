/*
 * Collects the sending point, the receiving point and the receiver's name and phone for the first
 * step of calling a car, then moves the host CallCarActivity to step 2. A point can come from a
 * search screen, a map picker, a list of used addresses or the current location. Each chosen point
 * is sent for reverse geocoding, and the callback stores its province and city. The Next button
 * first checks that both points are set, then asks MapUtil for the route distance, falling back to
 * a straight line if that fails. Only a distance of at least 500 metres leads to moveToStep2,
 * which writes the receiving address, route type and distance into the activity's orderinfo.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;
import com.brametra.logistics.base.utils.RegexUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.entity.suborder.OrderAddrEntity;
import com.brametra.logisticssender.comm.util.MapUtil;
import com.brametra.logisticssender.comm.util.MapUtil.OnGetMapResultLitener;
import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.widget.callcar.CallCarActivity;
import com.brametra.logisticssender.widget.callcar.SearchAddrFromGdActivity;
import com.brametra.logisticssender.widget.callcar.UsedAddressListActivity;
import com.brametra.logisticssender.widget.map.ChoseAddrFromMapActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * Function : 代发货步骤一，选择发货收货地点信息以及收货人信息
 * @FileName CallCarStep1Fragment.java
 * @Package com.brametra.logisticssender.widget.callcar.fragment
 */ 
public class CallCarStep1Fragment extends Fragment implements OnClickListener, OnGeocodeSearchListener  {

	/**
	 * Inflated layout that initView searches for widgets, so onCreateView must assign it before
	 * calling initView.
	 */
	View view;
	CallCarActivity mActivity;
	LogisticeSenderAPP mApp;
	
	//选择发货点
	TextView call_car_step1_btn_from;
	//弹出对话框选择发货点
	private ImageView btn_addr_from_img;
	//选择收货点
	TextView call_car_step1_btn_to;
	//弹出对话框选择收货点
	private ImageView btn_addr_to_img;
	//重置
	TextView callcar_setp1_btn_reset;
	//下一步
	TextView call_car_step1_btn_next;
	//收货人姓名
	EditText call_car_step1_edit_name;
	//收货人电话
	EditText call_car_step1_edit_phone;
	
	/**
	 * Coordinates are kept as strings: WGSX is used as longitude and WGSY as latitude when points
	 * are built. They stay null until a point is chosen or after reSet.
	 */
	String from_addr;
	String from_WGSX;
	String from_WGSY;
	String to_addr;
	String to_WGSX;
	String to_WGSY;
	/**
	 * Filled from the edit boxes only when getDistance runs, so moveToStep2 sees the text as it
	 * was when Next was pressed.
	 */
	String receiver_name;
	String receiver_phone;
	//是否是选择发货点
	boolean ISFROM=true;
	//发货点和收货点所在省，用于判断是否跨省
	String province_from;
	String province_to;
	//发货点和收货点所在市，用于判断是否跨市
	String city_from;
	String city_to;
	
	//地点类型，1，地图选取，2，定位点，3，常用地址
	int chose_type=1;
	/**
	 * Created in onCreateView, so changeAddrData and getAddrFromLocation must not run before the
	 * view exists. Both send queries through it, and the answers arrive in onRegeocodeSearched.
	 */
	private GeocodeSearch geocoderSearch;
	
	private void initView(){
		call_car_step1_btn_next=(TextView)view.findViewById(R.id.call_car_step1_btn_next);
		call_car_step1_btn_from=(TextView)view.findViewById(R.id.call_car_step1_btn_from);
		btn_addr_from_img=(ImageView)view.findViewById(R.id.btn_addr_from_img);
		call_car_step1_btn_to=(TextView)view.findViewById(R.id.call_car_step1_btn_to);
		btn_addr_to_img=(ImageView)view.findViewById(R.id.btn_addr_to_img);
		callcar_setp1_btn_reset=(TextView)view.findViewById(R.id.callcar_setp1_btn_reset);
		call_car_step1_edit_name=(EditText)view.findViewById(R.id.call_car_step1_edit_name);
		call_car_step1_edit_phone=(EditText)view.findViewById(R.id.call_car_step1_edit_phone);
		
		// Every listener is this fragment, and onClick routes each tap by view id.
		call_car_step1_btn_next.setOnClickListener(this);
		call_car_step1_btn_from.setOnClickListener(this);
		btn_addr_from_img.setOnClickListener(this);
		btn_addr_to_img.setOnClickListener(this);
		call_car_step1_btn_to.setOnClickListener(this);
		callcar_setp1_btn_reset.setOnClickListener(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fm_callcar_step1,container,false);
		// The cast requires the host to be CallCarActivity; any other host throws
		// ClassCastException.
		mActivity=(CallCarActivity)getActivity();
		mApp=(LogisticeSenderAPP)mActivity.getApplication();
		initView();
		geocoderSearch = new GeocodeSearch(mActivity);
		// The listener is registered before any query can be sent, so no reverse geocode answer is
		// lost.
		geocoderSearch.setOnGeocodeSearchListener(this);
		return view;
	}
	
	/**
	 * 跳转到搜索
	 */
	private void goToSearchAddFromGd(boolean isfrom){
		chose_type=1;
		Intent i=new Intent(getActivity(),SearchAddrFromGdActivity.class);
		i.putExtra("isfrom",isfrom);
		// Started from the fragment itself, so the result comes back to this fragment's
		// onActivityResult with request code 1030.
		startActivityForResult(i,1030);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 means the sending point and 2 the receiving point; any other code, such as
		// a cancel, is ignored.
		if (requestCode == 1030 && (resultCode == 1 || resultCode == 2)) {
			changeAddrData(data.getStringExtra("addr"), data.getStringExtra("WGSX"), data.getStringExtra("WGSY"), resultCode == 1);
			mActivity.setAddrInfo(resultCode == 1, data.getStringExtra("addr"), data.getStringExtra("WGSX"), data.getStringExtra("WGSY"));
		}
	}
	
	/**
	 * Public so that addresses picked elsewhere can be pushed in. WGSX and WGSY must be numeric
	 * strings, because Double.valueOf throws on null or bad text.
	 */
	public void changeAddrData(String addr,String WGSX,String WGSY,boolean isfrom){
		if (isfrom) {
			from_addr=addr;
			from_WGSX=WGSX;
			from_WGSY=WGSY;
			call_car_step1_btn_from.setText(from_addr);
		} else {
			to_addr=addr;
			to_WGSX=WGSX;
			to_WGSY=WGSY;
			call_car_step1_btn_to.setText(to_addr);
		}
		// Set before the query is sent so that onRegeocodeSearched knows which side's province and
		// city to fill.
		ISFROM=isfrom;
		LatLonPoint mLatLonPoint=new LatLonPoint(Double.valueOf(WGSY),Double.valueOf(WGSX));
		// Reverse geocode within 200 metres of the chosen point, used here mainly to learn the
		// province and city.
		RegeocodeQuery query = new RegeocodeQuery(mLatLonPoint, 200, GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_car_step1_btn_from:
			goToSearchAddFromGd(true);
			break;
		case R.id.btn_addr_from_img:
			showAddrDialog(true);
			break;
		case R.id.call_car_step1_btn_to:
			goToSearchAddFromGd(false);
			break;
		case R.id.btn_addr_to_img:
			showAddrDialog(false);
			break;
		case R.id.callcar_setp1_btn_reset:
			reSet();
			break;
		case R.id.call_car_step1_btn_next:
			// Next does not advance directly; it goes through the distance check, which then calls
			// moveToStep2.
			getDistance();
			break;
		default:
			break;
		}
	}

	/**
	 * 根据当前定位点查询地址
	 */
	final void getAddrFromLocation(boolean isfrom) {
		// ISFROM is updated even when there is no location fix.
		ISFROM=isfrom;
		// Without an app-wide fix the method returns quietly, and the toast shown by the caller is
		// the only feedback.
		if (mApp.WGS84X==null||mApp.WGS84Y==null) {
			return;
		}
		LatLonPoint mLatLonPoint=new LatLonPoint(mApp.WGS84X,mApp.WGS84Y);
		RegeocodeQuery query = new RegeocodeQuery(mLatLonPoint, 50, GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);
	}
	
	/**
	 * showAddrDialog:(选择地址，1，从地图选取，2，定位点，3，常用地址)<br/>
	 */
	private void showAddrDialog(final boolean isfrom) {
		DialogBuilder mDialogBuilder = new DialogBuilder(getActivity());
		View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_chose_addr, null);
		TextView dialog_chose_addr_from_map = (TextView) view.findViewById(R.id.dialog_chose_addr_from_map);
		TextView dialog_chose_addr_from_location = (TextView) view.findViewById(R.id.dialog_chose_addr_from_location);
		TextView dialog_chose_addr_from_used = (TextView) view.findViewById(R.id.dialog_chose_addr_from_used);
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		mDialogBuilder.setView(view);
		final LogisticsDialog dialog = mDialogBuilder.create();
		dialog.show();
		
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();				
			}
		});
		
		dialog_chose_addr_from_map.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chose_type=1;
				Intent i=new Intent();
				i.setClass(mActivity, ChoseAddrFromMapActivity.class);
				
				if (isfrom) {
					// The map picker is prefilled only when the address and both coordinates for
					// that side are all known.
					if (from_WGSX!=null&&from_WGSY!=null&&from_addr!=null) {
						i.putExtra("WGSX", from_WGSX);
						i.putExtra("WGSY", from_WGSY);
						i.putExtra("addr",from_addr);
					}
				} else {
					if (to_WGSX!=null&&to_WGSY!=null&&to_addr!=null) {
						i.putExtra("WGSX", to_WGSX);
						i.putExtra("WGSY", to_WGSY);
						i.putExtra("addr",to_addr);
					}
				}
				i.putExtra("isfrom",isfrom);
				// Started through the activity, so results for request codes 1 and 3 reach the
				// activity's onActivityResult and not this fragment's.
				mActivity.startActivityForResult(i, 1);
				dialog.dismiss();
			}
		});
		
		dialog_chose_addr_from_location.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Type 2 makes onRegeocodeSearched replace the address text and coordinates with
				// the geocoded location.
				chose_type=2;
				ToastUtils.showToastMessage("定位当前位置中，请稍后", mActivity);
				getAddrFromLocation(isfrom);
				dialog.dismiss();
			}
		});
		
		dialog_chose_addr_from_used.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The used-address list needs a logged-in user; otherwise the login screen is
				// opened instead.
				if (!UserUtils.checkLogin(mActivity)) {
					ToastUtils.showToastMessage("您还未登录，请先登录",mActivity);
					UserUtils.turnLogin(mActivity);
				} else {
					chose_type=3;
					Intent i=new Intent();
					i.setClass(mActivity, UsedAddressListActivity.class);
					i.putExtra("isfrom",isfrom);
					Log.e("", "isform+"+isfrom);
					mActivity.startActivityForResult(i, 3);
				}
			}
		});
	}

	/**
	 * moveToStep2:(根据收货地点，进入第二步，并将地址传递给父Activity) <br/>
	 */
	final void moveToStep2(){
		// A non-empty phone that fails the mobile check is the only case that stops here. An empty
		// phone passes this test.
		if (StringUtils.isNotEmpty(receiver_phone)&&!RegexUtil.checkMobile(receiver_phone)) {
			ToastUtils.showToastMessage("请填写正确的手机号码", mActivity);
		} else {
			if (StringUtils.isEmpty(receiver_name)&&StringUtils.isEmpty(receiver_phone)) {
				ToastUtils.showToastMessage("您未填写收货人姓名及电话", mActivity);
			} else {
				if (StringUtils.isEmpty(receiver_name)) {
					ToastUtils.showToastMessage("您未填写收货人姓名", mActivity);
				} 
				if (StringUtils.isEmpty(receiver_phone)) {
					ToastUtils.showToastMessage("您未填写收货人联系电话", mActivity);
				}
			}
			OrderAddrEntity mOrderAddrEntity=new OrderAddrEntity();
			mOrderAddrEntity.setAddre(to_addr);
			mOrderAddrEntity.setAddrType(1);
			mOrderAddrEntity.setWgs84x(Double.valueOf(to_WGSX));
			mOrderAddrEntity.setWgs84y(Double.valueOf(to_WGSY));
			mOrderAddrEntity.setAddreOrder(1);
			mOrderAddrEntity.setReceiver(receiver_name);
			mOrderAddrEntity.setReceiverPhone(receiver_phone);
			// Clearing before adding leaves exactly one receiving address in the order.
			mActivity.orderinfo.getToaddr().clear();
			mActivity.orderinfo.getToaddr().add(mOrderAddrEntity);
			//路线类型：0，跨省；1，跨市；2，同城
			if (!StringUtils.equals(province_from, province_to)) {
				mActivity.orderinfo.getOderinfo().setRouteType(0);
			} else if(!StringUtils.equals(city_from, city_to)) {
				mActivity.orderinfo.getOderinfo().setRouteType(1);
			} else {
				mActivity.orderinfo.getOderinfo().setRouteType(2);
			}
			mActivity.orderinfo.getOderinfo().setFromCity(city_from);
			mActivity.orderinfo.getOderinfo().setEndCity(city_to);
			// Switching to step 2 comes last, after orderinfo holds the address, route type and
			// cities.
			mActivity.setStep(2);
		}
	}
	
	/**
	 * reSet:(重新填写信息) <br/>
	 */
	private void reSet() {
		// Only addresses, coordinates and receiver fields are cleared here; the buttons return to
		// their prompt text.
		from_addr=null;
		from_WGSX=null;
		from_WGSY=null;
		to_addr=null;
		to_WGSX=null;
		to_WGSY=null;
		receiver_name=null;
		receiver_phone=null;
		
		call_car_step1_btn_from.setText(R.string.callcar_setp1_chose_addr);
		call_car_step1_btn_to.setText(R.string.callcar_setp1_chose_addr);
		call_car_step1_edit_name.setText("");
		call_car_step1_edit_phone.setText("");
	}
	
	/**
	 * getDistance:(获取两点之间的距离，内部调用moveToStep2方法) <br/>
	 */
	public void getDistance(){
		receiver_name=call_car_step1_edit_name.getText().toString().trim();
		receiver_phone=call_car_step1_edit_phone.getText().toString().trim();
		// The check looks only at the address strings, because the coordinates are set together
		// with them.
		if (StringUtils.isEmpty(from_addr)) {
			ToastUtils.showToastMessage("请选择发货点",mActivity);
		} else if (StringUtils.isEmpty(to_addr)) {
			ToastUtils.showToastMessage("请选择收货点",mActivity);
		} else {
			ToastUtils.showToastMessage("计算距离中，请稍后...",mActivity);
			// Latitude comes from WGSY and longitude from WGSX, matching changeAddrData.
			final LatLonPoint from=new LatLonPoint(Double.valueOf(from_WGSY),Double.valueOf(from_WGSX));
			final LatLonPoint to=new LatLonPoint(Double.valueOf(to_WGSY),Double.valueOf(to_WGSX));
			// The distance arrives asynchronously, so moveToStep2 runs later on one of these
			// callbacks.
			new MapUtil(mActivity).getDistance(from, to, new OnGetMapResultLitener() {

				@Override
				public void onGetDistanceSuccess(float distance) {
					// For example, 320 m is rejected with a toast, while 1200 m is stored as
					// 1200.0 and the flow moves to step 2.
					if (distance<500.0F) {
						ToastUtils.showToastMessage("您选择的发货收货地点距离少于500米，请重新选择", mActivity);
					} else {
						mActivity.orderinfo.getOderinfo().setDistance((double) distance);
						moveToStep2();
					}
				}

				@Override
				public void onFault() {
					//路线距离获取失败时使用直线距离
					float distance=AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(),from.getLongitude()), new LatLng(to.getLatitude(),to.getLongitude()));
					if (distance<500.0F) {
						ToastUtils.showToastMessage("您选择的发货收货地点距离少于500米，请重新选择", mActivity);
					} else {
						mActivity.orderinfo.getOderinfo().setDistance((double) distance);
						moveToStep2();
					}
				}
			});
		}
	}

	/**
	 * 设置收货人信息
	 */
	public void setRecieverInfo(String name, String phone) {
		// Only the edit boxes are filled here; receiver_name and receiver_phone pick the values up
		// in getDistance.
		call_car_step1_edit_name.setText(name);
		call_car_step1_edit_phone.setText(phone);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int code) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int code) {
		// Only code 0 is handled; for any other code nothing is stored and no message is shown.
		if(code == 0){
			
			if(result != null&&result.getRegeocodeAddress()!=null&&result.getRegeocodeAddress().getFormatAddress()!=null){
				if (ISFROM) {
					province_from=result.getRegeocodeAddress().getProvince();
					city_from=result.getRegeocodeAddress().getCity();
				} else {
					province_to=result.getRegeocodeAddress().getProvince();
					city_to=result.getRegeocodeAddress().getCity();
				}
				// For search, map or used addresses, the address text is already set, so only the
				// province and city are taken from the result.
				if (chose_type==2) {
					if (ISFROM) {
						from_addr=result.getRegeocodeAddress().getFormatAddress();
						// The coordinates come from the query point, so they match what was sent,
						// not a point snapped by the geocoder.
						from_WGSX=String.valueOf(result.getRegeocodeQuery().getPoint().getLongitude());
						from_WGSY=String.valueOf(result.getRegeocodeQuery().getPoint().getLatitude());
						call_car_step1_btn_from.setText(from_addr);
						mActivity.setAddrInfo(ISFROM,from_addr,from_WGSX,from_WGSY);
					} else {
						to_addr=result.getRegeocodeAddress().getFormatAddress();
						to_WGSX=String.valueOf(result.getRegeocodeQuery().getPoint().getLongitude());
						to_WGSY=String.valueOf(result.getRegeocodeQuery().getPoint().getLatitude());
						call_car_step1_btn_to.setText(to_addr);
						mActivity.setAddrInfo(ISFROM,to_addr,to_WGSX,to_WGSY);
					}
				}
			} else {
				ToastUtils.showToastMessage("抱歉，未能找到结果", mActivity);
			}
		}
	}
}
