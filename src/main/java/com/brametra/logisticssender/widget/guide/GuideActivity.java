/*
 * Shows three full-screen guide images in a swipeable pager, with one indicator image that changes
 * per page and an entry button that appears only on the last page. Tapping the entry button reads
 * the saved username and password. If auto-login is on and both are present, doLogin sends them to
 * the server; otherwise the stored token is emptied and the main menu opens. A successful login
 * (result code 0) stores the token, the credentials and a cached shipper profile, then opens the
 * main menu. A failed request or any other result code opens the login screen instead, and every
 * route finishes this activity.
 */
package com.brametra.logisticssender.widget.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.BaseFragmentActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.adapter.GuideAdapter;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.user.LoginAuthenticationData;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.user.login.LoginActivity;

import com.alibaba.fastjson.JSON;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {

	private ViewPager vp;
    TextView guide_btn_into;
	private GuideAdapter vpAdapter;
	private List<View> views;
	
	/**
	 * Page count comes from this array, and setCurDot indexes dots with the same position, so dots
	 * must be at least as long as pics (three entries each here).
	 */
	private static final int[] pics = {R.drawable.guide_img1,R.drawable.guide_img2,R.drawable.guide_img3
		};

	
	ImageView guide_layout_dot;
	
	Activity mActivity=this;
	
	String username;
	String pwd;
	
	/**
	 * Written by setCurDot but not read anywhere in this class.
	 */
	private int currentIndex;
	/**
	 * 首次运行的 3个圆点
	 */
	int[] dots=new int[]{
			R.drawable.dot_1,
			R.drawable.dot_2,
			R.drawable.dot_3
	};
	
	/**
	 * Sends the username and pwd fields, so the entry button handler must fill them before calling
	 * this.
	 */
	final void doLogin(){
		SenderRequest request=new SenderRequest(mActivity);
		request.doLogin(username, pwd, new RequestListenner() {
			@Override
			public void onFailure(int responseCode) {
				Intent intent=new Intent();
				intent.setClass(mActivity, LoginActivity.class);
				startActivity(intent);
				finish();	
			}

			@Override
			public void onSuccess(Object obj) {

				ResResult mResResult = (ResResult) obj;
				// Result code 0 is the only success; the data payload is turned into text and
				// parsed by fastjson into the authentication data.
				if(mResResult.getResultCode()==0){
					LoginAuthenticationData mLoginAuthenticationData= JSON.parseObject(mResResult.getData().toString(), LoginAuthenticationData.class);

					UserInfoContext.setUserInfoForm(mActivity, "token", mLoginAuthenticationData.getToken());
					// Username and password are stored beside the token so a later launch can log
					// in again without asking.
					UserInfoContext.setUserInfoForm(mActivity, "username", username);//自动登录
					UserInfoContext.setUserInfoForm(mActivity, "password", pwd);


                    // The profile takes the login username as its mobile number and copies the
                    // remaining fields from the user object in the login response.
                    ShipperBaseInfoEntity mShipperBaseInfoEntity=new ShipperBaseInfoEntity();
                    mShipperBaseInfoEntity.setMobile(username);
                    mShipperBaseInfoEntity.setName(mLoginAuthenticationData.getUser().getName());
                    mShipperBaseInfoEntity.setPhoto(mLoginAuthenticationData.getUser().getPhoto());
                    mShipperBaseInfoEntity.setAddress(mLoginAuthenticationData.getUser().getAddress());
                    mShipperBaseInfoEntity.setCompany(mLoginAuthenticationData.getUser().getCompany());
                    mShipperBaseInfoEntity.setUserLevel(mLoginAuthenticationData.getUser().getUserLevel());
                    mShipperBaseInfoEntity.setUserScore(mLoginAuthenticationData.getUser().getUserScore());
                    CacheUtils.get(mActivity).put("ShipperBaseInfoEntity", mShipperBaseInfoEntity);


                    ToastUtils.showToastMessage("登录成功", mActivity);

					Intent intent=new Intent();
					intent.setClass(mActivity, MainMenuActivity.class);
					startActivity(intent);
					finish();
				}else{
					// A non-zero result code is handled like a network failure: the user goes to
					// the login screen.
					Intent intent=new Intent();
					intent.setClass(mActivity, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			}
		
	     });	
	}
	
	/**
	 * 设置当前的小圆点
	 * @param positon
	 */
	private void setCurDot(int positon){
		// Position 0 shows dot_1, position 1 shows dot_2 and position 2 shows dot_3. Only position
		// 2 (pics.length - 1) makes the entry button visible.
		guide_layout_dot.
		setImageResource(dots[positon]);
		currentIndex=positon;
		if(positon==pics.length-1){
			guide_btn_into.setVisibility(View.VISIBLE);
		}else{
			guide_btn_into.setVisibility(View.GONE);
			
		}
	}
	
	/**
	 * 设置当前view
	 * @param position
	 */
	private void setCurView(int position){
		// Out-of-range positions are ignored, so the pager is never asked for a page the adapter
		// does not have.
		if(position<0 || position>=pics.length){
			return;
		}
		vp.setCurrentItem(position);
	}


	@Override
	public void onClick(View v) {
		// Expects the clicked view's tag to hold an Integer page index; a missing tag would throw
		// when it is unboxed.
		int position = (Integer)v.getTag();
		setCurView(position);
		setCurDot(position);		
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		views = new ArrayList<View>();
		mActivity=this;
		// One MATCH_PARENT params object is shared by every guide image, and FIT_XY stretches each
		// picture to fill its page.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// 初始化引导图片列表
		for (int i = 0; i < pics.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(mParams);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageResource(pics[i]);
			views.add(iv);	
		}
		vp = (ViewPager) findViewById(R.id.viewpager);
        guide_btn_into=(TextView)findViewById(R.id.guide_btn_into);
		guide_layout_dot=(ImageView)findViewById(R.id.guide_layout_dot);
		// 初始化adapter
		vpAdapter = new GuideAdapter(views);
		vp.setAdapter(vpAdapter);
		// 绑定回调
		vp.setOnPageChangeListener(this);

		// The button is only visible on the last page, so this check runs after the user has
		// reached the final guide image.
		guide_btn_into.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				username = UserInfoContext.getUserName(mActivity);
				pwd = UserInfoContext.getPassword(mActivity);

				// Auto-login needs the saved flag plus a non-empty username and password; if any
				// of these is missing, login is skipped.
				if(UserInfoContext.getAutoLogin(mActivity) && StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(pwd)) {
					doLogin();
				} else {
					// An empty token is stored so no earlier session token goes into the main
					// menu.
					UserInfoContext.setUserInfoForm(mActivity, "token", "");

					Intent intent = new Intent();
					intent.setClass(mActivity, MainMenuActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});

	}

	

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the indicator and the entry button in step when the user swipes rather than taps.
		setCurDot(position);
	}


	

}
