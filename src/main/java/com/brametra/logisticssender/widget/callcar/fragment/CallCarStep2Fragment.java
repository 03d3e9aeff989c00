/*
 * Runs the second step of a call-car order: the user enters goods, the shipping type, a truck, the
 * specification, extra services, a receipt type and up to three photos, and the step copies all of
 * them into the hosting CallCarActivity's orderinfo before switching to step 3. onCreateView
 * inflates the layout, wires the listeners and asks the server for its time. ServerTimeListener
 * stores that time in serverTime and selectTime, and the date dialog computes its month and day
 * choices from them. Each row opens a dialog whose confirm listener, a package-level class holding
 * this fragment, writes the choice back into the fragment's fields and labels. Photos go from the
 * camera or gallery to a crop and then to an upload, and picnum names the slot that each result
 * fills.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.BitmapUtils;
import com.brametra.logistics.base.utils.DialogUtil;
import com.brametra.logistics.base.utils.TakingPhotoUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.suborder.GoodsPictureEntity;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.callcar.CallCarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;
import com.alibaba.fastjson.JSON;
import com.brametra.logistics.base.utils.TimeConvert;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.order.ServerTimeEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import java.text.SimpleDateFormat;
import org.apache.commons.lang3.StringUtils;
import com.brametra.logistics.base.view.MyRadioGroup;
import android.text.TextWatcher;
import com.brametra.logisticssender.comm.entity.uploadimg.UpdateImgData;

/**
 * Serves as the click listener for its own buttons, toggle rows and photo slots. The dialog
 * listeners below write straight into its package-visible fields, so those fields are the state
 * that the whole step shares.
 */
public class CallCarStep2Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Root of the inflated step layout; TypeConfirmListener finds the type label through it.
	 */
	View view;
	/**
	 * Set in onCreateView by casting the host activity, so this fragment can only be hosted by a
	 * CallCarActivity; its orderinfo receives the collected values in moveToStep3.
	 */
	CallCarActivity mActivity;
	/**
	 * GoodsLabelClickListener uses it to show the keyboard after it focuses the goods editor.
	 */
	InputMethodManager imm;

	TextView call_car_step2_btn_back;
	TextView call_car_step2_btn_next;
	LinearLayout call_car_step2_up_goods; // 需要上货
	LinearLayout call_car_step2_down_goods; // 需要下货
	LinearLayout call_car_step2_with_car; // 需要跟车
	LinearLayout call_car_step2_upstairs;// 需要上楼

	TextView call_car_step2_text_up_goods; // 需要上货
	TextView call_car_step2_text_down_goods; // 需要下货
	TextView call_car_step2_text_with_car; // 需要跟车
	TextView call_car_step2_text_upstairs; // 需要上楼
	/**
	 * Goods name editor. It takes turns being visible with call_car_step2_txt_goods, as
	 * GoodsFocusListener and GoodsLabelClickListener swap the two.
	 */
	EditText call_car_step2_edit_goods;
	 
	ImageView call_car_step2_btn_takepic1; // 图片1
	ImageView call_car_step2_btn_takepic2; // 图片2
	ImageView call_car_step2_btn_takepic3; // 图片3
	
	TextView call_car_step2_txt_goods;
	EditText call_car_step2_edit_note;
	/**
	 * Supplies photo file names and the pick and crop calls; onActivityResult handles what comes
	 * back, by request code.
	 */
	TakingPhotoUtil mPicUtil;
	/**
	 * moveToStep3 maps its checked radio id to a receipt type of 0, 1 or 2.
	 */
	private RadioGroup dms_receipt_type;

	/**
	 * Photo slot, 1 to 3, that the next cropped picture fills. onClick sets it before a pick
	 * starts, and the crop result reads it much later, so it must not change in between.
	 */
	int picnum = 1;
	/**
	 * up_good and down_good are 0 or 1 flags that setUpGoods and setDownGoods flip; moveToStep3
	 * sends them as they stand.
	 */
	int up_good = 0;
	int down_good = 0;
	/**
	 * with_car and up_stairs hold the counts typed into the count dialog, with 0 meaning not
	 * needed. moveToStep3 turns a positive count into a flag of 1 plus the count.
	 */
	int with_car = 0;
	int up_stairs = 0;
	/**
	 * Server paths of the successful uploads, in the order their callbacks arrive. moveToStep3
	 * wraps each one in a GoodsPictureEntity.
	 */
	ArrayList<String> goods_img = new ArrayList<String>();
	
	/**
	 * Both start as the device clock and ServerTimeListener replaces them. serverTime anchors the
	 * date pickers: month index 0 is its month and, in that month, day index 0 is its date.
	 * selectTime is the first day of the month being picked and drives the day list and the year
	 * label.
	 */
	Date serverTime = new Date();
	Date selectTime = new Date();
	/**
	 * months holds three labels starting at serverTime's month and stays filled with nulls until
	 * initMonth runs; initDays rebuilds days whenever the picked month changes.
	 */
	String[] months = new String[3], days;

	/** 订单信息 */
	int goodsType = 1;
	/**
	 * carType is 1-based into carTypes, so 6 names the sixth entry, while carStyle and length are
	 * 0-based indices into carStyles and lengths.
	 */
	int carType = 6;
	int carStyle = 1;
	int length = 5;
	/**
	 * No method or listener in this class reassigns it, and moveToStep3 sends it as the tonnage.
	 */
	int weight = 5;
	String[] carTypes = new String[] { "微型面包车", "中型面包车", "皮卡", "微卡", "轻卡",
			"普通货车", "自卸车", "牵引车", "专用车(特种)", "危货车" };
	String[] carStyles = new String[] { "不限", "厢式", "栏板", "平板", "仓栅式", "自卸式",
			"罐式", "冷链", "集装箱" };
	String[] lengths = new String[] { "17米以上", "13.5米-17米", "11米-13.5米",
			"9.6米-11米", "8-9.6米", "不限", "7.2米-8米", "6.8米-7.2米", "5.2米-6.7米",
			"4.2米-5.1米", "3.6米-4.2米", "3.6米以下" };
	String[] weights = new String[] { "大于100吨", "大于40吨", "30吨-40吨", "26吨-30吨",
			"21吨-25吨", "不限", "16吨-20吨", "10吨-15吨", "5吨-9吨", "4吨", "3吨", "2吨",
			"1吨", "0.5吨" };
	/**
	 * Picker indices of the last confirmed date, -1 until the first confirm. setTime swaps each -1
	 * for a default before it opens the pickers.
	 */
	int value_month = -1;
	int value_day = -1;
	int value_hour = -1;
	int value_min = -1;
	/** 订单信息 */
	
	/** 货物规格 */
	int goodType = 0;
	int goodNum = 0; // 件数
	Double tiji = 0d; // 体积
	/**
	 * Goods dimensions. The size watchers write them on every edit while the specification dialog
	 * is open, and when all three are positive they set tiji to their product.
	 */
	Double goodLength = 0d;
	Double goodHeight = 0d;
	Double goodWide = 0d;
	/**
	 * Stored in kilograms: FormatConfirmListener multiplies a tonne entry by 1000, so 2.5 t is
	 * kept as 2500.0.
	 */
	Double goodWeight = 0d;
	/**
	 * True when the weight was last entered in tonnes. setFormat uses it to check the unit radio
	 * and to divide goodWeight by 1000 for display.
	 */
	boolean weightType = false;
	/** 货物规格 */

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_callcar_step2, container, false);
		// mActivity has to be set before TakingPhotoUtil and initView run, because both of them
		// use it.
		mActivity = (CallCarActivity) getActivity();
		mPicUtil = new TakingPhotoUtil(mActivity);
		initView();
		// The request is asynchronous. Until ServerTimeListener answers, serverTime and selectTime
		// hold the device time from their initialisers, and a date dialog opened before then
		// counts from that time.
		getServerTime();
		return view;
	}

	/**
	 * Binds the views by id and routes their events. The buttons, the toggle rows and the photo
	 * slots go to onClick, while the goods label, the goods editor's focus and the time, type, car
	 * type and format rows each get a listener object that holds this fragment.
	 */
	private void initView() {
		imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		call_car_step2_btn_back = (TextView) view.findViewById(R.id.call_car_step2_btn_back);
		call_car_step2_btn_next = (TextView) view.findViewById(R.id.call_car_step2_btn_next);
		call_car_step2_up_goods = (LinearLayout) view.findViewById(R.id.call_car_step2_up_goods);
		call_car_step2_down_goods = (LinearLayout) view.findViewById(R.id.call_car_step2_down_goods);
		call_car_step2_with_car = (LinearLayout) view.findViewById(R.id.call_car_step2_with_car);
		call_car_step2_upstairs = (LinearLayout) view.findViewById(R.id.call_car_step2_upstairs);
				
		call_car_step2_text_up_goods = (TextView) view.findViewById(R.id.call_car_step2_text_up_goods);
		call_car_step2_text_down_goods = (TextView) view.findViewById(R.id.call_car_step2_text_down_goods);
		call_car_step2_text_with_car = (TextView) view.findViewById(R.id.call_car_step2_text_with_car);
		call_car_step2_text_upstairs = (TextView) view.findViewById(R.id.call_car_step2_text_upstairs);
		call_car_step2_edit_goods = (EditText) view.findViewById(R.id.call_car_step2_edit_goods);
		call_car_step2_edit_note = (EditText) view.findViewById(R.id.call_car_step2_edit_note);

		call_car_step2_btn_takepic1 = (ImageView) view.findViewById(R.id.call_car_step2_btn_takepic1);
		call_car_step2_btn_takepic2 = (ImageView) view.findViewById(R.id.call_car_step2_btn_takepic2);
		call_car_step2_btn_takepic3 = (ImageView) view.findViewById(R.id.call_car_step2_btn_takepic3);
		call_car_step2_txt_goods = (TextView)view.findViewById(R.id.call_car_step2_txt_goods);
		
		dms_receipt_type = (RadioGroup)view.findViewById(R.id.dms_receipt_type);

		call_car_step2_btn_back.setOnClickListener(this);
		call_car_step2_btn_next.setOnClickListener(this);
		call_car_step2_up_goods.setOnClickListener(this);
		call_car_step2_down_goods.setOnClickListener(this);
		call_car_step2_with_car.setOnClickListener(this);
		call_car_step2_upstairs.setOnClickListener(this);
		call_car_step2_btn_takepic1.setOnClickListener(this);
		call_car_step2_btn_takepic2.setOnClickListener(this);
		call_car_step2_btn_takepic3.setOnClickListener(this);
		// Leaving the editor hides it and shows the label with the text; gaining focus moves the
		// cursor to the end.
		call_car_step2_edit_goods
				.setOnFocusChangeListener(new GoodsFocusListener(this));

		call_car_step2_txt_goods.setOnClickListener(new GoodsLabelClickListener(this));
		
		view.findViewById(R.id.step2_layout_time).setOnClickListener(new TimeRowClickListener(this));
		view.findViewById(R.id.step2_layout_type).setOnClickListener(new TypeRowClickListener(this));
		view.findViewById(R.id.step2_layout_cartype).setOnClickListener(new CarTypeRowClickListener(this));
		view.findViewById(R.id.step2_layout_format).setOnClickListener(new FormatRowClickListener(this));
	}
	
	/**
	 * 获取服务器时间
	 */
	private void getServerTime(){
		
		// A new request object is made for each call, and the answer reaches this fragment through
		// ServerTimeListener.
		SenderRequest request = new SenderRequest(mActivity);
		request.getServerTime(new ServerTimeListener(this));
	}
	
	/**
	 * Runs after every edit and removes at most one character per call. A digit after a leading
	 * zero is dropped ("05" becomes "0"), more than two decimals are cut back ("1.234" becomes
	 * "1.23"), and a leading point is dropped (".5" becomes "5").
	 * Deleting from the Editable fires the text watchers again.
	 */
	final void formatText(Editable s) {
		String str = s.toString();
		// l is the index of the first point, or -1 when there is none.
		int l = str.indexOf(".");
		if (l < 0) {
			// Only the second character is removed per call, so "007" takes two passes: the delete
			// fires the watchers, and they call formatText again with "07".
			if (str.length() > 1 && str.startsWith("0"))
				s.delete(1, 2);
		} else if (str.length() - l - 1 > 2) {
			// The character at l + 3 is the third decimal. "1.2345" first loses its 4 and becomes
			// "1.235", and the re-triggered call then cuts it to "1.23".
			s.delete(l + 3, l + 4);
		} else if (l == 0)
			s.delete(l, l + 1);
	}
	
	/**
	 * The dialog opens with the radio for the current goodsType (1 to 6) checked; TypeConfirmListener writes the
	 * confirmed choice back.
	 */
	final void setType(){
		DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(mActivity);
		builder.setTitle("货运类型");
		View dvView = LayoutInflater.from(mActivity).inflate(
				R.layout.dialog_set_goods_type, null);
		builder.setView(dvView);
		DialogUtil.LogisticsDialog dialog = builder.create();
		dialog.show();

		// A goodsType outside 1 to 6 leaves every radio unchecked.
		switch (goodsType) {
		case 1:
			((RadioButton) dvView.findViewById(R.id.dialog_goods_type_1)).setChecked(true);
			break;
		case 2:
			((RadioButton) dvView.findViewById(R.id.dialog_goods_type_2)).setChecked(true);
			break;
		case 3:
			((RadioButton) dvView.findViewById(R.id.dialog_goods_type_3)).setChecked(true);
			break;
		case 4:
			((RadioButton) dvView.findViewById(R.id.dialog_goods_type_4)).setChecked(true);
			break;
		case 5:
			((RadioButton) dvView.findViewById(R.id.dialog_goods_type_5)).setChecked(true);
			break;
		case 6:
			((RadioButton) dvView.findViewById(R.id.dialog_goods_type_6)).setChecked(true);
			break;
		default:
			break;
		}
		
		// The listener gets dvView so that it can read the radios when the user confirms, after
		// this method has returned.
		dvView.findViewById(R.id.dialog_goods_type_btn_config).setOnClickListener(
				new TypeConfirmListener(this, dvView, dialog));
	}
	
	/**
	 * Builds the day labels for selectTime's month. In serverTime's month the list starts at
	 * today, so on the 20th of a 31-day month it holds 12 labels, 20 to 31; other months list 1 to
	 * the month's length. TimeConfirmListener relies on this by adding today's date back onto a
	 * day index in the current month.
	 */
	final void initDays() {
		Calendar ca = Calendar.getInstance();
		// Setting day 1 keeps the date from spilling into the next month, as the 31st would in a
		// 30-day month, before the month's length is read. Calendar and Date both count months
		// from 0, so the month passes through unchanged.
		ca.set(selectTime.getYear()+1900, selectTime.getMonth(), 1);
		Log.e("", "日历时间："+ca.toString());
		// 28 to 31, depending on the month and on leap years.
		int maxDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Only the month number is compared. The picker spans three consecutive months, so the
		// same number in another year cannot come up.
		if(selectTime.getMonth() == serverTime.getMonth()){
			days = new String[maxDay - serverTime.getDate() + 1];
			for (int i = 0; i < maxDay - serverTime.getDate()+1; i++) {
				days[i] = (serverTime.getDate() + i) + "日";
			}
		}else{
			days = new String[maxDay];
			for (int i = 0; i < maxDay; i++) {
				days[i] = (i+1) + "日";
			}
		}
	}

	/**
	 * Date months count from 0, so adding 1 gives the calendar number and % 12 wraps it, with 0
	 * shown as 12. With serverTime in November (10) the labels are 11, 12 and 1.
	 */
	private void initMonth() {
		int month = serverTime.getMonth();
		for (int i = 0; i < 3; i++) {
			int temp = (month + 1+i) % 12;
			if(temp == 0){
				months[i] = "12月";
			}else{
				months[i] = temp + "月";
			}
		}
	}

	/**
	 * Opens the date dialog at the last confirmed indices, or on first use at today, the current
	 * hour and the next five-minute mark. While the dialog is open, MonthChangeListener rebuilds
	 * the day picker, and TimeConfirmListener turns the four indices into the appointment time.
	 * The local view shadows the fragment's view field inside this method.
	 */
	final void setTime(){
		DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(getActivity());
        builder.setTitle("发货日期");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_set_date, null);
        TextView mYear = (TextView)view.findViewById(R.id.dialog_set_date_year);
        NumberPicker month = (NumberPicker)view.findViewById(R.id.dialog_set_date_month);
        NumberPicker dayPicker = (NumberPicker)view.findViewById(R.id.dialog_set_date_day);
        // Month and day index 0 stand for serverTime's month and, in that month, for today.
        if (value_month < 0) {
        	value_month = 0;
        }
        if (value_day < 0) {
        	value_day = 0;
        }
        if (value_hour < 0) {
        	// The hour index equals the hour, because the hour labels run from 0 to 23.
        	value_hour = serverTime.getHours();
        }
        // value_min is an index, not minutes. At 7 minutes past, (7 + 4) / 5 = 2, which the
        // picker shows as "10分"; on the hour it stays 0.
        if (value_min < 0) {
        	// 向上取到下一个5分钟刻度
        	value_min = (serverTime.getMinutes() + 4) / 5;
        }
        // The day list and the year follow the confirmed month. Date.getYear counts years from 1900.
        selectTime = new Date(serverTime.getYear(), serverTime.getMonth() + value_month, 1);
        mYear.setText("" + (selectTime.getYear() + 1900));
        // months holds nulls until initMonth fills it, so it has to run before the month picker
        // gets its labels.
        initMonth();
        updateCurrentDate(month, months, 0, months.length-1, false, value_month, false);
        
        // Changing the month re-sets selectTime, the year label and the day list while the dialog
        // stays open.
        month.setOnValueChangedListener(new MonthChangeListener(this, mYear, dayPicker));
        
        // initDays reads selectTime, which was just set to the first of the confirmed month, so
        // the day list matches the month that the picker opens at.
        initDays();
        updateCurrentDate(dayPicker, days, 0, days.length-1, false, value_day, true);
        
        
        NumberPicker timePicker = (NumberPicker)view.findViewById(R.id.dialog_set_date_hour);
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
			hours[i] = i + "点";
		}
        updateCurrentDate(timePicker, hours, 0, hours.length-1, false, value_hour, true);

        
        NumberPicker minutePicker = (NumberPicker) view.findViewById(R.id.dialog_set_date_minutes);
        // Twelve labels at five-minute steps, 0 to 55; TimeConfirmListener multiplies the picked
        // index by 5 to get the minute.
        String[] min = new String[12];
        for (int i = 0; i < min.length; i++) {
        	min[i] = (i*5) + "分";
        }
        updateCurrentDate(minutePicker, min, 0, min.length-1, false, value_min, true);

        builder.setView(view);
        DialogUtil.LogisticsDialog dialog = builder.create();
        dialog.show();
        // The listener keeps the four pickers and reads them only when the confirm button is
        // pressed.
        view.findViewById(R.id.dialog_set_date_btn_config).setOnClickListener(
                new TimeConfirmListener(this, month, dayPicker, timePicker, minutePicker, mYear, dialog));
	}
	
	/**
	 * Loads a picker with labels and a range and then selects currentValue. Every caller in this
	 * class passes 0 to length - 1 of the labels, and MonthChangeListener calls it on each month
	 * change to swap the day list of a picker that is already showing.
	 */
	void updateCurrentDate(NumberPicker timePicker, String[] strings, int minValue, int maxValue, boolean focusable, int currentValue, boolean focusableInTouchMode){
		// The old labels go first and the new ones come after the new range, so that a shorter
		// list (a shorter month) is never read at the old range's indices.
		timePicker.setDisplayedValues(null);
		timePicker.setMinValue(minValue);
        timePicker.setMaxValue(maxValue);
		timePicker.setDisplayedValues(strings);
        timePicker.setFocusable(focusable);
        timePicker.setValue(currentValue);
        timePicker.setFocusableInTouchMode(focusableInTouchMode);
	}
	
	
	
	/**
	 * The pickers open at the saved choice. The type picker is offset by one because carType is
	 * 1-based, and CarTypeConfirmListener adds the one back.
	 */
	final void setCarType(){
		DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(mActivity);
		builder.setTitle("选择车型");
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.dialog_set_truck_type, null);
		builder.setView(view);
		NumberPicker mCarTypePicker = (NumberPicker) view
				.findViewById(R.id.dialog_set_car_type_type);
		NumberPicker mCarStylePicker = (NumberPicker) view
				.findViewById(R.id.dialog_set_car_type_style);
		NumberPicker mCarLengthPicker = (NumberPicker) view
				.findViewById(R.id.dialog_set_car_type_length);

		// 车辆类型
		mCarTypePicker.setDisplayedValues(carTypes);
		mCarTypePicker.setMinValue(0);
		mCarTypePicker.setMaxValue(carTypes.length - 1);
		mCarTypePicker.setFocusable(true);
		mCarTypePicker.setFocusableInTouchMode(true);
		mCarTypePicker.setValue(carType - 1);
		// 车厢样式
		mCarStylePicker.setDisplayedValues(carStyles);
		mCarStylePicker.setMinValue(0);
		mCarStylePicker.setMaxValue(carStyles.length - 1);
		mCarStylePicker.setFocusable(true);
		mCarStylePicker.setFocusableInTouchMode(true);
		// carStyle and length are 0-based indices, so they go in unchanged.
		mCarStylePicker.setValue(carStyle);
		// 车辆长度
		mCarLengthPicker.setDisplayedValues(lengths);
		mCarLengthPicker.setMinValue(0);
		mCarLengthPicker.setMaxValue(lengths.length - 1);
		mCarLengthPicker.setFocusable(true);
		mCarLengthPicker.setFocusableInTouchMode(true);
		mCarLengthPicker.setValue(length);
		
		DialogUtil.LogisticsDialog dialog = builder.create();
		dialog.show();
		
		// Nothing is written back until the user confirms, so closing the dialog another way keeps
		// the previous truck choice.
		view.findViewById(R.id.dialog_car_type_btn_config).setOnClickListener(
				new CarTypeConfirmListener(this, mCarTypePicker, mCarStylePicker, mCarLengthPicker, dialog));
	}
	

	/**
	 * Saved values appear only when they are positive, so zero shows as an empty field.
	 */
	final void setFormat() {
		DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(mActivity);
		builder.setTitle("货物规格");
		View dvView = LayoutInflater.from(mActivity).inflate(
				R.layout.dialog_set_specification, null);
		builder.setView(dvView);
		DialogUtil.LogisticsDialog dialog = builder.create();
		dialog.show();

		RadioGroup typeGroup = (RadioGroup) dvView
				.findViewById(R.id.dialog_format_radio_group);
		RadioGroup weightTypeGroup = (RadioGroup) dvView
				.findViewById(R.id.dialog_format_group_weight_type);
		EditText weight = (EditText) dvView
				.findViewById(R.id.dialog_format_edit_weight);
		EditText areaInfo = (EditText) dvView
				.findViewById(R.id.dialog_format_edit_tiji);
		EditText lengthEdit = (EditText) dvView
				.findViewById(R.id.dialog_format_edit_height);
		EditText heightEdit = (EditText) dvView
				.findViewById(R.id.dialog_format_edit_width);
		EditText widthEdit = (EditText) dvView
				.findViewById(R.id.dialog_format_edit_wide);
		EditText num = (EditText) dvView
				.findViewById(R.id.dialog_format_edit_num);
		
		areaInfo.setText("");
		weight.setText("");
		if (weightType) {
			((RadioButton) dvView.findViewById(R.id.dialog_format_radio_type_t)).setChecked(true);
			if(goodWeight>0){
				// A tonne entry is shown divided back from kilograms, so a stored 2500.0 shows as
				// 2.5.
				weight.setText(goodWeight / 1000 + "");
			}
		}else{
			((RadioButton) dvView.findViewById(R.id.dialog_format_radio_type_kg)).setChecked(true);
			if(goodWeight>0){
				// Kilograms are shown as stored, for example 800.0.
				weight.setText(goodWeight + "");
			}
		}
		
		// goodType 0 to 2 checks one of three radios; any other value leaves them all unchecked.
		switch (goodType) {
		case 0:
			((RadioButton) dvView.findViewById(R.id.dialog_format_radio_1)).setChecked(true);
			break;
		case 1:
			((RadioButton) dvView.findViewById(R.id.dialog_format_radio_2)).setChecked(true);
			break;
		case 2:
			((RadioButton) dvView.findViewById(R.id.dialog_format_radio_3)).setChecked(true);
			break;
		default:
			break;
		}
		

		if (tiji > 0) {
			areaInfo.setText(tiji + "");
		}
		if (goodNum > 0) {
			num.setText(goodNum + "");
		}
		if(goodLength>0){
			lengthEdit.setText(goodLength + "");
		}
		if(goodHeight>0){
			heightEdit.setText(goodHeight + "");
		}
		if(goodWide>0){
			widthEdit.setText(goodWide + "");
		}
		
		// The watchers are added after the saved values are written, so the setText calls above do
		// not run them. From here on, each edit to a dimension is reformatted, stored in the
		// fragment and, once all three are positive, overwrites the volume field.
		lengthEdit.addTextChangedListener(new LengthWatcher(this, areaInfo));

		heightEdit.addTextChangedListener(new HeightWatcher(this, areaInfo));

		widthEdit.addTextChangedListener(new WidthWatcher(this, areaInfo));
		
		// Weight, volume, count and type are saved only on confirm, but the dimensions the
		// watchers have already stored stay in the fragment even if the dialog is closed another
		// way.
		dvView.findViewById(R.id.dialog_format_btn_config).setOnClickListener(
				new FormatConfirmListener(this, typeGroup, weight, areaInfo, lengthEdit, heightEdit, widthEdit, num,
						weightTypeGroup, dialog));
	}

	private void doPickPhotoAction() {
		// cacheUri is kept in a field because the camera result, request code 1000, crops from it
		// after the activity comes back.
		cacheUri = Uri.fromFile(new File(mPicUtil.getPhotoFileName()));
		mPicUtil.getPic(cacheUri);
	}

	/**
	 * Copies every choice of this step into mActivity.orderinfo and then switches to step 3. The
	 * only check is the goods text length, which returns early before anything is written; all
	 * other values are sent as they stand, including zeros for parts of the specification left
	 * unset.
	 */
	private void moveToStep3() {
		if(call_car_step2_edit_goods.getText().toString().length()>100){
			ToastUtils.showToastMessage("货物内容请不要超过50个字", mActivity);
			return;
		}

		mActivity.orderinfo.getGoodsinfo().setName(call_car_step2_edit_goods
				.getText().toString());
		mActivity.orderinfo.getRequire().setTruckingType(goodsType);
		mActivity.orderinfo.getOderinfo().setNature(0);
		/** 货物规格 */
		mActivity.orderinfo.getGoodsinfo().setGoodsType(goodType);
		mActivity.orderinfo.getGoodsinfo().setGoodsLong(goodLength);
		mActivity.orderinfo.getGoodsinfo().setGoodsHigh(goodHeight);
		mActivity.orderinfo.getGoodsinfo().setGoodsWide(goodWide);
		mActivity.orderinfo.getGoodsinfo().setVolume(tiji);
		// The piece count is sent as text, so 0 goes as "0".
		mActivity.orderinfo.getGoodsinfo().setNumber(goodNum+"");
		mActivity.orderinfo.getGoodsinfo().setWeight(goodWeight);
		/** 车型 */
		mActivity.orderinfo.getRequire().setTruckType(carType);
		mActivity.orderinfo.getRequire().setTruckStyle(carStyle);
		mActivity.orderinfo.getRequire().setCoachLength(length);
		mActivity.orderinfo.getRequire().setTonnage(weight);
		/** 车型 */
		/** 货物基本信息简要信息*/
		mActivity.orderinfo.getGoodsinfo().setSimpleDescription("");
		// 备注
		mActivity.orderinfo.getRequire().setOther(
				call_car_step2_edit_note.getText().toString());
		// A positive count sets the flag to 1 along with the count; zero or a negative count
		// clears both.
		if(up_stairs>0){
			mActivity.orderinfo.getRequire().setCarryFloor(1); //搬楼层
			mActivity.orderinfo.getRequire().setFloorNum(up_stairs); //搬运楼层数
		}else{
			mActivity.orderinfo.getRequire().setCarryFloor(0); //搬楼层
			mActivity.orderinfo.getRequire().setFloorNum(0); //搬运楼层数
		}
		
		mActivity.orderinfo.getRequire().setCarryLoad(up_good); //搬货
		mActivity.orderinfo.getRequire().setCarryUnload(down_good); //搬货
		
		if(with_car>0){
			mActivity.orderinfo.getRequire().setFollow(1); //跟车
			mActivity.orderinfo.getRequire().setFollowNum(with_car); //跟车人数
		}else{
			mActivity.orderinfo.getRequire().setFollow(0); //跟车
			mActivity.orderinfo.getRequire().setFollowNum(0); //跟车人数
		}
		
		// Stays 0 when no radio is checked, because getCheckedRadioButtonId then returns -1 and no
		// case matches.
		Integer receipt = 0;
		// 0 – 不需要；1 –电子回单；2-纸质回单
		switch (dms_receipt_type.getCheckedRadioButtonId()) {
		case R.id.dms_none_receipt:
			receipt = 0;
			break;
		case R.id.dms_paper_receipt:
			receipt = 2;
			break;
		case R.id.dms_ele_receipt:
			receipt = 1;
			break;
		}
		mActivity.orderinfo.getOderinfo().setReceiptType(receipt);
		
		// 货物图片
		mActivity.orderinfo.getGoodsPictures().clear();
		for (int i = 0; i < goods_img.size(); i++) {
			GoodsPictureEntity goodsPictureEntity = new GoodsPictureEntity();
			goodsPictureEntity.setPicturePath(goods_img.get(i));
			mActivity.orderinfo.getGoodsPictures().add(
					goodsPictureEntity);
		}

		// The order object is filled before the step switch, so step 3 reads the current values.
		mActivity.setStep(3);
	}

	/**
	 * 设置上货事件
	 */
	private void setUpGoods() {
		// Any nonzero value counts as set and toggles back to 0; the label's selected state
		// follows the flag.
		if (up_good == 0) {
			up_good = 1;
			call_car_step2_text_up_goods.setSelected(true);
		} else {
			up_good = 0;
			call_car_step2_text_up_goods.setSelected(false);
		}
	}
	
	/**
	 * 设置下货事件
	 */
	private void setDownGoods() {
		// Same toggle as setUpGoods, for unloading.
		if (down_good == 0) {
			down_good = 1;
			call_car_step2_text_down_goods.setSelected(true);
		} else {
			down_good = 0;
			call_car_step2_text_down_goods.setSelected(false);
		}
	}
	
	/**
	 * 设置跟车人数
	 */
	private void showSetWithCarNumDialog(boolean is_with_car) {
		// One dialog serves both counts. is_with_car decides whether NumConfirmListener writes with_car or
		// up_stairs.
		DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(
				mActivity);
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.dialog_change_num, null);
		builder.setView(view);
		// Shown centered and without animation, unlike the other dialogs of this step.
		builder.setGravity(Gravity.CENTER);
		builder.setAnimated(false);
		DialogUtil.LogisticsDialog dialog = builder.create();
		dialog.show();

		TextView txt_title = (TextView) view.findViewById(R.id.title);
		TextView txt_unit = (TextView) view.findViewById(R.id.content);
		TextView btn_config = (TextView) view.findViewById(R.id.confirm);
		EditText edit_num = (EditText) view.findViewById(R.id.edit_num);
		// Only the title and the unit label differ between the two uses; both read the same
		// edit_num field.
		if (is_with_car) {
			txt_title.setText("设置跟车人数");
			txt_unit.setText("人");
		} else {
			txt_title.setText("设置上楼层数");
			txt_unit.setText("楼");
		}
		
		view.findViewById(R.id.cancel)
				.setOnClickListener(new NumCancelListener(this, dialog));

		// The listener keeps is_with_car, so the confirm writes to the field this dialog was
		// opened for.
		btn_config.setOnClickListener(new NumConfirmListener(this, edit_num, is_with_car, dialog));

	}

	// 调用系统相机所需参数
	Uri cacheUri, saveUri;

	/**
	 * Hides the keyboard through the window token of the given view, falling back to the window's
	 * focused view; with neither it does nothing.
	 */
	public void hiddenSoftInputmethod(View windowtoken) {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);    
	    if(windowtoken == null) windowtoken = mActivity.getWindow().getCurrentFocus();
	    
	    if(windowtoken != null)
	    	imm.hideSoftInputFromWindow(windowtoken.getWindowToken(), 0);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so a cancelled camera, gallery or crop leaves
		// the slot as it was.
		if (resultCode == mActivity.RESULT_OK) {
			switch (requestCode) {
			case 1000: // 调相机拍照
				// 图片文件名
				saveUri = Uri.fromFile(new File(mPicUtil.getPhotoFileName()));
				mPicUtil.doCropPhoto(cacheUri, saveUri);
				break;
			case 1001: // 选择图片
				if (data != null) {
					// 图片文件名
					saveUri = Uri.fromFile(new File(mPicUtil.getPhotoFileName()));
					// From KitKat on, the gallery Uri is turned into a file path and the crop
					// starts from a file Uri; older versions crop from the returned Uri directly.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						String imagePath = TakingPhotoUtil.getPath(mActivity, data.getData());
						Uri uri = Uri.fromFile(new File(imagePath));
						mPicUtil.doCropPhoto(uri,
								saveUri);
					} else {
						mPicUtil.doCropPhoto(data.getData(),
								saveUri);
					}
				}
				break;
			case 1002: // 裁切图片返回
				// The preview appears as soon as the crop returns, before the upload result; a
				// failed upload later puts the placeholder back through resetImage.
				Bitmap bmImage = BitmapUtils.getBitmapFromUri(mActivity, saveUri);
				// picnum still holds the slot chosen in onClick, which is why onClick sets it
				// before the pick starts.
				saveBitmap(saveUri, picnum);
				switch (picnum) {
				case 1:
					call_car_step2_btn_takepic1.setImageBitmap(bmImage);
					break;
				case 2:
					call_car_step2_btn_takepic2.setImageBitmap(bmImage);
					break;
				case 3:
					call_car_step2_btn_takepic3.setImageBitmap(bmImage);
					break;
				}
				break;
			}
		}
	}

	// 重置图片
	public void resetImage(int i) {
		// Shows an upload-failed toast and puts the placeholder back into slot i; numbers outside
		// 1 to 3 do nothing. No path was added to goods_img for a failed upload, so nothing needs
		// removing there.
		switch (i) {
		case 1:
			ToastUtils.showToastMessage("图片"+ i + "上传失败，请您重试", mActivity);
			call_car_step2_btn_takepic1.setImageResource(R.drawable.user_portrait);
			break;
		case 2:
			ToastUtils.showToastMessage("图片"+ i + "上传失败，请您重试", mActivity);
			call_car_step2_btn_takepic2.setImageResource(R.drawable.user_portrait);
			break;
		case 3:
			ToastUtils.showToastMessage("图片"+ i + "上传失败，请您重试", mActivity);
			call_car_step2_btn_takepic3.setImageResource(R.drawable.user_portrait);
			break;
		}
	}

	// 上传图片
	public void saveBitmap(Uri uri, int num) {
		// Uploads from the string form of the cropped Uri; on result code 0 the listener appends
		// the returned path to goods_img.
		SenderRequest senderRequest = new SenderRequest(mActivity);
		// num is passed to the upload. UploadListener resets the returned imgId's slot on a server error and
		// this num's slot on a network failure.
		senderRequest.UploadPic(uri.toString(), num, new UploadListener(this, num));
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_car_step2_up_goods: // 上货
			setUpGoods();
			break;
		case R.id.call_car_step2_down_goods: // 下货
			setDownGoods();
			break;
		case R.id.call_car_step2_upstairs: // 上楼层
			showSetWithCarNumDialog(false);
			break;
		case R.id.call_car_step2_with_car: // 需要跟车
			showSetWithCarNumDialog(true);
			break;
		case R.id.call_car_step2_btn_takepic1: // 添加图片1
			// The slot is set before the pick begins, because the crop result comes back later and
			// reads picnum to choose where the picture goes.
			picnum = 1;
			doPickPhotoAction();
			break;
		case R.id.call_car_step2_btn_takepic2: // 添加图片2
			picnum = 2;
			doPickPhotoAction();
			break;
		case R.id.call_car_step2_btn_takepic3: // 添加图片3
			picnum = 3;
			doPickPhotoAction();
			break;

		case R.id.call_car_step2_btn_back: // 返回
			// Going back saves nothing into the order; the values stay in this fragment's fields.
			mActivity.setStep(1);
			break;
		case R.id.call_car_step2_btn_next: // 下一步
			moveToStep3();
			break;
		}
	}

/**
 * Receives the server time. On result code 0 it parses the data into ServerTimeEntity and uses
 * that time as serverTime and selectTime, as the default appointment time and, rounded down to
 * five minutes, on the time label. Any other code uses the device clock the same way, and
 * onFailure leaves the initial device-time values in place.
 */
class ServerTimeListener implements RequestListenner {
    private final CallCarStep2Fragment fragment;

    ServerTimeListener(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        ResResult res = (ResResult) obj;
        if (res.getResultCode() == 0) {
            final ServerTimeEntity timeEntity = JSON.parseObject(res
                    .getData().toString(), ServerTimeEntity.class);

            try {
                fragment.serverTime = timeEntity.getSystemTime();
                fragment.selectTime = timeEntity.getSystemTime();
            	/** 预估时间 */
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Formatted to text and parsed back by TimeConvert; if that throws, the
                // appointment time keeps its old value while the label below is still set.
                String strOrderDate = sdf.format(fragment.serverTime);
                try {
                    fragment.mActivity.orderinfo.getOderinfo().setAppointmentTime(
                            TimeConvert.ConverToDate(strOrderDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:");
                TextView time = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_time);
                // Minutes are rounded down to a multiple of five for display, so 07:38 shows as
                // 07:35.
                time.setText(sdf2.format(fragment.serverTime) + String.format("%02d", (fragment.serverTime.getMinutes()/5*5)));
            } catch (Exception e) {
                // The outer catch also covers a time entity or label that is missing, in which
                // case the label stays unset.
                e.printStackTrace();
            }
        }else{
            fragment.serverTime = new Date();
            fragment.selectTime = new Date();
            /** 预估时间 */
            fragment.mActivity.orderinfo.getOderinfo().setAppointmentTime(new Date());
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:");
            TextView time = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_time);
            time.setText(sdf2.format(fragment.serverTime) + String.format("%02d", (fragment.serverTime.getMinutes()/5*5)));
        }
    }

    @Override
    public void onFailure(int errorCode) {

    }
}

class GoodsFocusListener implements View.OnFocusChangeListener {
    private final CallCarStep2Fragment fragment;

    GoodsFocusListener(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus the cursor goes to the end of the text, so typing continues the existing name.
        if (hasFocus) {
            Editable etext = fragment.call_car_step2_edit_goods
                    .getText();
            int position = etext != null ? etext.length() : 0;
            fragment.call_car_step2_edit_goods.setSelection(position);
        } else {
            fragment.call_car_step2_edit_goods
                    .setVisibility(View.GONE);
            fragment.call_car_step2_txt_goods
                    .setVisibility(View.VISIBLE);
            // An emptied editor leaves the label with the text it had before, since only non-empty
            // text is copied.
            if(StringUtils.isNotEmpty(fragment.call_car_step2_edit_goods
                    .getText())){
                fragment.call_car_step2_txt_goods
                        .setText(fragment.call_car_step2_edit_goods
                                .getText());
            }
        }
    }
}

/**
 * Does the reverse of GoodsFocusListener's blur branch: it shows the editor, hides the label and
 * focuses the editor so the user can type.
 */
class GoodsLabelClickListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    GoodsLabelClickListener(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.call_car_step2_edit_goods
                .setVisibility(View.VISIBLE);
        fragment.call_car_step2_txt_goods.setVisibility(View.GONE);
        // The keyboard is requested only if focus was taken.
        if (fragment.call_car_step2_edit_goods.requestFocus()) {
            fragment.imm.showSoftInput(fragment.call_car_step2_edit_goods, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

/**
 * Opens the date dialog when the time row is tapped.
 */
class TimeRowClickListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    TimeRowClickListener(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setTime();
    }
}

/**
 * Opens the shipping type dialog when the type row is tapped.
 */
class TypeRowClickListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    TypeRowClickListener(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setType();
    }
}

/**
 * Opens the truck dialog when the car type row is tapped.
 */
class CarTypeRowClickListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    CarTypeRowClickListener(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setCarType();
    }
}

/**
 * Opens the specification dialog when the format row is tapped.
 */
class FormatRowClickListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    FormatRowClickListener(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setFormat();
    }
}

/**
 * Keeps the day picker and the year label in line with the month picker while the date dialog is
 * open; it writes selectTime and days but none of the value_ fields.
 */
class MonthChangeListener implements NumberPicker.OnValueChangeListener {
    private final CallCarStep2Fragment fragment;
    private final   TextView mYear;
    private final   NumberPicker dayPicker;

    MonthChangeListener(final CallCarStep2Fragment fragment, final TextView mYear, final NumberPicker dayPicker) {
        super();
        this.fragment = fragment;
        this.mYear = mYear;
        this.dayPicker = dayPicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is the month offset from serverTime, and Date rolls month 12 into January, so
        // December plus one gives the next year on the label.
        fragment.selectTime = new Date(fragment.serverTime.getYear(), fragment.serverTime.getMonth()+newVal, 1);
        Log.e("", "选择时间："+fragment.serverTime.getYear()+fragment.serverTime.getMonth()+newVal+"1");
        mYear.setText((fragment.selectTime.getYear()+1900)+"");

        // The old length and position are read before initDays replaces days.
        int beforeLen = fragment.days.length;
        int beforeValue = dayPicker.getValue();

        fragment.initDays();

        // A shorter list resets the day to index 0, so an index past the new end is not kept; an
        // equal or longer list keeps the index. Moving from a 31-day month back to the current
        // month on the 20th, which has 12 labels, resets the day to today.
        if(fragment.days.length < beforeLen){
            // 月份选择太大--这样会跳到下个月份,--造成错误
            dayPicker.setValue(0);
            fragment.updateCurrentDate(dayPicker, fragment.days, 0, fragment.days.length-1, false, 0, true);
        }else{
            fragment.updateCurrentDate(dayPicker, fragment.days, 0, fragment.days.length-1, false, beforeValue, true);
        }
    }
}

/**
 * Turns the four picker indices into the appointment time, saves the indices so that setTime
 * reopens at them, and shows the result on the time label.
 */
class TimeConfirmListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   NumberPicker mMonthPicker;
    private final   NumberPicker mDayPicker;
    private final   NumberPicker mHourPicker;
    private final   NumberPicker mMinutePicker;
    private final   TextView mYear;
    private final   DialogUtil.LogisticsDialog dialog;

    TimeConfirmListener(final CallCarStep2Fragment fragment, final NumberPicker mMonthPicker, final NumberPicker mDayPicker, final NumberPicker mHourPicker, final NumberPicker mMinutePicker, final TextView mYear, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.mMonthPicker = mMonthPicker;
        this.mDayPicker = mDayPicker;
        this.mHourPicker = mHourPicker;
        this.mMinutePicker = mMinutePicker;
        this.mYear = mYear;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The indices are stored before the time is built, so they are kept even if the parse
        // below fails.
        fragment.value_month = mMonthPicker.getValue();
        fragment.value_day = mDayPicker.getValue();
        fragment.value_hour = mHourPicker.getValue();
        fragment.value_min = mMinutePicker.getValue();

        // In the current month index 0 is today, so the day is index plus today's date (index 3 on
        // the 20th gives 23). Other months start at 1. The minute index × 5 gives the minutes.
        // Date normalises the month, so December plus one is January of the next year.
        Date month = new Date(fragment.serverTime.getYear(), fragment.serverTime.getMonth()+fragment.value_month, 1);
        int m = month.getMonth()+1;
        int d = fragment.value_month == 0 ? fragment.value_day + fragment.serverTime.getDate() : fragment.value_day + 1;
        int h = fragment.value_hour;
        int mi = fragment.value_min * 5;
        // Each part is zero-padded to match the pattern yyyy-MM-dd HH:mm; hour 14 with minute
        // index 7 gives 14:35, and the seconds are added inside the try.
        String timeString = (month.getYear()+1900) + "-" +
                String.format("%02d", m)+
                "-" +
                String.format("%02d", d)
                + " " +
                String.format("%02d", h)+":"+
                String.format("%02d", mi);
        try {
            timeString += ":00";
            /** 预估时间 */
            fragment.mActivity.orderinfo.getOderinfo().setAppointmentTime(
                    TimeConvert.ConverToDate(timeString));
            // The label is formatted from the Date just stored, so it shows what TimeConvert
            // parsed; on an exception the label and the appointment keep their old values.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            TextView time = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_time);
            time.setText(sdf.format(fragment.mActivity.orderinfo.getOderinfo().getAppointmentTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog closes whether or not the parse worked.
        dialog.dismiss();
    }
}

/**
 * Reads the checked radio and writes goodsType, 1 to 6, and the row label. The checks are separate
 * ifs, and with no radio checked goodsType and the label stay as they were.
 */
class TypeConfirmListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final View dvView;
    private final   DialogUtil.LogisticsDialog dialog;

    TypeConfirmListener(final CallCarStep2Fragment fragment, final View dvView, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.dvView = dvView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MyRadioGroup radioGroup = (MyRadioGroup)dvView.findViewById(R.id.dialog_goods_type_radiogroup);
        TextView txt_type = (TextView)fragment.view.findViewById(R.id.step2_txt_type);
        if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_1)).isChecked()){
            txt_type.setText("同城货运");
            fragment.goodsType = 1;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_2)).isChecked()){
            txt_type.setText("零担(拼车)");
            fragment.goodsType = 2;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_3)).isChecked()){
            txt_type.setText("整车");
            fragment.goodsType = 3;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_4)).isChecked()){
            txt_type.setText("特种");
            fragment.goodsType = 4;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_5)).isChecked()){
            txt_type.setText("冷链");
            fragment.goodsType = 5;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_6)).isChecked()){
            txt_type.setText("大件");
            fragment.goodsType = 6;
        }
        dialog.dismiss();
    }
}

class CarTypeConfirmListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   NumberPicker mCarTypePicker;
    private final   NumberPicker mCarStylePicker;
    private final   NumberPicker mCarLengthPicker;
    private final   DialogUtil.LogisticsDialog dialog;

    CarTypeConfirmListener(final CallCarStep2Fragment fragment, final NumberPicker mCarTypePicker, final NumberPicker mCarStylePicker, final NumberPicker mCarLengthPicker, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.mCarTypePicker = mCarTypePicker;
        this.mCarStylePicker = mCarStylePicker;
        this.mCarLengthPicker = mCarLengthPicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The picker index is 0-based while carType is 1-based: index 5 saves 6, and the label
        // reads carTypes[5].
        fragment.carType = mCarTypePicker.getValue()+1;
        fragment.carStyle = mCarStylePicker.getValue();
        // The length is saved but not shown on the label, and the tonnage field weight is left
        // untouched.
        fragment.length = mCarLengthPicker.getValue();

        TextView txt_cartype = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_cartype);
        txt_cartype.setText(fragment.carTypes[fragment.carType-1]+","+fragment.carStyles[fragment.carStyle]);
        dialog.dismiss();
    }
}

/**
 * Stores each edit of a dimension in the fragment and recomputes the volume; HeightWatcher and
 * WidthWatcher do the same for their fields.
 */
class LengthWatcher implements TextWatcher {
    private final CallCarStep2Fragment fragment;
    private final   EditText tijiEdit;

    LengthWatcher(final CallCarStep2Fragment fragment, final EditText tijiEdit) {
        super();
        this.fragment = fragment;
        this.tijiEdit = tijiEdit;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // formatText may delete a character, which runs this watcher again with the corrected text
        // before the rest of this call; since the Editable is shared, this call then reads the
        // same corrected text.
        fragment.formatText(s);
        // Clearing the field skips the update, so the fragment keeps the last non-empty value
        // until the dialog is confirmed.
        if (StringUtils.isNotEmpty(s)) {
            fragment.goodLength = Double.valueOf(s.toString());
            if (fragment.goodLength > 0 && fragment.goodHeight > 0 && fragment.goodWide > 0) {
                // 2 × 1.5 × 0.5 gives 1.5, which goes into the volume field as "1.5".
                fragment.tiji = fragment.goodLength * fragment.goodHeight * fragment.goodWide;
                // This overwrites whatever was typed into the volume field. That field has no
                // watcher here, so the write starts no further updates.
                tijiEdit.setText(fragment.tiji.toString());
            }
        }
    }
}

/**
 * Works as LengthWatcher does, but for the height field.
 */
class HeightWatcher implements TextWatcher {
    private final CallCarStep2Fragment fragment;
    private final   EditText tijiEdit;

    HeightWatcher(final CallCarStep2Fragment fragment, final EditText tijiEdit) {
        super();
        this.fragment = fragment;
        this.tijiEdit = tijiEdit;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.formatText(s);
        if (StringUtils.isNotEmpty(s)) {
            // The volume is recomputed only when length and width are already positive as well.
            fragment.goodHeight = Double.valueOf(s.toString());
            if (fragment.goodLength > 0 && fragment.goodHeight > 0 && fragment.goodWide > 0) {
                fragment.tiji = fragment.goodLength * fragment.goodHeight * fragment.goodWide;
                tijiEdit.setText(fragment.tiji.toString());
            }
        }
    }
}

/**
 * Works as LengthWatcher does, but for the width field.
 */
class WidthWatcher implements TextWatcher {
    private final CallCarStep2Fragment fragment;
    private final   EditText tijiEdit;

    WidthWatcher(final CallCarStep2Fragment fragment, final EditText tijiEdit) {
        super();
        this.fragment = fragment;
        this.tijiEdit = tijiEdit;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.formatText(s);
        if (StringUtils.isNotEmpty(s)) {
            // Stored before the check, so the width is kept even while the other dimensions are
            // still zero.
            fragment.goodWide = Double.valueOf(s.toString());
            if (fragment.goodLength > 0 && fragment.goodHeight > 0 && fragment.goodWide > 0) {
                fragment.tiji = fragment.goodLength * fragment.goodHeight * fragment.goodWide;
                tijiEdit.setText(fragment.tiji.toString());
            }
        }
    }
}

/**
 * Saves the specification dialog into the fragment and writes a summary to the format label: the
 * weight with its unit, then the volume, each empty field shown as 0.
 */
class FormatConfirmListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   RadioGroup typeGroup;
    private final   EditText weight;
    private final   EditText tijiEdit;
    private final   EditText lengthEdit;
    private final   EditText heightEdit;
    private final   EditText widthEdit;
    private final   EditText num;
    private final   RadioGroup weightTypeGroup;
    private final   DialogUtil.LogisticsDialog dialog;

    FormatConfirmListener(final CallCarStep2Fragment fragment, final RadioGroup typeGroup, final EditText weight, final EditText tijiEdit, final EditText lengthEdit, final EditText heightEdit, final EditText widthEdit, final EditText num, final RadioGroup weightTypeGroup, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.typeGroup = typeGroup;
        this.weight = weight;
        this.tijiEdit = tijiEdit;
        this.lengthEdit = lengthEdit;
        this.heightEdit = heightEdit;
        this.widthEdit = widthEdit;
        this.num = num;
        this.weightTypeGroup = weightTypeGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no radio checked, goodType keeps its value.
        switch (typeGroup.getCheckedRadioButtonId()) {
            case R.id.dialog_format_radio_1:
                fragment.goodType = 0;
                break;
            case R.id.dialog_format_radio_2:
                fragment.goodType = 1;
                break;
            case R.id.dialog_format_radio_3:
                fragment.goodType = 2;
                break;
            default:
                break;
        }
        String weightString = weight.getText().toString();
        String tijiString = tijiEdit.getText().toString();
        String lengthString = lengthEdit.getText().toString();
        String heightString = heightEdit.getText().toString();
        String widthString = widthEdit.getText().toString();
        String numString = num.getText().toString();

        String formatStr = "";
        // Text that is no number, such as a lone point, is refused with a message and the dialog
        // stays open.
        try {
            if (StringUtils.isNotEmpty(weightString)) {
                // With text but neither unit checked, the weight, weightType and the summary's
                // weight part stay unchanged.
                switch (weightTypeGroup.getCheckedRadioButtonId()) {
                    case R.id.dialog_format_radio_type_t:
                        // Tonnes are stored as kilograms, so "2.5" becomes 2500.0, and weightType
                        // records the unit for the next opening.
                        fragment.goodWeight = Double.valueOf(weightString) * 1000;
                        formatStr += weightString + "吨,";
                        fragment.weightType = true;
                        break;
                    case R.id.dialog_format_radio_type_kg:
                        fragment.goodWeight = Double.valueOf(weightString);
                        formatStr += weightString + "公斤,";
                        fragment.weightType = false;
                        break;
                    default:
                        break;
                }
            } else {
                // An empty weight is stored as 0 and summarised in tonnes.
                formatStr += "0" + "吨,";
                fragment.goodWeight = 0d;
            }
            if (StringUtils.isNotEmpty(tijiString)) {
                // The volume field's text is what gets saved, so a volume typed after the
                // dimensions replaces their product.
                fragment.tiji = Double.valueOf(tijiString);
                formatStr += tijiString + "方";
            } else {
                formatStr += "0" + "方";
                fragment.tiji = 0d;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToastMessage("请输入正确的数字", fragment.mActivity);
            return;
        }
        if (StringUtils.isNotEmpty(numString)) {
            fragment.goodNum = Integer.valueOf(numString);
        } else {
            // An empty count is stored as 0, which setFormat then shows as an empty field.
            fragment.goodNum = 0;
        }

        // The dimensions repeat what the watchers stored, and a field left empty resets its
        // dimension to 0.
        if (StringUtils.isNotEmpty(lengthString)) {
            fragment.goodLength = Double.valueOf(lengthString);
        } else {
            fragment.goodLength = 0d;
        }
        if (StringUtils.isNotEmpty(heightString)) {
            fragment.goodHeight = Double.valueOf(heightString);
        } else {
            fragment.goodHeight = 0d;
        }
        if (StringUtils.isNotEmpty(widthString)) {
            fragment.goodWide = Double.valueOf(widthString);
        } else {
            fragment.goodWide = 0d;
        }

        // Found through the activity's view tree, not through the dialog.
        TextView txt_type = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_format);
        txt_type.setText(formatStr);

        dialog.dismiss();
    }
}

/**
 * Closes the count dialog without touching with_car or up_stairs.
 */
class NumCancelListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   DialogUtil.LogisticsDialog dialog;

    NumCancelListener(final CallCarStep2Fragment fragment, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/**
 * Writes the entered count to with_car or up_stairs and updates that row's label and selected
 * state; a count of zero or less shows dashes in place of the number and clears the selection.
 */
class NumConfirmListener implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   EditText edit_num;
    private final   boolean is_with_car;
    private final   DialogUtil.LogisticsDialog dialog;

    NumConfirmListener(final CallCarStep2Fragment fragment, final EditText edit_num, final boolean is_with_car, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.edit_num = edit_num;
        this.is_with_car = is_with_car;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty or non-numeric text leaves the count at 0, which clears the choice.
        int people = 0;
        try {
            people = Integer.valueOf(edit_num.getText()
                    .toString());
        } catch (Exception e) {
        }

        if(is_with_car){
            fragment.with_car = people;
            if (fragment.with_car > 0) {
                fragment.call_car_step2_text_with_car.setSelected(true);
                fragment.call_car_step2_text_with_car
                        .setText("跟车" + fragment.with_car + "人");
            } else {
                fragment.call_car_step2_text_with_car.setSelected(false);
                fragment.call_car_step2_text_with_car
                        .setText("跟车--人");
            }
        }else{
            fragment.up_stairs = people;
            if (fragment.up_stairs > 0) {
                fragment.call_car_step2_text_upstairs.setSelected(true);
                fragment.call_car_step2_text_upstairs
                        .setText("上" + fragment.up_stairs + "楼");
            } else {
                fragment.call_car_step2_text_upstairs.setSelected(false);
                fragment.call_car_step2_text_upstairs
                        .setText("上--楼");
            }
        }

        dialog.dismiss();
        // The note field is passed only for its window token.
        fragment.hiddenSoftInputmethod(fragment.call_car_step2_edit_note);
    }
}

/**
 * Handles one photo upload. On result code 0 the returned path joins goods_img, the list that
 * moveToStep3 sends with the order; another code resets a slot and shows the failure toast.
 */
class UploadListener implements RequestListenner {
    private final CallCarStep2Fragment fragment;
    private final int num;

    UploadListener(final CallCarStep2Fragment fragment, final int num) {
        super();
        this.fragment = fragment;
        this.num = num;
    }

    @Override
    public void onSuccess(Object obj) {

        ResResult resResult = (ResResult) obj;
        // The data is parsed before the code check, so both branches read from imgData.
        UpdateImgData imgData = JSON.parseObject(resResult.getData().toString(),
                UpdateImgData.class);
        
        if (resResult.getResultCode() == 0) {

        	fragment.goods_img.add(imgData.getImgPath());
        }else{
        	fragment.resetImage(imgData.getImgId());
        }
    }

    @Override
    public void onFailure(int errorCode) {
    	// On a network failure the slot of this upload is reset.
    	fragment.resetImage(num);
    }
}
}
