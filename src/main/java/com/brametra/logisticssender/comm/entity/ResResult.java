/*
 * Carries a result code, an error message and an untyped data payload; the code starts at 0 and
 * the other two at null.
 */
package com.brametra.logisticssender.comm.entity;

public class ResResult {

	private int resultCode = 0;

	private String errMessage = null;
	
	/**
	 * Typed as Object, so callers cast it to the payload type they expect.
	 */
	private Object data = null;

	public Object getData() {
		return data;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public int getResultCode() {
		return resultCode;
	}
	
	public void setData(Object data) {
		this.data = data;
	}


	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

}
