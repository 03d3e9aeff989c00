/*
 * Holds a single message-code identifier that stays null until setMessageCode assigns a value to
 * it.
 */
package com.brametra.logisticssender.comm.entity.user;

public class CaptchaData {
    private String messageCode = null; // 验证码id

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
