/*
 * Builds a MyBatis-Plus QueryWrapper from a query object by reflection: each field that carries
 * QueryField and holds a non-null value adds one condition, and the conditions are joined with
 * AND.
 */
package com.edu.common.core.query.analysis;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.query.annotation.QueryField;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * 根据查询类上的 {@link QueryField} 生成查询条件
 */
public class QueryAnalysis {

    public static <T> QueryWrapper<T> getQueryWrapper(Class<T> entityClass, BaseQueryDto queryDto) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        // Hutool's getFields also returns superclass fields, so the inherited deleteFlag is
        // included; pageNum and pageSize have no annotation and are skipped.
        for (Field field : ReflectUtil.getFields(queryDto.getClass())) {
            QueryField queryField = field.getAnnotation(QueryField.class);
            Object value = ReflectUtil.getFieldValue(queryDto, field);
            // A null value adds no condition and so widens the query; an empty string is not null
            // and still adds column = ''.
            if (queryField == null || value == null) {
                continue;
            }
            // Example: a field statusList with no name gives the column status_list.
            String column = StrUtil.toUnderlineCase(StrUtil.blankToDefault(queryField.name(), field.getName()));
            switch (queryField.type()) {
                case IN:
                    // An IN field must hold a Collection, or this cast throws ClassCastException.
                    Collection<?> values = (Collection<?>) value;
                    if (values.isEmpty()) {
                        // An empty collection adds an always-false condition, so the query returns
                        // no rows.
                        queryWrapper.apply("1 = 0");
                    } else {
                        queryWrapper.in(column, values);
                    }
                    break;
                default:
                    queryWrapper.eq(column, value);
            }
        }
        return queryWrapper;
    }
}
