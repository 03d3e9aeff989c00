/*
 * Shows the bidding state of one shipment order: a status line, plus a list of drivers who offered
 * to take it, each row with an entrust button. refreshData reads the order from CacheUtils under a
 * key built from "OrderData" and the host activity's "order_id" intent extra. It sets the status
 * text from the order status, hands the drivers to DriverListAdapter, then resizes the list to fit
 * its rows. Tapping a row opens DriverDetailActivity. Tapping entrust opens a confirm dialog,
 * sends the request through SenderRequest and, on success, asks the host
 * RecordOrderContentActivity (cast in onCreateView) to reload the order.
 */
package com.brametra.logisticssender.widget.record.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.cache.image.ImageLoaderUtil;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;
import com.brametra.logistics.base.utils.ListViewHeightUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logistics.base.view.AdjustRatingStar;
import com.brametra.logistics.base.view.CompatibilityListView;
import com.brametra.logisticssender.business.CodeParser;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.orderdetail.AcceptDriverEntity;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.record.DriverDetailActivity;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;

import java.util.List;

public class InquiryFragment extends Fragment {
	private View mRoot;
	private TextView orderState;
	private CompatibilityListView driverList;
	private DriverListAdapter mAdapter;
	/**
	 * Set by casting in onCreateView; the adapter, dialogs and request callbacks reach the host
	 * through this reference.
	 */
	RecordOrderContentActivity mActivity;
	/**
	 * Null until refreshData finds a cached order, then replaced on each refresh; row clicks and
	 * the entrust dialog read this copy, not the adapter's.
	 */
	OrderDetailData mOrderData;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created at attach time, before onCreateView, so the loader exists when the adapter first
		// binds rows.
		mImageLoader = new ImageLoaderUtil(activity);
	}

	ImageLoaderUtil mImageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fm_inquiry, container, false);
		mActivity = (RecordOrderContentActivity) getActivity();
		initViews();
		return mRoot;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Fragments switched by hide/show don't rebuild their views, so re-reading the cache here
		// picks up order data written while hidden.
		if (!hidden) {
			refreshData();
		}
	}

	private void initViews() {
		orderState = (TextView) mRoot.findViewById(R.id.order_state);
		driverList = (CompatibilityListView) mRoot
				.findViewById(R.id.driver_list);
		// Starts with a null list, so getCount gives 0 rows until refreshData supplies the cached
		// drivers; mOrderData may still be null here.
		mAdapter = new DriverListAdapter(this, null, mOrderData);
		driverList.setAdapter(mAdapter);
		driverList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes mOrderData's accept-driver list, the same list refreshData
				// gave the adapter, so the tapped row and the driver whose id, order id and price
				// are passed match.
				Intent i = new Intent();
				i.setClass(mActivity, DriverDetailActivity.class);
				i.putExtra("driverId", mOrderData.getAcceptDriver()
						.get(position).getDriverId());
				i.putExtra("orderId", mOrderData.getOrderInfo().getOrderId());
				i.putExtra("price", mOrderData.getAcceptDriver().get(position)
						.getPrice());
				mActivity.startActivity(i);
			}
		});
		refreshData();
	}

	/**
	 * Adds six fee parts of the order; e.g. base 200 plus timeout 50 with the rest 0 gives 250.0,
	 * which string concatenation prints as "250.0".
	 */
	private Double getPriceAfterEntrust() {
		OrderInfoEntity data = mOrderData.getOrderInfo();
		return data.getBaseFee() + data.getTimeoutFee() + data.getHandingFee()
				+ data.getParkingFee() + data.getRoadFee() + data.getOtherFee();
	}

	public void refreshData() {
		// getActivity and the cache context need an attached fragment; when not added nothing is
		// read or changed.
		if (isAdded()) {

			// E.g. order_id "A1" gives key "OrderDataA1". On a cache miss mOrderData becomes null
			// and the views keep whatever they showed before.
			mOrderData = CacheUtils
					.get(InquiryFragment.this.getActivity()).getAsObject(
							"OrderData"
									+ getActivity().getIntent().getStringExtra(
											"order_id"), OrderDetailData.class);
			if (mOrderData != null) {
				switch (mOrderData.getOrderInfo().getStatus()) {
				case 0:
					// Status 0 is the offer-collecting state: the text is the prefix, the driver
					// count, then the suffix, e.g. 12 drivers puts "12" at chars 2..4, 5 drivers
					// puts "5" at 2..3.
					SpannableString styledText = new SpannableString("已有"
							+ mOrderData.getAcceptDriver().size() + "位师傅意愿接单");
					// highlight the driver count (one or two digits) after the two-character prefix
					styledText.setSpan(new ForegroundColorSpan(
							Color.parseColor("#ff8400")), 2,
							(mOrderData.getAcceptDriver().size() > 9) ? 4 : 3,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// Same range as the color span; the true flag makes 20 a dip size rather than
					// pixels.
					styledText.setSpan(new AbsoluteSizeSpan(20, true), 2,
							(mOrderData.getAcceptDriver().size() > 9) ? 4 : 3,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					orderState.setText(styledText);
					break;
				case 1:
					// Statuses 1, 5, 6 and 7 all show the same completed text with the total from
					// getPriceAfterEntrust.
					orderState.setText("交易完成，总费用" + getPriceAfterEntrust()
							+ "元");
					break;
				case 2:
					// The entrusted driver comes from the host intent's "EntrustedDriver" extra,
					// not the cached order; without it a placeholder name is shown.
					AcceptDriverEntity driver = (AcceptDriverEntity) getActivity()
							.getIntent().getSerializableExtra("EntrustedDriver");
					String mobile=driver== null ? "未知司机" : driver.getMobile();
					orderState.setText("已委托"
							+ mobile+"接单，请电话联系");
					break;
				case 3:
					orderState.setText("司机送货中，如有问题请电话联系");
					break;
				case 4:
					orderState.setText("司机已将货送达，等待确认收货");
					break;
				case 5:
					orderState.setText("交易完成，总费用" + getPriceAfterEntrust()
							+ "元");
					break;
				case 6:
					orderState.setText("交易完成，总费用" + getPriceAfterEntrust()
							+ "元");
					break;
				case 7:
					orderState.setText("交易完成，总费用" + getPriceAfterEntrust()
							+ "元");
					break;
				case 8:
					orderState.setText("运单已过期");
					break;
				case -1:
					orderState.setText("运单已取消");
					break;
				default:
					orderState.setText("未知");
					break;
				}
				// Runs only on a cache hit, after the status text, so list and order always reach
				// the adapter together.
				mAdapter.refreshData(mOrderData.getAcceptDriver(), mOrderData);
				// Row heights are measured from the adapter's views, so this must come after the
				// adapter has the new data.
				ListViewHeightUtil.setListViewHeightBasedOnChildren(driverList);
			}
		}
	}

	/**
	 * Holds its own references to the driver list and order, swapped together in refreshData;
	 * getView reads the order status to style each row's button.
	 */
	class DriverListAdapter extends BaseAdapter {
		private List<AcceptDriverEntity> list;
		final InquiryFragment fragment;
		OrderDetailData orderData;

		public DriverListAdapter(InquiryFragment fragment,
				List<AcceptDriverEntity> list, OrderDetailData orderData) {
			super();
			this.fragment = fragment;
			this.list = list;
			this.orderData = orderData;

		}

		@Override
		public int getCount() {
			// A null list, as given at construction, means no rows.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new view is inflated with its ViewHolder only when none is
			// passed in, otherwise the holder is taken from the tag.
			if (convertView == null) {
				convertView = fragment.getActivity().getLayoutInflater()
						.inflate(R.layout.list_item_inquiry_driver, null);
				holder = new ViewHolder(this.fragment, convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final AcceptDriverEntity item = (AcceptDriverEntity) getItem(position);
			holder.driverName.setText(item.getName());
			holder.driverExpection.setText(item.getProclaim());
			// The photo URL is SenderRequest's image base URL plus the item's photo path, with a
			// portrait drawable as placeholder.
			mImageLoader.setImageNetResource(holder.driverImg,
					SenderRequest.getImgUrl(fragment.mActivity)
							+ item.getPhoto(), R.drawable.user_portrait);
			// Joins the truck type name, length in metres and tonnage divided by 1000 as tonnes,
			// e.g. 5000 becomes "5.0吨".
			holder.truckInfo.setText(CodeParser.getTruckTypeByNumber(item
					.getTruckType())
					+ ","
					+ item.getCoachLength()
					+ "米,"
					+ item.getTonnage().doubleValue()/1000 + "吨");
			holder.driverStar.setRating(item.getCreditLevel().floatValue());
			holder.driverLevel.setText(CodeParser.getUserLevelByNumber(item
					.getUserLevel()));
			// Once the order status is above 0, a driver with status 0 shows a disabled orange
			// "entrusted" label and every other driver's button is hidden but keeps its space.
			if (orderData.getOrderInfo().getStatus() > 0) {
				if (item.getStatus() == 0) {
					holder.entrustBtn.setText("已委托");
					holder.entrustBtn.setVisibility(View.VISIBLE);
					holder.entrustBtn.setEnabled(false);
					holder.entrustBtn.setBackground(null);
					holder.entrustBtn.setTextColor(fragment.mActivity
							.getResources().getColor(
									R.color.order_item_text_orange));
				} else {
					holder.entrustBtn.setVisibility(View.INVISIBLE);
				}
			}

			// Set on every bind so a recycled button acts on the row's current driver.
			holder.entrustBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					entrustDriver(item);
				}
			});
			return convertView;
		}

		/**
		 * Driver and order ids are captured before the dialog opens, so the confirm button sends
		 * the values from when it was shown.
		 */
		final void entrustDriver(final AcceptDriverEntity driver) {
			final String driverId = driver.getDriverId();
			final String orderId = fragment.mOrderData.getOrderInfo()
					.getOrderId();
			final DialogBuilder builder = new DialogBuilder(fragment.mActivity);
			builder.setAnimated(false);
			builder.setGravity(Gravity.CENTER);
			View content = LayoutInflater.from(fragment.mActivity).inflate(
					R.layout.dialog_confirm_entrust, null);
			builder.setView(content);
			final LogisticsDialog dialog = builder.create();
			dialog.show();
			TextView confirmBtn = (TextView) content.findViewById(R.id.confirm);
			TextView cancelBtn = (TextView) content.findViewById(R.id.cancel);
			TextView title = (TextView) content.findViewById(R.id.confirm_text);
			TextView driverExp = (TextView) content
					.findViewById(R.id.driver_exp);
			TextView addition = (TextView) content.findViewById(R.id.addition);
			TextView dscrp = (TextView) content.findViewById(R.id.dscrp);
			title.setText("确认委托" + driver.getName() + "?");
			// Compares only integer parts; e.g. 300.4 and 300.9 both give 300 and show the agree
			// wording, while 300 against 320 shows both prices.
			if (fragment.mOrderData.getOrderInfo().getShipperPrice().intValue() == driver
					.getPrice().intValue()) {
				driverExp.setText(driver.getName() + "同意" + fragment.mOrderData
						.getOrderInfo().getShipperPrice() + "元运费成交");
			} else {
				driverExp.setText(driver.getName() + "不同意"
						+ fragment.mOrderData.getOrderInfo().getShipperPrice()
						+ "元运费成交，意向" + driver.getPrice() + "元。");
			}
			// Each flag adds its sentence, so both set gives both sentences and neither gives
			// empty text.
			String dscrs = "";
			if (driver.getTimeoutFee().intValue() > 0) {
				dscrs += "超时补助1小时/￥50元。";
			}

			if (driver.getExtraFee().intValue() > 0) {
				dscrs += "过路费、停车费实收。";
			}
			dscrp.setText(dscrs);
			// The night-fee line is removed from the layout when the fee is 0.
			if (driver.getNightFee().intValue() > 0) {
				addition.setText("18:00后增加晚间服务费20元。");
			} else {
				addition.setVisibility(View.GONE);
			}

			cancelBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// Confirm does not close the dialog itself; only a success result in the request
			// callback does.
			confirmBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					entrustDriver(driverId, orderId, dialog);
				}
			});
		}

		/**
		 * Result code 0 closes the dialog, toasts and has the host reload the order with
		 * reqOrderData(true); a non-zero code toasts the server message and leaves the dialog
		 * open, as does a request failure with a generic retry toast.
		 */
		public void entrustDriver(String driverId, String orderId,
				final LogisticsDialog dialog) {
			SenderRequest sr = new SenderRequest(fragment.mActivity);
			sr.entrustDriver(driverId, orderId, new RequestListenner() {

				@Override
				public void onSuccess(Object response) {
					ResResult rs = (ResResult) response;
					if (rs.getResultCode() == 0) {
						dialog.dismiss();
						ToastUtils.showToastMessage("委托司机成功", fragment.mActivity);
						fragment.mActivity.reqOrderData(true);
					} else {
						ToastUtils.showToastMessage(
								"委托司机失败:" + rs.getErrMessage(),
								fragment.mActivity);
					}
				}

				@Override
				public void onFailure(int code) {
					ToastUtils.showToastMessage("委托司机失败，请稍后重试",
							fragment.mActivity);
				}
			});
		}

		/**
		 * Both references are replaced before notifyDataSetChanged so the rebound rows see the
		 * matching order status.
		 */
		public void refreshData(List<AcceptDriverEntity> list,
				OrderDetailData orderData) {
			this.list = list;
			this.orderData = orderData;
			notifyDataSetChanged();
		}

	}

	/**
	 * Finds a row's child views once per inflated row; getView reuses them through the view tag.
	 */
	class ViewHolder {
		final InquiryFragment fragment;
		public TextView driverName;
		public TextView truckInfo;
		public TextView driverLevel;
		public TextView entrustBtn;
		public AdjustRatingStar driverStar;
		public TextView driverExpection;
		public ImageView driverImg;

		public ViewHolder(InquiryFragment fragment, View view) {
			this.fragment = fragment;
			driverName = (TextView) view.findViewById(R.id.driver_name);
			truckInfo = (TextView) view.findViewById(R.id.truck_info);
			driverLevel = (TextView) view.findViewById(R.id.driver_level);
			entrustBtn = (TextView) view.findViewById(R.id.entrust_btn);
			driverStar = (AdjustRatingStar) view.findViewById(R.id.driver_star);
			driverExpection = (TextView) view
					.findViewById(R.id.driver_expection);
			driverImg = (ImageView) view.findViewById(R.id.driver_img);
		}
	}

}
