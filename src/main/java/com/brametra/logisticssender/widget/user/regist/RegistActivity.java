/*
 * Runs the shipper sign-up screen: it checks the phone number, asks the server for an SMS code,
 * and counts down before the code can be requested again. It then sends the registration with a
 * DES-encrypted password and, if the server accepts it, logs in with the same phone and encrypted
 * password. When a code is requested, getCode caches the phone and password under reg_phone and
 * reg_pwd, and initView puts them back into the fields the next time the screen is built. doRegist
 * sets the phone and EncPwd fields that doLogin reads later, so a login only follows a
 * registration attempt. One Timer drives the countdown, and onDestroy cancels it.
 */
package com.brametra.logisticssender.widget.user.regist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DES;
import com.brametra.logistics.base.utils.NetWorkUtil;
import com.brametra.logistics.base.utils.RegexUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logistics.base.view.MyRadioGroup;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.user.LoginAuthenticationData;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.more.CommonWebViewActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册
 */
public class RegistActivity extends ReturnBarActivity implements View.OnClickListener{
	/**
	 * Used as the context for toasts, requests and intents. onCreate assigns it again.
	 */
	Activity mActivity= this;
    EditText regist_edit_phone,regist_edit_pwd,regist_edit_code,regist_edit_recommend; //1.手机号 2:密码 3:验证码
    TextView regist_btn_getcode,regist_agree_info; //获取验证码 用户协议
    TextView regist_btn_regist; //注册
    MyRadioGroup radio_group_shipper_type;  //货主类型
    CheckBox regist_cbx_agree; //同意用户协议 
    LogisticeSenderAPP mApp;
    CacheUtils mACache;
    /**
     * doRegist writes phone and EncPwd, and the callback in doLogin reads them. EncPwd starts as
     * an empty string.
     */
    String phone,pwd,EncPwd = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The cast assumes the application class is LogisticeSenderAPP. doLogin uses it to reach
        // the login and main activities the app holds.
        mApp = (LogisticeSenderAPP) getApplication();
        mACache = CacheUtils.get(mActivity);
        initView();
    }
    
    /**
     * 初始化控件
     */
    private void initView(){
    	regist_edit_phone = (EditText) findViewById(R.id.regist_edit_phone);
    	regist_edit_pwd = (EditText) findViewById(R.id.regist_edit_pwd);
        regist_edit_code = (EditText) findViewById(R.id.regist_edit_code);
        regist_edit_recommend = (EditText) findViewById(R.id.regist_edit_recommend);
    	
        regist_btn_getcode = (TextView) findViewById(R.id.regist_btn_getcode);
        regist_btn_regist = (TextView) findViewById(R.id.regist_btn_regist);
        
        regist_cbx_agree = (CheckBox) findViewById(R.id.regist_cbx_agree);
        regist_agree_info = (TextView) findViewById(R.id.regist_agree_info);
        
        regist_btn_regist.setSelected(true);
        
        regist_btn_getcode.setOnClickListener(this);
        regist_btn_regist.setOnClickListener(this);
        regist_agree_info.setOnClickListener(this);
        
        // Builds the submit label in code and adds it through addMenuItem. Tapping it runs
        // doRegist, just like the register button, so both paths go through the same checks.
        TextView textView = new TextView(this);
		   textView.setText("提交");      
		   textView.setGravity(Gravity.CENTER);
 	       textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
 	       textView.setTextColor(Color.parseColor("#5ec6ff"));
 	       addMenuItem(textView);
 	       textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					doRegist();
				}
			});
 	       radio_group_shipper_type = (MyRadioGroup) findViewById(R.id.radio_group_shipper_type);
 	       
 	       // Restores the values getCode cached earlier. A field is overwritten only when its
 	       // cached value is non-empty.
 	       String cachedPhone = mACache.getAsString("reg_phone");
 	       String cachedPwd = mACache.getAsString("reg_pwd");
 	       if(StringUtils.isNotEmpty(cachedPhone))
 	    	   regist_edit_phone.setText(cachedPhone);
 	       if(StringUtils.isNotEmpty(cachedPwd))
 	    	   regist_edit_pwd.setText(cachedPwd);
    }
    
    @Override
    protected int getLayout() {
        return R.layout.activity_regist;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.regist;
    }

	/**
	 * One listener serves three views and switches on the view id. Any other id falls through and
	 * does nothing.
	 */
	@Override
	public void onClick(View v) {
		 switch (v.getId())
		    {
		        case R.id.regist_btn_getcode:  //获取验证码
		        	getCode();
		            break;
		        case R.id.regist_agree_info:  //用户协议
		        	Intent user = new Intent();
		 			user.putExtra("titleRes", R.string.more_settings_agreement);
		 			// The URL is the server's wap base URL plus the agreement path with
		 			// userType=0. CommonWebViewActivity gets the title resource and the URL as
		 			// extras.
		 			user.putExtra("URL", SenderRequest.getWapUrl(mActivity)+"agreement.do?view&userType=0");
		 			user.setClass(mActivity, CommonWebViewActivity.class);
		 			startActivity(user);
		            break;
		        case R.id.regist_btn_regist:  //注册
		        	doRegist();
		            break;
		    }
	}

    /**
     * Runs the checks in order: empty phone, phone format via RegexUtil.checkMobile, then network
     * availability. The first check that fails shows a toast, and no request is sent.
     */
    private void getCode(){
    	String inputPhone = regist_edit_phone.getText().toString().trim();
		if (StringUtils.isEmpty(inputPhone))
			ToastUtils.showToastMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801",
					mActivity);
		else if (!RegexUtil.checkMobile(inputPhone))
			ToastUtils.showToastMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801",
					mActivity);
		else if (!NetWorkUtil.isNetworkAvailable(mActivity))
			ToastUtils.showToastMessage("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
					mActivity);
		else {
			
			// Caching happens before the request, so the values are kept even if the request
			// fails. The password is cached only when it is non-empty; otherwise any password
			// cached earlier stays.
			mACache.put("reg_phone", inputPhone);
			if(StringUtils.isNotEmpty(regist_edit_pwd.getText().toString().trim()))
				mACache.put("reg_pwd", regist_edit_pwd.getText().toString().trim());
			
			
			SenderRequest request = new SenderRequest(mActivity);
			
			request.getCode(inputPhone, new RequestListenner() {
				
				@Override
				public void onSuccess(Object data) {
					ResResult res = (ResResult) data;
					// Only result code 0 starts the countdown. A rejected request leaves the
					// button enabled for another try.
					if (res.getResultCode() == 0) {
						ToastUtils.showToastMessage("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u5230\u60a8\u7684\u624b\u673a",
								mActivity);
						setTime();
					} else
						ToastUtils.showToastMessage("\u83b7\u53d6\u5931\u8d25\uff1a"+res.getErrMessage(),
								mActivity);
				}
				
				
				@Override
				public void onFailure(int errorNo) {
					ToastUtils.showToastMessage("获取验证码失败，请稍后重试", mActivity);
				}
			});
		}
    }
    /**
     * One Timer serves the whole life of the activity. Each call to setTime schedules a new task
     * on it.
     */
    Timer timer = new Timer();  
    TimerTask task;  
    /**
     * The initial 120 is never shown, because setTime sets time to 60 before it schedules the
     * task.
     */
    int time = 120;  
    
    final void setTime(){
    	// The padding is read first and put back after setBackgroundResource, because setting a
    	// background drawable can replace the view's padding. The bottom padding is applied to all
    	// four sides.
    	int paddingSides = regist_btn_getcode.getPaddingBottom();
		regist_btn_getcode.setBackgroundResource(R.drawable.selector_btn_bg_grey);
		regist_btn_getcode.setPadding(paddingSides, paddingSides, paddingSides,
				paddingSides);
		regist_btn_getcode.setEnabled(false);
		regist_btn_getcode.setText("\u518d\u6b21\u53d1\u9001");
		
		task = new TimerTask() {  
            @Override  
            public void run() {   
                // TimerTask runs on the timer's thread, so every view change is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        // Trace: the first tick at 0 ms shows the count 60, and each later tick
                        // shows one less. After the tick that shows 1, time is 0, so the next tick
                        // restores the orange background, re-enables the button and cancels the
                        // task. time then ends at -1, and the next setTime sets it back to 60.
                        if (time <= 0) {  
                        	int paddingSides = regist_btn_getcode.getPaddingBottom();
                        	regist_btn_getcode.setBackgroundResource(R.drawable.selector_btn_bg_orange);
                        	regist_btn_getcode.setPadding(paddingSides, paddingSides,
                        			paddingSides, paddingSides);
                        	regist_btn_getcode.setEnabled(true);
                        	regist_btn_getcode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                        	regist_btn_getcode.setSelected(false);
                            task.cancel();  
                        }else{
                            regist_btn_getcode.setText("\u518d\u6b21\u53d1\u9001"+time);  
                        }  
                        time--;  
                        
                    }
                });               
            }  
        };  
        time = 60;  
        // The delay of 0 makes the first count appear at once. After that the period is 1000 ms.
        timer.schedule(task, 0, 1000);  

    }
    
    /**
     * 注册
     */
    final void doRegist(){
    	// Checks run in order: phone empty, phone format, password empty, code empty, agreement
    	// box unchecked. Each failure shows a toast and returns. The recommend field is optional
    	// and is sent as typed, even when empty.
    	phone = regist_edit_phone.getText().toString().trim();
		String recommend = regist_edit_recommend.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.showToastMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801", mActivity);
			return;
		}
		if (!RegexUtil.checkMobile(phone)) {
			ToastUtils.showToastMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", mActivity);
			return;
		}
		pwd = regist_edit_pwd.getText().toString().trim();
		if (StringUtils.isEmpty(pwd)) {
			ToastUtils.showToastMessage("\u8bf7\u8f93\u5165\u5bc6\u7801", mActivity);
			return;
		}
		final String code = regist_edit_code.getText().toString().trim();
		if (StringUtils.isEmpty(code)) {
			ToastUtils.showToastMessage("\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801", mActivity);
			return;
		}
		
		if(!regist_cbx_agree.isChecked()){
			ToastUtils.showToastMessage("\u8bf7\u9605\u8bfb\u5e76\u63a5\u53d7\u591a\u591a\u8d27\u8f66\u300a\u7528\u6237\u534f\u8bae\u300b", mActivity);
			return;
		}
 	    // The type is "1" when no button is checked. The buttons are tested from 1 to 4, so if
 	    // more than one reads as checked, the last one tested wins.
 	    String shipperType = "1";
 	    if(((RadioButton)findViewById(R.id.regist_dadio_shipper_1)).isChecked())
		   shipperType = "1";
 	    if(((RadioButton)findViewById(R.id.regist_dadio_shipper_2)).isChecked())
 	       shipperType = "2";
 	    if(((RadioButton)findViewById(R.id.regist_dadio_shipper_3)).isChecked())
 		  shipperType = "3";
 	    if(((RadioButton)findViewById(R.id.regist_dadio_shipper_4)).isChecked())
 		  shipperType = "4";
 	    
 	   // If DES encryption throws, the stack trace is printed, EncPwd keeps its previous value,
 	   // and the request is still sent.
 	   try {
     	    EncPwd = new DES().getEncString(pwd);
     	} catch (Exception e) {
     		e.printStackTrace();
     	}
		// When the server returns result code 0, a toast is shown and doLogin runs. Any other code
		// shows a toast with the server's message, and a network failure shows a generic toast.
		new SenderRequest(mActivity).doRegist(shipperType,phone, EncPwd, code,recommend ,
				new RequestListenner() {
	                @Override
	                public void onSuccess(Object data) {
	                    ResResult res = (ResResult) data;
	                    if (res.getResultCode() == 0) {
	                    	   ToastUtils.showToastMessage("\u60a8\u5df2\u6210\u529f\u6ce8\u518c\uff0c\u53ef\u5230\u5e10\u53f7\u8d44\u6599\u9875\u4fee\u6539\u4fe1\u606f\uff0c\u6b22\u8fce\u60a8\u4f7f\u7528", mActivity);
	                    	   doLogin();
	                    } else{
	                    	ToastUtils.showToastMessage("\u6ce8\u518c\u5931\u8d25\uff1a"+res.getErrMessage(), mActivity);
	                    }
	                }

	                @Override
	                public void onFailure(int errorNo) {
	                	ToastUtils.showToastMessage("\u6ce8\u518c\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", mActivity);
	                }
	            });
    }
    
    /**
          * 登录
     */
    final void doLogin(){
    	
    	  // Logs in with the phone and EncPwd stored by doRegist. A non-zero result code or a
    	  // network failure just closes the screen and shows no message.
    	  new SenderRequest(mActivity).doLogin(phone, EncPwd, new RequestListenner() {
                  @Override
                  public void onSuccess(Object data) {
                      ResResult res = (ResResult) data;
                      if (res.getResultCode() == 0) {
                          // The data of the response is parsed from JSON into
                          // LoginAuthenticationData. Its token, the entered phone and the
                          // encrypted password are then saved through UserInfoContext.
                          LoginAuthenticationData lad = JSON.parseObject(res.getData().toString(), LoginAuthenticationData.class);
                          //保存token到本地缓存中
                          UserInfoContext.setUserInfoForm(mActivity, "token", lad.getToken());
                          //保存用户名到本地缓存中
                          UserInfoContext.setUserInfoForm(mActivity, "username", phone);
                          //保存密码到本地缓存中
                          UserInfoContext.setUserInfoForm(mActivity, "password", EncPwd);

                          // Profile fields are copied from the login user into a
                          // ShipperBaseInfoEntity, which is cached under its class name. The
                          // mobile number comes from the entered phone, not from the server data.
                          ShipperBaseInfoEntity userInfo = new ShipperBaseInfoEntity();
                          userInfo.setMobile(phone);
                          userInfo.setName(lad.getUser().getName());
                          userInfo.setPhoto(lad.getUser().getPhoto());
                          userInfo.setAddress(lad.getUser().getAddress());
                          userInfo.setCompany(lad.getUser().getCompany());
                          userInfo.setUserLevel(lad.getUser().getUserLevel());
                          userInfo.setUserScore(lad.getUser().getUserScore());
                          CacheUtils.get(mActivity).put("ShipperBaseInfoEntity", userInfo);

                          //登陆成功，关闭登陆界面
                          if (mApp.getLoginActivity() != null) {
                              // Closes the login activity that the application holds a reference
                              // to, if there is one.
                              mApp.getLoginActivity().finish();
                          }
                          //如果主界面已经存在，则关闭当前界面
                          if (mApp.getMainActivity() != null) {
                              // If the main screen already exists, only this screen closes.
                              // Otherwise MainMenuActivity is started first, and then this screen
                              // finishes.
                              finish();
                          } else {
                              Intent intent = new Intent();
                              intent.setClass(mActivity, MainMenuActivity.class);
                              startActivity(intent);
                              finish();
                          }
                      }else{
                    	  finish();
                      }
                  }

                  @Override
                  public void onFailure(int errorNo) {
                      finish();
                  }
              });
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item finishes the screen. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer also drops any scheduled countdown task, so no tick touches the
        // views after the activity is destroyed.
        timer.cancel();
    }
}
