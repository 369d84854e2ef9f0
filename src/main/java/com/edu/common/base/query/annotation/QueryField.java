/*
 * Marks a query field for QueryAnalysis, which reads it at run time; type picks the condition and
 * name overrides the column.
 */
package com.edu.common.base.query.annotation;

import com.edu.common.base.query.dto.QueryType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询条件字段：name 为空时取字段名，均转为下划线列名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryField {

    QueryType type() default QueryType.EQ;

    /**
     * A blank name falls back to the field name, so a field userName maps to column user_name.
     */
    String name() default "";
}
