/*
 * Condition kinds that QueryAnalysis supports: EQ for equality, IN for a collection of values.
 */
package com.edu.common.base.query.dto;

/**
 * 查询条件类型
 */
public enum QueryType {
    EQ, IN
}
