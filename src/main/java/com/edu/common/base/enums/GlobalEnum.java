/*
 * Holder of shared enums; WHETHER maps yes and no to the strings "1" and "0", as BaseQueryDto uses
 * for its delete flag.
 */
package com.edu.common.base.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 全局枚举
 */
public class GlobalEnum {

    /**
     * 是否
     */
    @Getter
    @AllArgsConstructor
    public enum WHETHER {
        YES("1"), NO("0");

        private final String value;
    }
}
