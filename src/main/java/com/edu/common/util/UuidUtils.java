/*
 * Gives a random UUID as 32 lowercase hex characters without hyphens.
 */
package com.edu.common.util;

import cn.hutool.core.util.IdUtil;

/**
 * UUID 工具
 */
public class UuidUtils {

    /**
     * 32位无横线 UUID
     */
    public static String getUuid() {
        return IdUtil.simpleUUID();
    }
}
