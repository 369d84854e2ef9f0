/*
 * Builds response envelopes; ok wraps any data with code 200 and message "success".
 */
package com.edu.common.base.vo;

/**
 * 应答构造
 */
public class ResultMapper {

    public static <T> ResultVo<T> ok(T data) {
        return new ResultVo<>(200, "success", data);
    }
}
