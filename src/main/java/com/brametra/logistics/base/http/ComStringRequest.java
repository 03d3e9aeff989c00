/*
 * Builds a Volley string request whose form parameters carry a source type, the app channel, a
 * transaction code, the app version code and a token, plus an optional JSON payload. Each subclass
 * supplies only that payload through putData, and getParams merges it with the fixed fields.
 */
package com.brametra.logistics.base.http;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brametra.logistics.App;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class ComStringRequest extends StringRequest {
    private final String txCode;
    private final String token;
    public ComStringRequest(int method, String url,String txCode,String token, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // An empty or null transaction code fails here at construction; the token is stored
        // without any check.
        if(txCode== null|| TextUtils.isEmpty(txCode)){throw new IllegalArgumentException("txCode == null");}
        this.txCode=txCode;
        this.token=token;
    }

    @Override
    protected Map<String, String> getParams(){
        Map<String, String> params = new HashMap<>();
        params.put("sourceType", "0");
        params.put("appstore",((App) App.getApplication()).getAppChannel());
        params.put("txcode", this.txCode);
        params.put("versionCode",  ((App) App.getApplication()).getAppVersionCode());
        params.put("token",this.token);
        // putData runs again on each getParams call, so the payload is rebuilt each time; a null
        // result leaves the "data" key out entirely.
        JSONObject data = putData();
        if(data!=null){
            params.put("data",data.toString());
        }
        return params;
    }

    /** Request-specific payload, sent as the "data" parameter; null sends none. */
    public abstract JSONObject putData();


}
