package com.edu.common.base.exception;

/**
 * 错误码：{@link BusinessException} 的消息来源
 */
public interface ErrorCode {

    String getMsg();
}
