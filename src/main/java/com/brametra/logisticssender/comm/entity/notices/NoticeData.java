/*
 * Holds a list of notice entries, kept by reference and null until setMessageList runs.
 */
package com.brametra.logisticssender.comm.entity.notices;

import java.util.List;

/********
 * 通知数据单元
 *
 */
public class NoticeData {
    private List<NoticeEntity> messageList;

    public List<NoticeEntity> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<NoticeEntity> messageList) {
        this.messageList = messageList;
    }

}
