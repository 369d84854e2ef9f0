/*
 * Thin wrappers over Hutool and java.util.Arrays.
 */
package com.edu.common.util;

import cn.hutool.core.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 公共工具
 */
public class PubUtils {

    /**
     * null，或空字符串、空集合、空数组
     */
    public static boolean isNull(Object obj) {
        // Besides null, an empty string, collection, map or array also counts; a blank string such
        // as " " does not.
        return ObjectUtil.isEmpty(obj);
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... array) {
        // The list is a fixed-size view of the array: add and remove throw, and set writes through
        // to the array.
        return Arrays.asList(array);
    }
}
