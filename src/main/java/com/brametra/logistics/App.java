/*
 * Base Application that, in onCreate, publishes the application context and instance through
 * static accessors and records whether the build is debuggable. It then runs the subclass hook
 * afterCreate, creates the shared Volley request queue and configures the process-wide image
 * loader. Version name, version code and channel are read from the package manager on demand, and
 * the two version values are cached. Static accessors return null until onCreate has run, and the
 * request queue is still null while afterCreate runs.
 */
package com.brametra.logistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用程序
 *
 *
 */
public abstract class App extends Application {

    /**
     * Assigned in onCreate from getApplicationContext, so it stays null before the Application is
     * created.
     */
    private static Context CONTEXT;

    private static boolean DEBUG_MODE = true;

    private static App sInstance;


    public static Context context() {return CONTEXT;}


    public static Application getApplication() {
        return sInstance;
    }

    private List<WeakReference<Activity>> activities = new LinkedList<WeakReference<Activity>>();

    /**
     * Created in onCreate only after afterCreate returns, so a subclass cannot use
     * getMRequestQueue from inside afterCreate.
     */
    private static RequestQueue mQueue;

    /**
     * 获取网络请求队列
     *
     * @return
     */
    public static RequestQueue getMRequestQueue() {
        return mQueue;
    }


    /**
     * 需要重载改方法
     */
    protected abstract void afterCreate();


    /**
     * 获取应用当前版本号
     */
    private String mAppVersionName;
    /**
     * Both version fields hold the value after the first successful lookup; a failed lookup leaves
     * them null, so the next call queries the package manager again.
     */
    private String mAppVersionCode;

    /**
     * 得到应用的版本名称
     *
     */
    public String getAppVersionName() {
        if (mAppVersionName != null)
            return mAppVersionName;// 已经获取过直接返回
        try {

            mAppVersionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure message is returned without being stored, so it is never mistaken for a
            // cached version name.
            return "获取版本号失败";
        }
        return mAppVersionName;
    }

    public String getAppVersionCode() {
        if (mAppVersionCode != null)
            return mAppVersionCode;// 已经获取过直接返回
        try {
            mAppVersionCode = String.valueOf(getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On failure returns Integer.MAX_VALUE as text, "2147483647", and leaves the cache
            // empty.
            return String.valueOf(Integer.MAX_VALUE);
        }

        return mAppVersionCode;
    }


    public abstract String getLoginUserId();


    /**
     * 获取app渠道号
     */
    public String getAppChannel() {
        String cn;
        // Kept as the result whenever the meta-data lookup below fails.
        cn = "16880000";
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // A missing meta-data bundle or a missing key makes this throw NullPointerException,
            // which the empty catch swallows, so the default channel is returned.
            cn = appInfo.metaData.get("BaiduMobAd_CHANNEL").toString().trim();

        } catch (Exception e) {
        }
        return cn;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CONTEXT = getApplicationContext();
        sInstance = this;
        // Tests the FLAG_DEBUGGABLE bit of the installed application's flags.
        App.DEBUG_MODE = ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Runs after CONTEXT and sInstance are set, so the subclass can already use context() and
        // getApplication().
        afterCreate();

        mQueue = Volley.newRequestQueue(getApplicationContext());

        // 配置参数信息
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
                sInstance).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(this, 60 * 1000, 60 * 1000)).build();
        // 初始化ImageLoader配置信息
        if (!ImageLoader.getInstance().isInited()) {
            // The configuration above runs loads at NORM_PRIORITY - 2 (5 - 2 = 3), keeps one size
            // per image in memory, names disk files by MD5, caps the disk cache at 50 * 1024 *
            // 1024 = 52,428,800 bytes, runs the newest queued task first and uses 60-second
            // connect and read timeouts. It is applied only if the singleton loader is not yet
            // initialized.
            ImageLoader.getInstance().init(imageLoaderConfiguration);
        }
    }
}
