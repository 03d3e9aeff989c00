package com.brametra.logisticssender.comm.entity.push;

import java.io.Serializable;

/**
 * 推送消息的消息部分
 */
public class MessageInfoEntity implements Serializable {

}
