package com.brametra.logisticssender.comm.entity.push;

/**
 * 推送消息的消息部分
 */
public class MessageInfoEntity {

}
