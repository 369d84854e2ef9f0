/*
 * Kinds of write action; each name is the Chinese word that ResultUtils puts at the start of its
 * summary.
 */
package com.edu.common.base.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 操作类型
 */
@Getter
@AllArgsConstructor
public enum ActionTypeEnum {
    ADD("新增"), UPDATE("修改"), DELETE("删除");

    private final String name;
}
