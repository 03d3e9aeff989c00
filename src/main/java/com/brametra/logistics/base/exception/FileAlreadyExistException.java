/*
 * Checked exception for a file that already exists; it only passes its message to BaseException.
 */
package com.brametra.logistics.base.exception;

/**
 * 文件已存在时抛出的异常
 */
public class FileAlreadyExistException extends BaseException {
    public FileAlreadyExistException(String detailMessage) {
        super(detailMessage);
    }
}
