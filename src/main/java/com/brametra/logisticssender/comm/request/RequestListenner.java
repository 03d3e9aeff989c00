/*
 * Callback for request outcomes: an int error number, or an untyped success result.
 */
package com.brametra.logisticssender.comm.request;

public interface RequestListenner {
    public void onFailure(int errorNo);
    public void onSuccess(Object obj);
}
