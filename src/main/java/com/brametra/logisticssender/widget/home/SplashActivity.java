/*
 * Splash screen that shows the app version name and any cached splash image, then decides whether
 * this launch counts as a first run by comparing the stored last version with the installed
 * versionCode. Three seconds later it sends the app version and the cached splash version to the
 * server. It stores any returned config entries in a global cache, may show an update dialog, and
 * may save a new splash image path and version for later launches. After that it calls turnToMain,
 * which opens the guide on a first run and otherwise logs in automatically or opens the main menu.
 * onDestroy drops the pending delayed start.
 */
package com.brametra.logisticssender.widget.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.cache.image.ImageLoaderUtil;
import com.brametra.logistics.base.frame.BaseFragmentActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.UserManager;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.comfig.CheckConfigData;
import com.brametra.logisticssender.comm.entity.comfig.ConfigEntity;
import com.brametra.logisticssender.comm.entity.user.LoginAuthenticationData;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.util.UpdateManager;
import com.brametra.logisticssender.widget.guide.GuideActivity;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;

import org.apache.commons.lang3.StringUtils;

public class SplashActivity extends BaseFragmentActivity {
    Activity mActivity=this;
    Context mContext=this;

    /**
     * Holds a relative path; it is appended to the download URL from SenderRequest when the image
     * is loaded.
     */
    String img_path;
    ImageView  splash_img;

    SenderRequest mRequest;

    String mAppVersion;
    /**
     * Read back from storage in onCreate after the version comparison has written it.
     */
    boolean is_first;

    /** Holds the three-second start, which onDestroy drops when the user leaves first. */
    Handler mHandler = new Handler();

    String username;
    String pwd;

    /**
     * Both the success and failure callbacks open the main menu and finish, so a failed auto-login
     * does not hold the user on the splash screen.
     */
    private void doLogin(){
        UserManager.getINSTANCE().doLogin(mActivity, username, pwd, new UserManager.OnLoginListener() {
            @Override
            public void onLoginFailed(String message) {
                Intent intent=new Intent();
                intent.setClass(mContext, MainMenuActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onLoginSuccess(LoginAuthenticationData data) {

                Intent intent=new Intent();
                intent.setClass(mContext, MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Returns the installed versionCode as text. If the package lookup fails, it shows a toast and
     * returns "0".
     */
    final String getAppVersion(){
        int versionCode=0;
        try {
            versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        }catch (PackageManager.NameNotFoundException e){
            ToastUtils.showToastMessage("获取版本号异常！", mActivity);
        }
        return String.valueOf(versionCode);
    }


	private void loadSplashCache(){
		img_path= UserInfoContext.getSplashImg(mContext);
		// With no cached path the layout's own image stays. Otherwise the image is loaded from the
		// network with splash_screen as the fallback resource.
		if(StringUtils.isNotEmpty(img_path)){
			ImageLoaderUtil mImageLoaderUtil=new ImageLoaderUtil(mContext);
			mImageLoaderUtil.setImageNetResource(splash_img, SenderRequest.getDownUrl(mActivity) + img_path, R.drawable.splash_screen);
		}
	}

    final void turnToMain(){
        // On a first run the flag is written back to false before the guide opens; the guide then
        // handles login itself.
        if(is_first){
            UserInfoContext.setUserInfoForm(mContext, "is_first", false);
            Intent mainIntent=new Intent();
            mainIntent.setClass(mContext, GuideActivity.class);
            startActivity(mainIntent);
            finish();
        } else {
            // Uses the credentials read in onCreate, so turnToMain relies on onCreate having run
            // first.
            if(UserInfoContext.getAutoLogin(mActivity) && StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(pwd)) {
                doLogin();
            } else {
                UserInfoContext.setUserInfoForm(mActivity, "token", "");

                Intent intent = new Intent();
                intent.setClass(mContext, MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        mActivity = (Activity) mContext;
        username = UserInfoContext.getUserName(mContext);
        pwd = UserInfoContext.getPassword(mContext);

        splash_img=(ImageView)findViewById(R.id.splash_img);

        TextView version_tv = (TextView) findViewById(R.id.version);
        version_tv.setText("当前版本:" + ((LogisticeSenderAPP) getApplication()).getAppVersionName());

        // Example: no stored version (0) gives a first run. Stored 12 with installed 12 is not a
        // first run. Stored 12 with installed 13 is a first run and stores 13, so every upgrade
        // shows the guide again.
        if (UserInfoContext.getLastVersion(mActivity) != 0 && UserInfoContext.getLastVersion(mActivity) == Integer.valueOf(getAppVersion())) {
            UserInfoContext.setUserInfoForm(mActivity, "is_first", false);
        } else {
            //首次启动
            UserInfoContext.setUserInfoForm(mActivity, "is_first", true);
            UserInfoContext.setUserInfoForm(mActivity, "last_version", Integer.valueOf(getAppVersion()));
        }

        is_first = UserInfoContext.getIsFirst(mContext);

        // Push broker details are requested only when the application's static newPushService flag
        // is set.
        if (LogisticeSenderAPP.newPushService) {
            UserManager.getINSTANCE().getPushBrokerInfo();
        }

        // 用于加载缓存的闪屏图片
        loadSplashCache();

        // 启动屏计时器，三秒钟之后：检查版本
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread once the three-second delay has passed.
                mAppVersion = getAppVersion();
                mRequest= new SenderRequest(mActivity);

                // The cached splash version is turned into text and sent with the app version, so
                // the server can report a newer splash image.
                String local_version ="" + UserInfoContext.getSplashVersion(mContext);
                mRequest.checkNewVersion(mAppVersion, local_version, false, new RequestListenner() {
                    @Override
                    public void onFailure(int responseCode) {
                        turnToMain();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        ResResult mResResult = (ResResult) obj;
                        // Config entries are cached before the result code is checked, so they are
                        // stored whatever the code turns out to be.
                        CheckConfigData configData = JSON.parseObject(mResResult.getData().toString(), CheckConfigData.class);
                        if (configData.getConfigList() != null && configData.getConfigList().size() > 0) {
                            for (ConfigEntity config : configData.getConfigList()) {
                                CacheUtils.getGlobalCache(mContext).put(config.getConfigCode(), config.getConfigVal());
                            }
                        }

                        if(mResResult.getResultCode()==0){
                            CheckConfigData mCurrenVersionInfoEntity= JSON.parseObject(mResResult.getData().toString(), CheckConfigData.class);
                            // When the server returns version info, the update dialog is shown;
                            // only its cancel callback continues to turnToMain.
                            if(mCurrenVersionInfoEntity.getVersionInfo()!=null){
                                //检测出现存在最新版本
                                UpdateManager mUpdateManager=new UpdateManager(mActivity,"duoduo");
                                mUpdateManager.update(mCurrenVersionInfoEntity.getVersionInfo(), new UpdateManager.CancelClickListener() {
                                    @Override
                                    public void onclick() {
                                        turnToMain();
                                    }
                                });
                            } else {
                                turnToMain();
                            }
                        }else if(mResResult.getResultCode()==1){
                            //发现需要更新启动屏图片
                            CheckConfigData mCheckConfigData= JSON.parseObject(mResResult.getData().toString(), CheckConfigData.class);
                            if(mCheckConfigData.getSceneryInfo()!=null){
                                UserInfoContext.setUserInfoForm(mActivity, "splash_img", mCheckConfigData.getSceneryInfo().getImgPath());
                                UserInfoContext.setUserInfoForm(mActivity, "splash_Version", mCheckConfigData.getSceneryInfo().getVersionCode());
                            }
                            turnToMain();
                        } else {
                            turnToMain();
                        }
                    }

                });
            }
        }, 3000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback on this handler, so the delayed check cannot
        // start activities after this screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
