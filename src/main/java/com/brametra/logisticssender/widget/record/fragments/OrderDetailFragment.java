/*
 * Renders a cached order for the shipper: addresses, truck and distance, goods, service
 * requirements, receipt, evaluation and an estimated score, plus a cancel action for some
 * statuses. onCreateView stores the host activity, finds every view and calls refreshData.
 * refreshData loads the OrderDetailData cached under "OrderData" plus the activity's order_id
 * extra and hands it to setViews, and it runs again each time the fragment is shown. Cancelling
 * goes through a confirmation dialog to cancelOrder, which on success removes the order from the
 * local list and makes the host activity request the order data again.
 */
package com.brametra.logisticssender.widget.record.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.cache.image.ImageLoaderUtil;
import com.brametra.logistics.base.frame.NetImageViewerActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DialogUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.business.CodeParser;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.orderdetail.EvaluationEntity;
import com.brametra.logisticssender.comm.entity.orderdetail.GoodsInfoEntity;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderInfoEntity;
import com.brametra.logisticssender.comm.entity.orderdetail.PicturePathEntity;
import com.brametra.logisticssender.comm.entity.orderdetail.RequireEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.util.OrderBusiness;
import com.brametra.logisticssender.widget.map.OrderDetailMapActivity;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;

import java.util.List;

public class OrderDetailFragment extends Fragment {
	
	/**
	 * Host activity, set in onCreateView; used for toasts, dialogs and for re-requesting order
	 * data after a cancel.
	 */
	RecordOrderContentActivity mActivity;
	private View mRootView;
	/**
	 * Latest order loaded by refreshData; setViews and the click handlers read it.
	 */
	OrderDetailData mOrderData;
	
	private View addresses;
	private TextView addrFrom;
	private TextView addrTo;
	
	private TextView truckAndDistanceInfo;
	private TextView goodsName;
	private TextView goodsWeight;
	private TextView goodsNum;
	private TextView goodsVol;
	private TextView upstair;
	private TextView follow;
	
	private TextView load;
	private TextView unload;
	
	private TextView orderRemark;
	private TextView receipt;
	private ImageView receipt_img;
	private TextView creditsInfo;
	
	private View evaFrame;
	private TextView evaState;
	private TextView evaLevel;
	private TextView evaContent;
	private TextView cancelBtn;
	
	// b_bef: cancel an order that is not yet entrusted, otherwise cancel an entrusted one
	final void cancelOrder(boolean b_bef){
		SenderRequest request = new SenderRequest(this.getActivity());
		RequestListenner listenner = new RequestListenner() {
			
			@Override
			public void onSuccess(Object result) {
				// Result code 0 means success. Any other code shows the server's error message.
				// mActivity stays set when the screen has been left before the reply.
				ResResult res = (ResResult)result;
				if(res.getResultCode() != 0)
					ToastUtils.showToastMessage("运单取消失败:" + res.getErrMessage(), mActivity);
				else {
					ToastUtils.showToastMessage("运单取消成功", mActivity);
					// After a successful cancel, the order id from the host's intent is dropped
					// from the local order list, and the host is asked to load the order data
					// again.
					OrderBusiness business = new OrderBusiness(mActivity);
					business.delOrderFromList(mActivity.getIntent().getStringExtra("order_id"));
					mActivity.reqOrderData(true);
				}
			}
			
			@Override
			public void onFailure(int errCode) {
				ToastUtils.showToastMessage("运单取消失败", mActivity);
			}
		};
		// setViews passes true for status 0 and false for status 2.
		if(b_bef)
			request.cancelOrderBefEntrust(this.getActivity().getIntent().getStringExtra("order_id"),listenner);
		else
			request.cancelEntrustedOrder(getActivity().getIntent().getStringExtra("order_id"), listenner);
	}

	/**
	 * Looks up views in the inflated root, so it only works after onCreateView has set mRootView.
	 */
	private View findViewById(int id) {
		return mRootView.findViewById(id);
	}

	private void initViews() {

		addresses = findViewById(R.id.addresses);
		addrFrom = (TextView)findViewById(R.id.start);
		addrTo = (TextView)findViewById(R.id.destination);
		
		truckAndDistanceInfo = (TextView)findViewById(R.id.truck_distance_info);
		goodsName = (TextView)findViewById(R.id.goods);
		goodsWeight = (TextView)findViewById(R.id.weight);
		goodsNum = (TextView)findViewById(R.id.quantity);
		goodsVol = (TextView)findViewById(R.id.volume);
		
		load = (TextView)findViewById(R.id.load);
		unload = (TextView)findViewById(R.id.unload);
		upstair = (TextView)findViewById(R.id.upstair);
		follow = (TextView)findViewById(R.id.follow);
		orderRemark = (TextView)findViewById(R.id.exp);
		receipt = (TextView)findViewById(R.id.receipt);
		
		evaFrame = findViewById(R.id.eva_frame);
		evaState = (TextView)findViewById(R.id.eva_state);
		evaLevel = (TextView)findViewById(R.id.eva_level);
		evaContent = (TextView)findViewById(R.id.eva_content);
		creditsInfo = (TextView)findViewById(R.id.credits_info);
		cancelBtn = (TextView)findViewById(R.id.cancel_btn);
		receipt_img = (ImageView)findViewById(R.id.receipt_img);
		// Runs after every lookup because setViews writes into these fields.
		refreshData();
	}
	
	/**
	 * Fills every view from mOrderData, which refreshData has already checked for null. The goods
	 * info, order info and requirement parts are dereferenced directly, so they must be present.
	 */
	private void setViews(){
		GoodsInfoEntity goodsInfo = mOrderData.getGoodsInfo();
		OrderInfoEntity orderInfo = mOrderData.getOrderInfo();
		RequireEntity orderRequire = mOrderData.getRequire();
		final List<PicturePathEntity> goodsPicture = mOrderData.getGoodsPicture();
		List<EvaluationEntity> eva = mOrderData.getEvaluation();
		
		addrFrom.setText(orderInfo.getFromAddr());
		addrTo.setText(orderInfo.getEndAddr());
		addresses.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The handler reads mOrderData when tapped rather than the locals above, so it
				// uses whichever order the last refresh loaded.
				Intent addressIntent = new Intent();
				addressIntent.putExtra("fromAddr", mOrderData.getOrderInfo().getFromAddr());
				addressIntent.putExtra("toAddr", mOrderData.getOrderInfo().getEndAddr());
				addressIntent.putExtra("wGS84XBegin", mOrderData.getOrderInfo().getFromWgs84x());
				addressIntent.putExtra("wGS84YBegin", mOrderData.getOrderInfo().getFromWgs84y());
				addressIntent.putExtra("wGS84XEnd", mOrderData.getOrderInfo().getEndWgs84x());
				addressIntent.putExtra("wGS84YEnd", mOrderData.getOrderInfo().getEndWgs84y());
				addressIntent.putExtra("order_status", mOrderData.getOrderInfo().getStatus());
				addressIntent.putExtra("order_id", mOrderData.getOrderInfo().getOrderId());
				addressIntent.setClass(getActivity(), OrderDetailMapActivity.class);
				startActivity(addressIntent);
			}
		});
		
		// Truck type and style codes become labels through CodeParser. Distance is divided by 1000
		// for the kilometre figure, so 12345 shows as 12.35.
		truckAndDistanceInfo.setText(String.format("%s，%s，路程约%.2f公里",
				CodeParser.getTruckTypeByNumber(orderRequire.getTruckType().intValue()),
				CodeParser.getTruckStyleByNumber(orderRequire.getTruckStyle().intValue()),
				orderInfo.getDistance()/1000.0));
		goodsName.setText(goodsInfo.getName());
		// The weight string is read as kilograms and shown in tonnes only above 1000, so "2500"
		// gives 2.50 tonnes while "1000" stays 1000.00 kilograms.
		float weight = Float.valueOf(goodsInfo.getWeight());
		if(weight > 1000.0)
			goodsWeight.setText(String.format("%.2f吨", weight/1000.0f));
		else
			goodsWeight.setText(String.format("%.2f千克",weight));
		goodsNum.setText(goodsInfo.getNumber() + "件");
		goodsVol.setText(goodsInfo.getVolume().toString() + "方");
		
		ImageLoaderUtil loader = new ImageLoaderUtil(getActivity());
		// The thumbnail shows the first goods picture with a placeholder drawable. With no
		// pictures, the image keeps its layout default and gets no click handler.
		if(goodsPicture != null && goodsPicture.size() > 0){
			ImageView img = (ImageView) findViewById(R.id.img);
			String url = SenderRequest.getImgUrl(getActivity()) + goodsPicture.get(0).getPicturePath();
			loader.setImageNetResource(img, url, R.drawable.order_detail_goods);
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(goodsPicture != null && goodsPicture.size() > 0){
						// Every picture path is prefixed with the image base URL, and the whole
						// array goes to the viewer as "imageUrls", not just the thumbnail.
						String[] urls = new String[goodsPicture.size()];
						int i = 0;
						for(PicturePathEntity entity : goodsPicture){
							urls[i++] = SenderRequest.getImgUrl(getActivity()) + entity.getPicturePath();
						}
						Intent intent = new Intent();
						intent.setClass(getActivity(), NetImageViewerActivity.class);
						intent.putExtra("imageUrls", urls);
						startActivity(intent);
					}
				}
			});
			
		}
		// Statuses 1, 4, 5, 6 and 7 show the receipt image when the receipt type is 1. Other
		// statuses leave its visibility as the layout or an earlier refresh set it.
		switch(orderInfo.getStatus()){
		case 1:
		case 4:
		case 5:
		case 6:
		case 7:
			if(orderInfo.getReceiptType().intValue() == 1){
				receipt_img.setVisibility(View.VISIBLE);
				final List<PicturePathEntity> receiptPicture = mOrderData.getReceiptPicture();
				// With receipt type 1 but no receipt pictures, the image is made visible with no
				// loaded picture and no click handler.
				if(receiptPicture != null && receiptPicture.size() > 0){
					String url = SenderRequest.getImgUrl(getActivity()) + receiptPicture.get(0).getPicturePath();
					loader.setImageNetResource(receipt_img, url, R.drawable.order_detail_goods);
					receipt_img.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(receiptPicture != null && receiptPicture.size() > 0){
								String[] urls = new String[receiptPicture.size()];
								int i = 0;
								for(PicturePathEntity entity : receiptPicture){
									urls[i++] = SenderRequest.getImgUrl(getActivity()) + entity.getPicturePath();
								}
								Intent intent = new Intent();
								intent.setClass(getActivity(), NetImageViewerActivity.class);
								intent.putExtra("imageUrls", urls);
								startActivity(intent);
							}
						}
					});
				}
			}
			break;
		}
		
		// Each service flag counts as set when non-zero. The floor count and follower count are
		// written even when their flag is off.
		load.setSelected(orderRequire.getCarryLoad() != 0);
		unload.setSelected(orderRequire.getCarryUnload() != 0);
		upstair.setSelected(orderRequire.getCarryFloor() != 0);
		upstair.setText(String.format("上%d楼",orderRequire.getFloorNum()));
		follow.setSelected(orderRequire.getFollow() != 0);
		follow.setText(String.format("跟车%d人",orderRequire.getFollowNum()));
		orderRemark.setText(orderRequire.getOther());
		// Receipt types 0, 1 and 2 select the no-receipt, electronic and paper texts; any other
		// value leaves the previous text in place.
		switch (orderInfo.getReceiptType()) {
		case 0:
			receipt.setText(R.string.none_receipt);
			break;
		case 1:
			receipt.setText("电子回单");
			break;
		case 2:
			receipt.setText("纸质回单");
		}
		
		// Defaults are reset before the status switch because a refresh reuses these views, and a
		// previous status may have changed them.
		evaFrame.setVisibility(View.VISIBLE);
		cancelBtn.setVisibility(View.GONE);
		// Statuses 0 and 2 hide the evaluation and offer cancel: status 0 before entrust, status 2
		// for an entrusted order. Statuses 5, 6 and 7 only set the evaluation state text. Status 1
		// also shows the first evaluation entry's level label and text. Any other status,
		// including 4, hides the evaluation frame.
		switch(orderInfo.getStatus()){
		case 0:
			evaFrame.setVisibility(View.GONE);
			cancelBtn.setVisibility(View.VISIBLE);
			cancelBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {			
					showDialog("确定取消运单？",new OnClickListener() {
						public void onClick(View v) {
							cancelOrder(true);
						}
					});
				}
			});
			break;
		case 5:
			evaState.setText("未评价");
			break;
		case 6:
			evaState.setText("货主未评价");
			break;
		case 7:
			evaState.setText("司机未评价");
			break;
		case 1:
			evaState.setText("双方已互评");
			EvaluationEntity mEva = eva.get(0);
			String eval = CodeParser.getEvaContentByLevel(mEva.getEvaluationLevel());
			evaLevel.setText(String.format("司机评价%s", eval));
			evaContent.setText(mEva.getEvaluationInfo());
			cancelBtn.setVisibility(View.GONE);
			break;
		case 2:
			evaFrame.setVisibility(View.GONE);
			cancelBtn.setVisibility(View.VISIBLE);
			cancelBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {			
					showDialog("确定取消运单？",new OnClickListener() {
						public void onClick(View v) {
							cancelOrder(false);
						}
					});
				}
			});
			break;
		default:
			evaFrame.setVisibility(View.GONE);
			break;
		}
		// The estimated score comes from the nested user score object and is formatted as a whole
		// number.
		creditsInfo.setText(String.format("预计本次交易您将获得%d积分",mOrderData.getUserScore().getUserScore().longValue()));
	}
	
	/**
	 * Builds the dialog on mActivity, so onCreateView must have run first; the confirm button
	 * calls the given listener.
	 */
	final void showDialog(String msg,OnClickListener listener){
		DialogUtil.DialogBuilder dialog = new DialogUtil.DialogBuilder(mActivity);
		dialog.setMessage(msg);
		dialog.setPositiveButton("确认", listener);
		dialog.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fm_order_content, container, false);
		// The cast throws ClassCastException under any other host activity. It runs before
		// initViews so handlers created during the first refresh can already use mActivity.
		mActivity = (RecordOrderContentActivity)getActivity();
		
		initViews();
		return mRootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads when the fragment is shown again, since a hidden fragment keeps its views and
		// would otherwise show the data from its last refresh.
		if(hidden == false)
			refreshData();
	}

	public void refreshData() {
		// Skips loading when not attached, since the cache lookup and the order id both need
		// getActivity.
		if(isAdded() == false)
			return;
		mOrderData = CacheUtils.get(getActivity()).getAsObject("OrderData" + getActivity().getIntent().getStringExtra("order_id"), OrderDetailData.class);
		// Without cached data, the views keep what they showed before.
		if(mOrderData==null)
			return;
		setViews();
	}

}
