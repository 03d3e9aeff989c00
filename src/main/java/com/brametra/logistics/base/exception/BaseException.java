/*
 * Root checked exception for application errors; it carries only a message.
 */
package com.brametra.logistics.base.exception;

/**
 * 软件相关异常的基类
 */
public class BaseException extends Exception {

    public BaseException(String detailMessage) {
        super(detailMessage);
    }
}
