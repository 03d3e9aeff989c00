/*
 * Reads and writes user settings in the private SharedPreferences file named UserInfo. Each getter
 * opens the file and returns a fixed default when its key is absent, and setUserInfoForm writes
 * any key into the same file. Login state is the exception: it comes from a static flag instead.
 */
package com.brametra.logisticssender.comm.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.brametra.logisticssender.LogisticeSenderAPP;

public class UserInfoContext {
	
	/* is_first */
	public static boolean getIsFirst(Context cxt){
		SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		// Defaults to true, so a fresh install reports a first run until is_first is saved as
		// false.
		return pstore.getBoolean("is_first", true);
	}

	/* is_login */
	public static boolean getIsLogin(Context cxt){
		// Ignores cxt and returns the static flag on the application class, not a stored
		// preference.
		return LogisticeSenderAPP.logInFlag;
	}
	/**
	 * 是否自动登录
	 * @param cxt
	 * @return
	 */
	public static boolean getAutoLogin(Context cxt){
		SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		return pstore.getBoolean("auto_login", false);
	}
	
	public static String getSplashImg(Context cxt){
		SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		return pstore.getString("splash_img", "");
	}
	/**
	 * 上次保存的版本号
	 * @param cxt
	 * @return
	 */
	public static int getLastVersion(Context cxt){
		SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		return pstore.getInt("last_version", 0);
	}
	/**
	 * 启动图片版本
	 * @param cxt
	 * @return
	 */
	public static int getSplashVersion(Context cxt){
		SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		// The key is spelled splash_Version; keys are case-sensitive, so writers must use exactly
		// this spelling.
		return pstore.getInt("splash_Version", 0);
	}
	
	/*token */
    public static String getToken(Context cxt){
        SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return pstore.getString("token", "");
    }
    
   /* password */
    public static String getPassword(Context cxt){
        SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return pstore.getString("password", "");
    }   

    /*username */
    public static String getUserName(Context cxt){
        SharedPreferences pstore = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return pstore.getString("username", "");
    }
    
	/**
	 * 保存值到SharedPreferences
	 * @param cxt
	 * @param name	要保存的值对应的key
	 * @param value	要保存的值的value
	 */
	public static void setUserInfoForm(Context cxt, String name, Object value){
		SharedPreferences.Editor pEditor = cxt.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
		// Only String, Integer and Boolean values are written; any other type, or null, writes
		// nothing, but commit still runs.
		if(value instanceof String){
			pEditor.putString(name, (String)value);
		}else if(value instanceof Integer){
			pEditor.putInt(name, (Integer)value);
		}else if(value instanceof Boolean){
			pEditor.putBoolean(name, (Boolean)value);
		}
		// commit writes synchronously and returns whether it succeeded; that result is discarded
		// here.
		pEditor.commit();
	}
}
