package com.brametra.logisticssender.widget.callcar.fragment;

import com.alibaba.fastjson.JSON;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.uploadimg.UpdateImgData;
import com.brametra.logisticssender.comm.request.RequestListenner;

/**
 * Handles the upload reply for one photo slot.
 */
class CallCarStep2Fragment$18 implements RequestListenner {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$18(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {

        ResResult resResult = (ResResult) obj;
        UpdateImgData uuData = JSON.parseObject(resResult.getData().toString(),
                UpdateImgData.class);
        
        // Only a success adds the path. A server error resets the slot named by the returned
        // imgId.
        if (resResult.getResultCode() == 0) {

        	fragment.goods_img.add(uuData.getImgPath());
        }else{
        	fragment.resetImage(uuData.getImgId());
        }
    }

    @Override
    public void onFailure(int errorCode) {
    	// On a network failure the slot reset is whichever one picnum names at that moment.
    	fragment.resetImage(fragment.picnum);
    }
}
