/*
 * General error codes whose text becomes the message of a BusinessException thrown with them.
 */
package com.edu.common.base.enums;

import com.edu.common.base.exception.ErrorCode;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 通用错误码
 */
@Getter
@AllArgsConstructor
public enum ErrorCodeEnum implements ErrorCode {
    UPDATE_ID_MUST_EXIST("修改时id不能为空"),
    DETAIL_ID_MUST_EXIST("查询详情时id不能为空"),
    DELETE_ID_MUST_EXIST("删除时id不能为空"),
    ACTION_TYPE_ERROR("操作类型错误");

    private final String msg;

    /**
     * Returns the same text as the Lombok getter getMsg(), which is the method ErrorCode declares.
     */
    public String msg() {
        return msg;
    }
}
