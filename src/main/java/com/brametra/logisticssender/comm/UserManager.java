/*
 * Logs the user in through SenderRequest, records the token, name and password through
 * UserInfoContext, caches a shipper profile in CacheUtils and reports back through an
 * OnLoginListener. It also fetches push broker settings over Volley and writes them into static
 * MQTT fields on LogisticeSenderAPP. State is split between the single UserManager instance's
 * cached fields, the "UserInfo" preferences and static flags on LogisticeSenderAPP. getINSTANCE
 * needs LogisticeSenderAPP.context() to already return the application object, because the
 * constructor casts it.
 */
package com.brametra.logisticssender.comm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.GsonUtils;
import com.brametra.logistics.base.utils.LogUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.push.pushBrokerInfo;
import com.brametra.logisticssender.comm.entity.user.LoginAuthenticationData;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.request.VolleyStringRequest;
import com.brametra.logisticssender.service.PushService2;

import org.json.JSONObject;

/**
 * Holds the logged-in user's token and name in memory. The token is read from the "UserInfo"
 * preferences on every call; the name is filled from them on first read, or from a successful login.
 */
public class UserManager {

	/**
	 * Built on the first getINSTANCE call and returned by every later call in the process.
	 */
	private static UserManager INSTANCE = null;

	LogisticeSenderAPP mApp ;
	public String cacheToken;
	String  cacheUserName;

	/**
	 * The outer null check skips locking once the instance exists; the inner check stops two
	 * threads that both saw null from each building an instance.
	 */
	public static UserManager getINSTANCE(){
		if (INSTANCE == null) {
			synchronized (UserManager.class) {
				if (INSTANCE== null) {
					INSTANCE = new UserManager();
				}
			}
		}
		return INSTANCE;
	}
	
	/**
	 * A context that is not a LogisticeSenderAPP makes this cast throw ClassCastException.
	 */
	private UserManager() {
		mApp = (LogisticeSenderAPP)LogisticeSenderAPP.context();
	}

	/**
	 * Every read of the stored user name and token goes through this private "UserInfo" file.
	 */
	private SharedPreferences getSharedPreferences(){
		return mApp.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	}


	/**
	 * dologin
	 */
	public void doLogin(final Context context, final String userName, final String encPassword, final OnLoginListener listener){
		SenderRequest request = new SenderRequest(context);
		request.doLogin(userName, encPassword, new RequestListenner() {
			
			@Override
			public void onSuccess(Object response) {
				// The response is cast to ResResult, so any other type throws here instead of
				// reaching the listener.
				if(((ResResult)response).getResultCode() == 0){//成功
					LoginAuthenticationData entity = JSON.parseObject(((ResResult)response).getData().toString(),LoginAuthenticationData.class);
					UserInfoContext.setUserInfoForm(context, "token", entity.getToken());
					UserInfoContext.setUserInfoForm(context, "username", userName);
					UserInfoContext.setUserInfoForm(context, "password", encPassword);
					
					LogisticeSenderAPP.logInFlag = true;
					// Setting the cached name here means later getLoginUserName calls return the new
					// login without reading preferences; getUserToken reads the token just stored.
					cacheToken = entity.getToken();
					cacheUserName = userName;

					// The profile takes the login name as its mobile number and copies the
					// remaining fields from the user object returned by the login.
					ShipperBaseInfoEntity shipperBaseInfoEntity = new ShipperBaseInfoEntity();
					shipperBaseInfoEntity.setMobile(userName);
					shipperBaseInfoEntity.setName(entity.getUser().getName());
					shipperBaseInfoEntity.setPhoto(entity.getUser().getPhoto());
					shipperBaseInfoEntity.setAddress(entity.getUser().getAddress());
					shipperBaseInfoEntity.setCompany(entity.getUser().getCompany());
					shipperBaseInfoEntity.setUserLevel(entity.getUser().getUserLevel());
					shipperBaseInfoEntity.setUserScore(entity.getUser().getUserScore());
					CacheUtils.get(context).put("ShipperBaseInfoEntity" , shipperBaseInfoEntity);//缓存

					//新的消息推送服务，关闭服务
					if (LogisticeSenderAPP.newPushService ) {
						PushService2.actionStop(mApp);
					}

					// The listener runs after the token, flag and cached profile are written, so
					// it can read them straight away.
					listener.onLoginSuccess(entity);
				}else{
					listener.onLoginFailed("登录失败:"+ (((ResResult)response).getErrMessage()));
				}
			}
			
			@Override
			public void onFailure(int errorNum) {
				listener.onLoginFailed("网络连接失败，请稍后再试");
			}
		});
	}

	/*获取已经登陆的用户名码*/
	public String getLoginUserName(){

		// Only null triggers a read, so an empty name read once stays cached until doLogin sets a
		// real one. For example, a first call with nothing stored caches "", and later calls
		// return "" without rereading.
		if (cacheUserName == null ) {
			SharedPreferences read= getSharedPreferences();
			String user_name = read.getString("username", "");
			cacheUserName = user_name;
		}
		return cacheUserName;

	}


	//获取推送的信息
	public void getPushBrokerInfo(){
		VolleyStringRequest pushRequest = new VolleyStringRequest("pushBrokerInfo", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtils.i("UserManager","成功");
				if ( response != null && !TextUtils.isEmpty(response) ) {
					ResResult resResult = JSON.parseObject(response, ResResult.class);
					// Both a zero result code and non-null data are needed before the broker
					// fields are parsed.
					if ( resResult.getResultCode() == 0 && resResult.getData() != null ){
						 pushBrokerInfo brokerInfo = GsonUtils.fromJson(resResult.getData().toString(), pushBrokerInfo.class);
						 if (brokerInfo != null ){
							 //在没有强制配置测试服的情况下，走正式服
							 if ( !LogisticeSenderAPP.localHostFlag ) {
							 	LogisticeSenderAPP.MQTT_HOST = brokerInfo.getBrokerUri();
							 }
							 LogisticeSenderAPP.MQTT_USER_NAME = brokerInfo.getUserName();
							 LogisticeSenderAPP.MQTT_PASSWORD = brokerInfo.getPassword();
						 }
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the MQTT fields keep whatever values they had before.
				LogUtils.e("UserManager","失败="+error.getMessage());
			}
		}) {
			@Override
			public JSONObject putData() {
				return null;
			}
		};
		// The request runs asynchronously, so the MQTT fields change only after the response
		// arrives, not when this method returns.
		LogisticeSenderAPP.getMRequestQueue().add(pushRequest);
	}


	/*获取已经登陆的用户token*/
	public String getUserToken(){
	
		// Register and guide log in without this class: the stored token is the one to send.
		SharedPreferences read= getSharedPreferences();
		// Gives "" when no token is stored, and overwrites cacheToken on every call, so the
		// preferences value always wins.
		String token = read.getString("token", "");
		cacheToken = token;
		
		return cacheToken;
		
	}

	/**
	 * doLogin calls onLoginSuccess with the parsed login data, or onLoginFailed with a message
	 * ready to show.
	 */
	public interface OnLoginListener{
		public void onLoginSuccess(LoginAuthenticationData entity);
		public void onLoginFailed(String error);
	}
	
}
