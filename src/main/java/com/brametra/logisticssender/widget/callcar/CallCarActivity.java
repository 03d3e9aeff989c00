/*
 * Keeps one order in progress across three step pages and feeds picker results into it. reSet
 * builds an empty order with all of its nested parts and replaces the three fragments, leaving
 * step 1 visible. setStep shows one page; on step 3 it refreshes the summary and asks the server
 * for a reference price, which is written into the order when it arrives. onActivityResult copies
 * address picks into both the step 1 view and the order, and passes photo results to step 2.
 */
package com.brametra.logisticssender.widget.callcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.brametra.logistics.base.frame.BaseFragmentActivity;
import com.brametra.logistics.base.utils.ToastUtils;
import com.duoduo.app.shipper.R;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.suborder.AddedOrderEntity;
import com.brametra.logisticssender.comm.entity.suborder.GoodsInfoEntity;
import com.brametra.logisticssender.comm.entity.suborder.GoodsPictureEntity;
import com.brametra.logisticssender.comm.entity.suborder.OrderAddrEntity;
import com.brametra.logisticssender.comm.entity.suborder.OrderEntity;
import com.brametra.logisticssender.comm.entity.suborder.RequireEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.vo.RefPriceArgVO;
import com.brametra.logisticssender.widget.callcar.fragment.CallCarStep1Fragment;
import com.brametra.logisticssender.widget.callcar.fragment.CallCarStep2Fragment;
import com.brametra.logisticssender.widget.callcar.fragment.CallCarStep3Fragment;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 叫车(主菜单第一个标签)：三个步骤页面共用一个订单，步骤切换时页面保留
 */
public class CallCarActivity extends BaseFragmentActivity {

	/** 正在填写的订单 */
	public AddedOrderEntity orderinfo;
	CallCarStep1Fragment step1;
	CallCarStep2Fragment step2;
	CallCarStep3Fragment step3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_callcar);
		removeRestoredFragments();
		reSet();
	}

	/**
	 * 新订单：清空订单及三个步骤页面，回到第一步
	 */
	public void reSet() {
		// Every nested part is created here because getReckonPrice and setAddrInfo read through
		// these getters with no null checks. The appointment time starts at the moment of the
		// reset.
		orderinfo = new AddedOrderEntity();
		orderinfo.setOderinfo(new OrderEntity());
		orderinfo.setGoodsinfo(new GoodsInfoEntity());
		orderinfo.setRequire(new RequireEntity());
		orderinfo.setToaddr(new ArrayList<OrderAddrEntity>());
		orderinfo.setGoodsPictures(new ArrayList<GoodsPictureEntity>());
		orderinfo.getOderinfo().setAppointmentTime(new Date());
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// On the first call step1 is null, so nothing is removed. The three pages are always
		// created together, so if step1 is set then step2 and step3 are set too, and all of them
		// are dropped before the new pages are added.
		if (step1 != null) {
			ft.remove(step1).remove(step2).remove(step3);
		}
		step1 = new CallCarStep1Fragment();
		step2 = new CallCarStep2Fragment();
		step3 = new CallCarStep3Fragment();
		ft.add(R.id.callcar_container, step1).add(R.id.callcar_container, step2).add(R.id.callcar_container, step3);
		// commitAllowingStateLoss lets a reset also run after the activity has saved its state,
		// for example from a network callback.
		ft.hide(step2).hide(step3).commitAllowingStateLoss();
	}

	/**
	 * 显示第step步，第三步刷新汇总并查询参考运费
	 * (由网络回调调用时页面可能已暂停，页面常驻内存，不需要保存状态)
	 */
	public void setStep(int step) {
		// This needs reSet to have created all three pages. Any value other than 1 or 2 shows step
		// 3, but only exactly 3 triggers the refresh; setStep(4) shows step 3 with no summary
		// update and no price query.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction().hide(step1).hide(step2).hide(step3);
		ft.show(step == 1 ? step1 : step == 2 ? step2 : step3).commitAllowingStateLoss();
		if (step == 3) {
			step3.setData();
			getReckonPrice();
		}
	}

	private void getReckonPrice() {
		RefPriceArgVO arg = new RefPriceArgVO();
		// The query is built from whatever the step pages have stored in the order so far, so it
		// must run after the summary step is reached.
		arg.setDistance(orderinfo.getOderinfo().getDistance());
		arg.setRouteType(orderinfo.getOderinfo().getRouteType());
		arg.setTruckType(orderinfo.getRequire().getTruckType());
		arg.setTruckingType(orderinfo.getRequire().getTruckingType());
		arg.setWeight(orderinfo.getGoodsinfo().getWeight());
		new SenderRequest(this).getReckonPrice(arg, new RequestListenner() {
			@Override
			public void onSuccess(Object obj) {
				ResResult res = (ResResult) obj;
				if (res.getResultCode() == 0) {
					// Only resultCode 0 stores the data's "price" field into the order before step
					// 3 redraws, so the order and the display agree. Other codes and failures
					// leave the previous price in place.
					orderinfo.getOderinfo().setPrice(JSON.parseObject(res.getData().toString()).getDouble("price"));
					step3.setPrice();
				}
			}

			@Override
			public void onFailure(int errorNo) {
			}
		});
	}

	/**
	 * 记录起点(isfrom)或终点的地址及坐标，WGSX为经度，WGSY为纬度
	 */
	public void setAddrInfo(boolean isfrom, String addr, String WGSX, String WGSY) {
		// Double.valueOf throws NumberFormatException on text that is not a number.
		// onActivityResult checks only that the strings are not empty.
		OrderEntity order = orderinfo.getOderinfo();
		if (isfrom) {
			order.setFromAddr(addr);
			order.setFromWgs84x(Double.valueOf(WGSX));
			order.setFromWgs84y(Double.valueOf(WGSY));
		} else {
			order.setEndAddr(addr);
			order.setEndWgs84x(Double.valueOf(WGSX));
			order.setEndWgs84y(Double.valueOf(WGSY));
		}
	}

	/**
	 * 1 地图选点，3 常用地址：结果码1起点，2终点；1000-1002 货物照片交给第二步
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 (map pick) and request 3 (saved address) share this path. Result code 1 is the
		// start point and 2 the end point; any other code, such as a cancel, is ignored.
		if ((requestCode == 1 || requestCode == 3) && (resultCode == 1 || resultCode == 2)) {
			boolean isfrom = resultCode == 1;
			String addr = data.getStringExtra("addr"), WGSX = data.getStringExtra("WGSX"), WGSY = data.getStringExtra("WGSY");
			// A map pick confirmed before any point was found has no coordinates.
			if (StringUtils.isEmpty(WGSX) || StringUtils.isEmpty(WGSY)) {
				ToastUtils.showToastMessage("地址信息有误，请重新选择", this);
				return;
			}
			// The step 1 view and the order receive the same values, so what is shown matches what
			// will be sent.
			step1.changeAddrData(addr, WGSX, WGSY, isfrom);
			setAddrInfo(isfrom, addr, WGSX, WGSY);
			// Only a saved address chosen as the end point also fills in the receiver's name and
			// phone.
			if (requestCode == 3 && !isfrom) {
				step1.setRecieverInfo(data.getStringExtra("name"), data.getStringExtra("phone"));
			}
		} else if (requestCode >= 1000 && requestCode <= 1002) {
			// Photo request codes 1000 to 1002 are handed on whole to step 2, which owns the
			// picture list.
			step2.onActivityResult(requestCode, resultCode, data);
		}
	}
}
