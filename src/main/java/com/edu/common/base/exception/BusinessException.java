/*
 * Unchecked exception whose message is the getMsg() text of the given error code.
 */
package com.edu.common.base.exception;

/**
 * 业务异常，消息取自错误码
 */
public class BusinessException extends RuntimeException {

    public BusinessException(ErrorCode errorCode) {
        super(errorCode.getMsg());
    }
}
