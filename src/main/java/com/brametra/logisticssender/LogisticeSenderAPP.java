/*
 * Application object that, once created, starts periodic location updates through the AMap
 * location API and, while newPushService is true, saves the Android ID for the push service and
 * registers a broadcast receiver. Each successful fix overwrites the public addr, city, cityCode,
 * WGS84X and WGS84Y fields, so other code reads the latest position from this shared instance.
 * Nothing in this class restarts location updates after stopLocation.
 */
package com.brametra.logisticssender;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.brametra.logistics.App;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.receiver.MyBroadcastReceiver2;
import com.brametra.logisticssender.service.PushService2;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.user.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.CookieStore;

public class LogisticeSenderAPP extends App implements AMapLocationListener{

    public static boolean logInFlag=false;
    public static String userId="";

    /**
     * When false, afterCreate skips the device ID and receiver setup and only location tracking
     * starts.
     */
    public static boolean newPushService=true;
    public static boolean localHostFlag=false;

    public static String MQTT_HOST="";
    public static String MQTT_USER_NAME="";
    public static String MQTT_PASSWORD="";

    public Map<String,CookieStore> cookieMap= new HashMap<String, CookieStore>();
    private LoginActivity loginActivity;
    private MainMenuActivity mainActivity;
    private LocationManagerProxy mLocationManagerProxy;
    public String addr;
    public String city;
    /**
     * WGS84X takes each fix's latitude and WGS84Y its longitude; both stay null until the first
     * successful fix.
     */
    public Double WGS84X;
    public Double WGS84Y;
    public String cityCode;
    boolean isFirst=true;

    @Override
    protected void afterCreate() {
        init();
        if (newPushService){
            // The ID goes into preferences named after PushService2.TAG under key deviceID; commit
            // writes synchronously, so it is stored before the receiver is registered.
            String deviceID= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPreferences sharedPreferences = getSharedPreferences(PushService2.TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("deviceID",deviceID);
            editor.commit();

            // TIME_TICK is delivered only to receivers registered in code, so this registration
            // makes the receiver fire about once a minute while the process lives.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
            // SCREEN_ON is added only above API 18, so on older devices the receiver hears only
            // the minute tick.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            }
            MyBroadcastReceiver2 broadcastReceiver = new MyBroadcastReceiver2();
            registerReceiver( broadcastReceiver, intentFilter);
        }
    }
    private void init() {
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        // 每隔2000ms发起一次定位请求，通过stopLocation()取消
        mLocationManagerProxy.requestLocationData(
                "lbs", 2000, 10, this);
        mLocationManagerProxy.setGpsEnable(true);
    }

    /**
     * 停止定位引擎
     */
    public void stopLocation() {
        // The null check lets repeated calls pass without touching a destroyed proxy; afterwards
        // the position fields keep their last values.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destory();
        }
        mLocationManagerProxy = null;
    }

    /**
     * Left empty, so only the AMapLocation overload updates the position fields.
     */
    @Override
    public void onLocationChanged(Location aLocation) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix or one with a nonzero error code leaves all five fields as they were.
        if (amapLocation != null
                && amapLocation.getAMapException().getErrorCode() == 0) {
            Double geoLat = amapLocation.getLatitude();
            Double geoLng = amapLocation.getLongitude();
            WGS84X=geoLat;
            WGS84Y=geoLng;
            addr=amapLocation.getAddress();
            city=amapLocation.getCity();
            cityCode=amapLocation.getCityCode();
        }
    }

    public LoginActivity getLoginActivity() {
        return loginActivity;
    }

    public void setLoginActivity(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public MainMenuActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainMenuActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * 获取登陆用户的userId，未登录时返回NONE_LOGIN
     */
    @Override
    public String getLoginUserId(){
        String userName= UserInfoContext.getUserName(this)  ;
        // isEmpty covers both null and an empty string, so either yields NONE_LOGIN; the value
        // returned is the stored user name, not the static userId.
        if (StringUtils.isEmpty(userName)){
            userName="NONE_LOGIN";
        }
        return userName;
    }
}
