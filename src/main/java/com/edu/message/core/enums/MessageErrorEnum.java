/*
 * Error codes for the message center. Each constant carries the Chinese text that ErrorCode.getMsg
 * exposes as the BusinessException message, and that text is what the tests match on failure.
 */
package com.edu.message.core.enums;

import com.edu.common.base.exception.ErrorCode;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 消息中心错误码
 */
@Getter
@AllArgsConstructor
public enum MessageErrorEnum implements ErrorCode {
    USERID_NOT_NULL("用户不能为空"),
    APPLICATION_ID_NOT_NULL("应用id不能为空"),
    MESSAGE_READED("消息已读，不能删除"),
    MESSAGE_REPLYED("消息已回复，不能删除"),
    MESSAGE_NOT_EXISTED("消息不存在"),
    TO_USER_NOT_NULL("接收人不能为空"),
    APPLICATION_NOT_EXISTED("应用不存在"),
    PASSWORD_NOT_NULL("密码不能为空");

    private final String msg;
}
