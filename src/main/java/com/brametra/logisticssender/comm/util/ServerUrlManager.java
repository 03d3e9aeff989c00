/*
 * Picks the base URLs for the dispatch, wap, image and download servers from an environment name
 * in the app's manifest meta-data. The URLs are handed out through a lazily created single
 * instance. The constructor resolves all four prefixes once into static fields from string
 * resources. The image, download and wap getters prefer a value stored in the global cache and
 * fall back to the resource value only when the cached string is null or empty. getDisUrlPrefix
 * has no cache override and returns the resource value directly.
 */
package com.brametra.logisticssender.comm.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务器地址管理器
 */
public class ServerUrlManager {
    /**
     * Set only inside the constructor's lookup branch, and used by the getters to reach the global
     * cache.
     */
    private Context mContext;
    //单例
    private static ServerUrlManager INSTANCE;
    //调度服务器地址
    private static String DIS_URL_PREFIX;
    //wap地址
    private static String WAP_URL_PREFIX;
    //图片服务器地址
    private static String IMG_URL_PREFIX;
    //下载地址
    private static String DL_URL_PREFIX;

    private ServerUrlManager() {
        // The prefixes are static, so this guard skips the lookup once they have been resolved.
        if (DIS_URL_PREFIX == null) {
            mContext = LogisticeSenderAPP.context();
            Resources resource = mContext.getResources();
            //读取AndroidMainfest里配置的环境
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(),
                                PackageManager.GET_META_DATA);
                // Needs metaData and the "com.duoduo.server" entry to exist; only
                // NameNotFoundException is caught below.
                String server = applicationInfo.metaData
                        .get("com.duoduo.server").toString();
                // For example, "debug" selects the debug_* strings, while any value other than
                // test, ali or debug falls to the default branch and uses the ali_* strings.
                switch (server) {
                    case "test":
                        DIS_URL_PREFIX = resource.getString(R.string.test_dis_url);
                        WAP_URL_PREFIX = resource.getString(R.string.test_wap_url);
                        IMG_URL_PREFIX = resource.getString(R.string.test_img_url);
                        DL_URL_PREFIX = resource.getString(R.string.test_dl_url);
                        break;
                    case "ali":
                        DIS_URL_PREFIX = resource.getString(R.string.ali_dis_url);
                        WAP_URL_PREFIX = resource.getString(R.string.ali_wap_url);
                        IMG_URL_PREFIX = resource.getString(R.string.ali_img_url);
                        DL_URL_PREFIX = resource.getString(R.string.ali_dl_url);
                        break;
                    case "debug":
                        DIS_URL_PREFIX = resource.getString(R.string.debug_dis_url);
                        WAP_URL_PREFIX = resource.getString(R.string.debug_wap_url);
                        IMG_URL_PREFIX = resource.getString(R.string.debug_img_url);
                        DL_URL_PREFIX = resource.getString(R.string.debug_dl_url);
                        break;
                    default:
                        DIS_URL_PREFIX = resource.getString(R.string.ali_dis_url);
                        WAP_URL_PREFIX = resource.getString(R.string.ali_wap_url);
                        IMG_URL_PREFIX = resource.getString(R.string.ali_img_url);
                        DL_URL_PREFIX = resource.getString(R.string.ali_dl_url);
                        break;
                }
            } catch (PackageManager.NameNotFoundException e) {
                //如果读取不到 则默认为ali环境
                e.printStackTrace();
                // Uses the same ali_* set as the default branch, so an unreadable package info and
                // an unknown environment name give identical prefixes.
                DIS_URL_PREFIX = resource.getString(R.string.ali_dis_url);
                WAP_URL_PREFIX = resource.getString(R.string.ali_wap_url);
                IMG_URL_PREFIX = resource.getString(R.string.ali_img_url);
                DL_URL_PREFIX = resource.getString(R.string.ali_dl_url);
            }
        }
    }

    /**
     * Created on first call, so the application context from LogisticeSenderAPP must be available
     * by then.
     */
    public static ServerUrlManager getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new ServerUrlManager();
        }
        return INSTANCE;
    }

    public String getDisUrlPrefix() {
        return DIS_URL_PREFIX;
    }

    public String getDlUrlPrefix() {
        // A cached APK_PRE_URL overrides the configured prefix whenever it holds any characters.
        String downloadUrlPrefix = CacheUtils.getGlobalCache(mContext).getAsString("APK_PRE_URL");
        // !isNotEmpty is true only for null or empty strings, so a whitespace-only cached value is
        // still returned as the prefix.
        if (!StringUtils.isNotEmpty(downloadUrlPrefix)) {
            downloadUrlPrefix = DL_URL_PREFIX;
        }
        return downloadUrlPrefix;
    }

    public String getImgUrlPrefix() {
        // Works the same way as the download prefix, but with the PIC_PRE_URL cache key and
        // IMG_URL_PREFIX as the fallback.
        String picUrlPrefix = CacheUtils.getGlobalCache(mContext).getAsString("PIC_PRE_URL");
        if (!StringUtils.isNotEmpty(picUrlPrefix)) {
            picUrlPrefix = IMG_URL_PREFIX;
        }
        return picUrlPrefix;
    }

    /**
     * 获取wap的url前缀
     */
    public String getWapUrlPrefix() {
        // Works the same way as the download prefix, but with the WAP_PRE_URL cache key and
        // WAP_URL_PREFIX as the fallback.
        String wapUrlPrefix = CacheUtils.getGlobalCache(mContext).getAsString("WAP_PRE_URL");
        if (!StringUtils.isNotEmpty(wapUrlPrefix)) {
            wapUrlPrefix = WAP_URL_PREFIX;
        }
        return wapUrlPrefix;
    }
}
