/*
 * Base for query inputs: page number and page size, which default to 1 and 10, and a delete flag
 * that QueryAnalysis turns into an equality condition because of its QueryField mark.
 */
package com.edu.common.base.dto;

import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.query.annotation.QueryField;
import com.edu.common.base.query.dto.QueryType;

import java.io.Serializable;

import lombok.Data;

/**
 * 查询基类：分页参数与删除标识
 */
@Data
public class BaseQueryDto implements Serializable {

    /**
     * 页码，从1开始
     */
    private Integer pageNum = 1;

    /**
     * 每页条数
     */
    private Integer pageSize = 10;

    @QueryField(type = QueryType.EQ)
    private String deleteFlag;

    /**
     * 只查询未删除数据
     */
    public void queryUnDelete() {
        // Sets the flag to "0" (WHETHER.NO), so the generated query keeps only rows whose delete
        // flag column equals "0".
        this.deleteFlag = GlobalEnum.WHETHER.NO.getValue();
    }
}
