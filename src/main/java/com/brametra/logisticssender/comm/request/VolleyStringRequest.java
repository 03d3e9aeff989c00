/*
 * Builds Volley POST requests, by default, to the dispatch trade endpoint, passing the trade code
 * and the current user's token to ComStringRequest.
 */
package com.brametra.logisticssender.comm.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.brametra.logistics.base.http.ComStringRequest;
import com.brametra.logisticssender.comm.UserManager;
import com.brametra.logisticssender.comm.util.ServerUrlManager;

public abstract class VolleyStringRequest extends ComStringRequest{
	
	/**
	 * Computed once when the class loads, so later changes to the server prefix do not reach this
	 * URL.
	 */
	public static String DIS_URL = ServerUrlManager.getINSTANCE().getDisUrlPrefix()+"controller.do?trade";
	
	public VolleyStringRequest(String txCode, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		this(Request.Method.POST,txCode,listener,errorListener);
	}
	
	public VolleyStringRequest(int method,String txCode,
			Response.Listener<String> listener, Response.ErrorListener errorListener){
		super(method, DIS_URL, txCode, UserManager.getINSTANCE().getUserToken(), listener, errorListener);
	}
	
}
