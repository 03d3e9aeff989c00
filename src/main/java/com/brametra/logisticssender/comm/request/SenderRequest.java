/*
 * Sends every trade request of the shipper app to one dispatch endpoint and hands the parsed reply
 * to a RequestListenner. Each public method puts its fields in a map, turns it into JSON and
 * passes it to a private request overload together with a trade code. That overload adds the
 * token, the channel and the version, then calls the public request, which posts through a fresh
 * AsyncHttpClient2. The cookie stores kept in the application's cookieMap are shared by all
 * instances, keyed by host. A reply code of 8 logs the user out instead of reaching the listener.
 */
package com.brametra.logisticssender.comm.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brametra.logistics.base.http.AsyncHttpClient2;
import com.brametra.logistics.base.http.AsyncHttpResponseHandler;
import com.brametra.logistics.base.http.PersistentCookieStore;
import com.brametra.logistics.base.http.RequestParams;
import com.brametra.logistics.base.utils.DialogUtil;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;
import com.brametra.logistics.base.utils.NetWorkUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.addr.AddrEntity;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.util.ServerUrlManager;
import com.brametra.logisticssender.comm.vo.OrderSearchVO;
import com.brametra.logisticssender.comm.vo.RefPriceArgVO;
import com.brametra.logisticssender.widget.user.login.LoginActivity;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class SenderRequest {
	/**
	 * Used for the progress dialog, toasts, the re-login dialog and starting LoginActivity, so it
	 * must be able to show dialogs and start activities.
	 */
	Context mContext;

	/**
	 * Taken from the application context and cast, so construction throws ClassCastException
	 * unless the application is a LogisticeSenderAPP; it supplies the channel, the version code
	 * and name, and the cookieMap shared across requests.
	 */
	LogisticeSenderAPP mApp;

	public SenderRequest(Context context) {
		this.mContext = context;
		this.mApp = (LogisticeSenderAPP) mContext.getApplicationContext();
	}
	
	/**
	 * The dialog cannot be cancelled by the user, so it stays until the response callbacks dismiss
	 * it; a new one is built for every request, whether or not it will be shown.
	 */
	private LogisticsDialog createProgressDialog(){
		ProgressDialog pd = new ProgressDialog(mContext);
		pd.setMessage("加载中...");
		pd.setCancelable(false);
		return DialogUtil.createDialog(pd,mContext);
	}
	
	/**
	 * The context argument is ignored here and in the three getters below; the prefix is read from
	 * ServerUrlManager on each call, so a changed server prefix takes effect on the next request.
	 */
	public static String getDisUrl(Context context){
		return ServerUrlManager.getINSTANCE().getDisUrlPrefix();
	}
	
	public static String getWapUrl(Context context){
		return ServerUrlManager.getINSTANCE().getWapUrlPrefix();
	}
	
	public static String getImgUrl(Context context){
		return ServerUrlManager.getINSTANCE().getImgUrlPrefix();
	}
	
	public static String getDownUrl(Context context){
		return ServerUrlManager.getINSTANCE().getDlUrlPrefix();
	}
	
	/**
	 * 组装交易请求参数并发起请求
	 * @param txCode 交易码
	 * @param needToken 是否携带token
	 * @param data 请求数据(JSON)
	 * @param listenner 请求回调接口
	 * @param showProgress 是否显示加载对话框
	 * @param checkNetwork 网络不可用时是否提示并放弃请求
	 */
	private void request(String txCode, boolean needToken, String data,
			RequestListenner listenner, boolean showProgress, boolean checkNetwork) {
		// The network is only checked when checkNetwork is true; otherwise the request goes out
		// even while offline. When the check blocks a request, a toast is shown and the listener
		// gets onFailure(1), so a waiting screen goes on.
		if (!NetWorkUtil.isNetworkAvailable(mContext) && checkNetwork) {
			ToastUtils.showToastMessage("网络异常，请稍后重试", mContext);
			listenner.onFailure(1);
		} else {
			// Every trade goes to the same endpoint; the server tells trades apart only by the
			// txcode parameter.
			String url = getDisUrl(mContext) + "controller.do?trade";
			RequestParams requestParams = new RequestParams();
			if (needToken) {
				requestParams.put("token", UserInfoContext.getToken(mContext));
			}
			// data must be the text of a JSON object; anything else makes parseObject throw, and
			// the exception goes up to the calling public method, whose catch turns it into
			// onFailure(1).
			JSONObject dataObject = JSON.parseObject(data);
			// The channel is sent twice, once inside the data JSON and once as its own parameter;
			// the file upload overload sends it only as a parameter.
			dataObject.put("appstore", mApp.getAppChannel());
			requestParams.put("data", dataObject.toJSONString());
			requestParams.put("txcode", txCode);
			requestParams.put("sourceType", "0");
			requestParams.put("appstore", mApp.getAppChannel());
			requestParams.put("versionCode", mApp.getAppVersionCode());
			Log.e("", "请求接口:" + txCode);
			// Trade requests always pass isNeedCookie as true, so they reuse and refresh the
			// session cookies kept for this host.
			request(url, requestParams, ResResult.class, listenner, showProgress, true);
		}
	}
	
	/**
	 * 组装带文件的交易请求参数并发起请求
	 * @param txCode 交易码
	 * @param needToken 是否携带token
	 * @param data 请求数据(JSON)
	 * @param fileUri 上传文件的URI
	 * @param listenner 请求回调接口
	 * @param showProgress 是否显示加载对话框，同时决定网络不可用时是否提示并放弃请求
	 */
	private void request(String txCode, boolean needToken, String data, String fileUri,
			RequestListenner listenner, boolean showProgress) {
		if (!NetWorkUtil.isNetworkAvailable(mContext) && showProgress) {
			ToastUtils.showToastMessage("网络异常，请稍后重试", mContext);
			listenner.onFailure(1);
		} else {
			String url = getDisUrl(mContext) + "controller.do?trade";
			RequestParams requestParams = new RequestParams();
			if (needToken) {
				requestParams.put("token", UserInfoContext.getToken(mContext));
			}
			requestParams.put("data", data);
			requestParams.put("txcode", txCode);
			requestParams.put("sourceType", "0");
			try {
				// fileUri must be a URI string, for example with the file scheme, not a bare path;
				// a malformed string is caught here, but a URI that File rejects throws
				// IllegalArgumentException, which reaches the caller's catch.
				requestParams.put("savefile", new File(new URI(fileUri)));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				listenner.onFailure(1);
				return;
			} catch (URISyntaxException e) {
				e.printStackTrace();
				listenner.onFailure(1);
				return;
			}
			// These parameters are added only after the file has been attached, so a failed attach
			// returns before anything is sent.
			requestParams.put("appstore", mApp.getAppChannel());
			requestParams.put("versionCode", mApp.getAppVersionCode());
			request(url, requestParams, ResResult.class, listenner, showProgress, true);
		}
	}
	//============获取地址列表===================================================================begin
	public void getUsedAddrList(int addressType,int pageNo, int pageSize,
			RequestListenner listenner){
		// Every public method follows this pattern: any exception while building the map or the
		// request, such as a JSON or number-format error, is turned into onFailure(1), so the
		// caller always gets a callback.
		try {
			Map<String, Object> req = new HashMap<String, Object>();
			req.put("addressType", addressType);
			req.put("pageNo", pageNo);
			req.put("pageSize", pageSize);
			// showProgress is false and checkNetwork is true: the list loads without a dialog, but
			// when offline a toast is shown and no request is sent.
			request("saddrQuery", true, JSON.toJSONString(req),
					listenner, false, true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	
	}
	//============获取地址列表===================================================================end
	//============获取服务器当前时间===================================================================begin
	public void getServerTime(RequestListenner listenner) {
		try {
			Map<String, Object> req = new HashMap<String, Object>();
			// An empty map serializes to an empty JSON object, so the trade carries only the
			// parameters added by the request overloads.
			request("systemTime", true,
					JSON.toJSONString(req), listenner, false, true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}

	}
	//============获取服务器当前时间===================================================================end
	//============version===================================================================begin
	/**
	 * 获取在线检测司机数量请求
	 * @param listenner
	 */
	public void getOnLineDriverNum(RequestListenner listenner) {
		try {
			Map<String, Object> req = new HashMap<String, Object>();
			// Both flags are false, so this call shows neither a dialog nor a toast and is sent
			// even when the device reports no network; errors reach the listener only through
			// onFailure.
			request("sdriverOnline", true,
					JSON.toJSONString(req), listenner, false, false);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}

	}
	/**
	 * 发起版本检测请求
	 */
	public void checkVersion(RequestListenner listenner) {
		try {
			Map<String, Object> req = new HashMap<String, Object>();
			req.put("appOs", "Android");
			req.put("versionCode", mApp.getAppVersionCode());
			req.put("appstore", mApp.getAppChannel());
			// Unlike checkNewVersion, this check shows the blocking progress dialog while it runs.
			request("checkVersion", true,
					JSON.toJSONString(req), listenner, true, true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}

	}
	
	/**
	 * 发起版本检测请求（启动页），前三个参数未使用
	 */
	public void checkNewVersion(String reserved1, String reserved2, boolean reservedFlag, RequestListenner listenner){
		try {
			Map<String, Object> req = new HashMap<String, Object>();
			req.put("appOs", "Android");
			req.put("userType", 0);
			req.put("versionCode", mApp.getAppVersionCode());
			req.put("appstore", mApp.getAppChannel());
			request("bootConfig", true,
					JSON.toJSONString(req), listenner, false, true);
			
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============version===================================================================end
	//============登陆退出注册相关===================================================================begin
	/**
	 * 注册
	 */
	public void doRegist(String shipperType,String mobile, String password,
			String captcha,String recode, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("mobile", mobile);
			requestMap.put("password", password);
			// shipperType must be a decimal integer string; otherwise Integer.valueOf throws
			// NumberFormatException and the catch below reports onFailure(1).
			requestMap.put("shipperType", Integer.valueOf(shipperType));
			requestMap.put("captchaCode", captcha);
			requestMap.put("recommendNum", recode);
			requestMap.put("appstore", mApp.getAppChannel());
			requestMap.put("appVersion", mApp.getAppVersionName());
			request("sregister", true,
					JSON.toJSONString(requestMap), listenner, true, true);
		} catch (Exception e) {
			// This catch reports the failure without printing the stack trace, so the cause is not
			// logged.
			listenner.onFailure(1);
		}
	}
	/**
	 * 退出登陆
	 */
	public void doLogout(RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			request("userLogout", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 登录
	 */
	public void doLogin(String mobile, String password,
			RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("mobile", mobile);
			requestMap.put("password", password);
			requestMap.put("appVersion", mApp.getAppVersionName());
			request("shipperLogin", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			listenner.onFailure(1);
		}
	}
	/**
	 * 获取注册验证码
	 */
	public void getCode(String mobile, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("mobile", mobile);
			requestMap.put("userType", 0);
			request("registerCaptcha",true,
					JSON.toJSONString(requestMap), listenner, true, true);
		} catch (Exception e) {
			listenner.onFailure(1);
		}
	}
	/**
	 * 获取找回密码的验证码
	 */
	public void getFindPwdCode(String mobile, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("mobile", mobile);
			requestMap.put("userType", 0);
			request("pwResetCaptcha", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 重设密码
	 */
	public void doReSet(String mobile, String newPwd, String code,
			RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("mobile", mobile);
			requestMap.put("userType", 0);
			requestMap.put("newPassoword", newPwd);
			requestMap.put("captchaCode", code);
			request("passwordReset", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 修改密码
	 * @param newPwd
	 * @param oldPwd
	 * @param listenner
	 */
	public void changePswd(String newPwd, String oldPwd,
			RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("oldPassword", oldPwd);
			requestMap.put("newPassoword", newPwd);
			request("passwordUpdate", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============登陆退出注册相关===================================================================end
	//============个人信息===================================================================begin
	public void editUserData(ShipperBaseInfoEntity baseInfo,RequestListenner listenner){
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("name", baseInfo.getName());
			requestMap.put("photo", baseInfo.getPhoto());
			requestMap.put("address", baseInfo.getAddress());
			requestMap.put("company", baseInfo.getCompany());
			request("suserInfo", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============个人信息===================================================================end
	//============操作地址===================================================================begin
	/**
	 * 删除常用地址
	 * @param id
	 * @param listenner
	 */
	public void deleteActiveAddrInfo(String id,RequestListenner listenner){
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("id", id);
			request("saddrDelete", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 修改常用地址
	 * @param arg
	 * @param listenner
	 */
	public void editActiveAddrInfo(AddrEntity arg,RequestListenner listenner){
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			// An update sends the address id but not addressType or addressCity, which only the
			// create call below sends.
			requestMap.put("id", arg.getId());
			requestMap.put("wgs84x", arg.getWgs84x());
			requestMap.put("wgs84y", arg.getWgs84y());
			requestMap.put("address", arg.getAddress());
			requestMap.put("receiver", arg.getReceiver());
			requestMap.put("receiverPhone", arg.getReceiverPhone());
			request("saddrUpdate", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 创建常用地址
	 * @param arg
	 * @param listenner
	 */
	public void addActiveAddrInfo(AddrEntity arg,RequestListenner listenner){
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("addressType", arg.getAddressType());
			requestMap.put("wgs84x", arg.getWgs84x());
			requestMap.put("wgs84y", arg.getWgs84y());
			requestMap.put("address", arg.getAddress());
			requestMap.put("receiver", arg.getReceiver());
			requestMap.put("receiverPhone", arg.getReceiverPhone());
			requestMap.put("addressCity", arg.getAddressCity());
			request("saddrCreate", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============操作地址===================================================================end
	//============在线预约===================================================================begin
	/**
	 * 获取预估价格
	 * @param arg
	 * @param listenner
	 */
	public void getReckonPrice(RefPriceArgVO arg, RequestListenner listenner) {
		try {
			// The whole value object is serialized by fastjson, so the request fields are whatever
			// properties RefPriceArgVO exposes.
			request("ftlCityRefPrice", true,
					JSON.toJSONString(arg), listenner,false,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	
	/**
	 * 提交订单信息
	 */
	public void submitOrderInfo(String orderJson, RequestListenner listenner) {
		try {
			// orderJson is passed through unchanged and must be a JSON object string, because the
			// request overload parses it to add the channel.
			request("placeOrder", true, orderJson, listenner,true, true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	
	/**
	 * 上传照片
	 * @param path
	 * @param id
	 * @param listenner
	 */
	public void UploadPic(String path, int id, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			// The image id is sent as a string, not as a number.
			requestMap.put("imgId", String.valueOf(id));
			// This uses the file overload, in which showProgress also controls the offline check:
			// here an offline device gets a toast and onFailure(1).
			request("imgUpload", true,
					JSON.toJSONString(requestMap), path,listenner,true);
		} catch (Exception e) {
			listenner.onFailure(1);
		}
	}
	
	/**
	 * 获取推送消息
	 */
	public void getPushData(RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			request("pushMessage", true,
					JSON.toJSONString(requestMap), listenner,false,false);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 获取司机gps信息
	 * @param orderId
	 * @param listenner
	 */
	public void getGpsList(String orderId, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", orderId);
			// Like the other silent calls, this shows no dialog and skips the offline check.
			request("sdriverGps", true,
					JSON.toJSONString(requestMap), listenner,false,false);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 确认发货
	 * @param orderId
	 * @param listenner
	 */
	public void confirmDeliver(String orderId, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", orderId);
			request("shipperConfirm", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 获取司机详情
	 * @param driverId
	 * @param listenner
	 */
	public void getAcceptDriverDetail(String driverId, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("driverId", driverId);
			request("sdriverInfo", true,
					JSON.toJSONString(requestMap), listenner,false,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 选择司机
	 * @param driverId
	 * @param id
	 * @param listenner
	 */
	public void entrustDriver(String driverId, String id, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", id);
			requestMap.put("driverId", driverId);
			request("entrustOrder", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============在线预约===================================================================end
	//============订单===================================================================begin
	/**
	 * 获取订单详情
	 * @param oderId
	 * @param listenner
	 */
	public void getOrderDetail(String oderId, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", oderId);
			request("sorderDetail", true,
					JSON.toJSONString(requestMap), listenner,false,true);
		} catch (Exception e) {
			listenner.onFailure(1);
		}
	}
	
	/**
	 * 修改费用
	 * @param id
	 * @param changeMoney
	 * @param remark
	 * @param listenner
	 */
	public void changePrice(String id, double changeMoney, String remark,RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", id);
			// The price is sent as a JSON number taken from the double, with otherExp carrying the
			// remark text.
			requestMap.put("price", changeMoney);
			requestMap.put("otherExp", remark);
			request("schangePrice", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			listenner.onFailure(1);
		}
	}
	/**
	 * 取消订单
	 * @param orderId
	 * @param listenner
	 */
	public void cancelEntrustedOrder(String orderId, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", orderId);
			request("shipperCancel", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 取消委托前的订单
	 * @param oderId
	 * @param listenner
	 */
	public void cancelOrderBefEntrust(String oderId, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", oderId);
			request("befEntrustCancel", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============订单===================================================================end
	//============搜索订单===================================================================begin
	/**
	 * 搜索订单
	 * @param arg
	 * @param listenner
	 */
	public void searchOrder(OrderSearchVO arg, RequestListenner listenner) {
		try {
			request("sorderSearch", true,
					JSON.toJSONString(arg), listenner,false,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============搜索订单=======================================================================end
	//============搜索列表=======================================================================begin
	/**
	 * 获取被取消订单列表
	 * @param pageNo
	 * @param listenner
	 */
	public void getInValidOrderList(int pageNo, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("pageNo", pageNo);
			// The page size is fixed at 10 here and in the other order and message list calls, so
			// callers choose only the page number.
			requestMap.put("pageSize", 10);
			request("squeryCancel", true,
					JSON.toJSONString(requestMap), listenner,false,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 获取已经完成订单列表
	 * @param pageNo
	 * @param listenner
	 */
	public void getFinishedOrderList(int pageNo, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("pageNo", pageNo);
			requestMap.put("pageSize", 10);
			request("squeryHistory", true,
					JSON.toJSONString(requestMap), listenner,false,true);
		} catch (Exception e) {
			listenner.onFailure(1);
		}
	}
	/**
	 * 获取当前订单列表
	 * @param pageNo
	 * @param listenner
	 */
	public void getRecordList(int pageNo, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("pageNo", pageNo);
			requestMap.put("pageSize", 10);
			request("squeryUnder", true,
					JSON.toJSONString(requestMap), listenner,false,true);
		} catch (Exception e) {
			listenner.onFailure(1);
		}
	}
	//============搜索列表===================================================================end
	//============设置===================================================================begin
	/**
	 * 推荐
	 * 
	 * @param mobile
	 */
	public void sendRecommend(String mobile, RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("recommendMobile", mobile);
			request("recommend", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 提交反馈信息
	 * 
	 * @param type
	 * @param content
	 */
	public void sendFeedBack(String type, String content,
			RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("feedbackContent", content);
			requestMap.put("feedbackType", type);
			request("feedback", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============设置===================================================================end
	//============评价===================================================================begin
	/**
	 * @param orderId
	 * @param evaluationInfo
	 * @param evaluationLevel
	 */
	public void sendEvaluation(String orderId, String evaluationInfo, Integer evaluationLevel,
			RequestListenner listenner) {
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("orderId", orderId);
			requestMap.put("evaluationInfo", evaluationInfo);
			requestMap.put("evaluationLevel", evaluationLevel);
			request("shipperEval", true,
					JSON.toJSONString(requestMap), listenner,true,true);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	//============评价===================================================================end
	//============消息===================================================================begin
	/**
	 * 获取用户消息
	 * @param pageNo
	 * @param listenner
	 */
	public void getUserMessage(int pageNo,RequestListenner listenner){
		try {
			Map<String, Object> requestMap = new HashMap<String, Object>();
			requestMap.put("pageNo", pageNo);
			requestMap.put("pageSize", 10);
			request("userMessage", true,
					JSON.toJSONString(requestMap), listenner,false,false);
		} catch (Exception e) {
			e.printStackTrace();
			listenner.onFailure(1);
		}
	}
	/**
	 * 获取地址的主机部分，作为cookie的键
	 * @param url
	 * @return
	 */
	public String getUrlKey(String url){
		if (url.startsWith("http://")) {
			url = url.replace("http://", "");
		}
		int slashIndex = url.indexOf("/");
		if (slashIndex != -1) {
			url = url.substring(0, slashIndex);
		}
		return url;
	}
	/**
	 * 网络请求
	 * @param url 网络请求地址
	 * @param requestParams 请求参数
	 * @param resultClass 请求结果实体类
	 * @param listenner 请求回调接口 
	 * @param showProgress 是否显示加载对话框
	 * @param isNeedCookie 是否需要储存cookie信息
	 */
	public void request(String url, RequestParams requestParams,
			final Class<?> resultClass, final RequestListenner listenner,
			final boolean showProgress,final boolean isNeedCookie) {
		// A new client is created for every call; cookie state carries over only through the store
		// taken from the application's cookieMap.
		final AsyncHttpClient2 asyncHttpClient = new AsyncHttpClient2();
		// These values are set again here, so that callers of this public overload who build their
		// own params also send them.
		requestParams.put("sourceType", "0");
		requestParams.put("versionCode", mApp.getAppVersionCode());
		// The key is the host part, so every endpoint on the same host shares one cached cookie
		// store.
		final String urlKey = getUrlKey(url);
		if (isNeedCookie) {
			// On the first request to a host no store is cached yet, so a PersistentCookieStore
			// backed by the context is used; later requests reuse the store saved after a
			// successful response.
			if (mApp.cookieMap.get(urlKey) != null) {
				asyncHttpClient.setCookieStore(mApp.cookieMap.get(urlKey));
			}else{
				asyncHttpClient.setCookieStore(new PersistentCookieStore(mContext));
			}
		}
		// The dialog is built even when showProgress is false, but it is only shown and dismissed
		// when that flag is set.
		final LogisticsDialog dialog = createProgressDialog();
		asyncHttpClient.post(url, requestParams,new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error) {
						// Network or HTTP errors dismiss the dialog before the listener runs and
						// are reported as onFailure(1), the same code used for offline and
						// request-building failures.
						super.onFailure(error);
						error.printStackTrace();
						if (showProgress) {
							dialog.dismiss();
						}
						listenner.onFailure(1);
					};
					@Override
					public void onFinish() {
						// The dialog is dismissed here too, so it is closed even on a path where
						// neither onSuccess nor onFailure dismissed it.
						if (showProgress) {
							dialog.dismiss();
						}
						super.onFinish();
					}
					@Override
					public void onStart() {
						// The dialog appears only when the post actually starts, not when the
						// request is built.
						if (showProgress) {
							dialog.show();
						}
						super.onStart();
					}
					@Override
					public void onSuccess(int statusCode, Header[] headers, String content) {
						// The dialog is dismissed before parsing, so the listener never runs with
						// the dialog still showing.
						super.onSuccess(content);
						Log.e("", "请求结果:"+content);
						if (showProgress) {
							dialog.dismiss();
						}
						try {
							// The client's cookie store is copied back into the shared map only on
							// success, so cookies set by a failed response are not kept for the
							// next request.
							if (isNeedCookie) {
								CookieStore cookieStore = (CookieStore) asyncHttpClient
										.getHttpContext().getAttribute(
												"http.cookie-store");
								mApp.cookieMap.put(urlKey, cookieStore);
							}
							// The whole body is parsed as a ResResult; if parsing throws or yields
							// null, the exception is caught below and the listener gets
							// onFailure(5).
							ResResult result = JSON.parseObject(content,
									ResResult.class);
							// Result code 8 marks the user as logged out and opens a re-login
							// dialog; the listener gets neither onSuccess nor onFailure in this
							// case, so the calling screen is not told that the request ended.
							if (result.getResultCode() == 8) {
								UserInfoContext.setUserInfoForm(mContext,
										"is_login", false);
								DialogBuilder builder = new DialogBuilder(
										mContext);
								builder.setTitle("多多货车");
								builder.setMessage("您的账号已在其他地方登录，是否重新登录？");
								builder.setNegativeButton("退出多多货车",
										new View.OnClickListener() {
									@Override
											public void onClick(View v) {
										// Choosing to quit ends the whole process right away, not
										// just the current activity.
										System.exit(0);
									}
								});
								builder.setPositiveButton("重新登录",
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(
														mContext,
														LoginActivity.class);
												// The fromMain extra is set to true so that
												// LoginActivity can tell that it was opened from
												// this re-login prompt.
												intent.putExtra("fromMain", true);
												mContext.startActivity(intent);
											}
										});

								LogisticsDialog alertDialog = builder.create();
								// The dialog cannot be dismissed with the back button, so the user
								// must choose either to quit or to log in again.
								alertDialog.setCancelable(false);
								alertDialog.show();
							} else {
								// Every other result code, including server-side error codes,
								// marks the user as logged in and goes to onSuccess, so the
								// listener has to check the result code itself.
								UserInfoContext.setUserInfoForm(mContext,
										"is_login", true);
								listenner.onSuccess(result);     //成功返回
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Failure code 5 marks an error while handling a response that did
							// arrive, unlike code 1, which is used for failures before or during
							// sending.
							listenner.onFailure(5);
						}
					};
				});
	}
	
}
