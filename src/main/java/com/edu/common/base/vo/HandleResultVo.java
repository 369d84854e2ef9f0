/*
 * Outcome of a batch action; ResultUtils fills the message, success and fail counts and errors,
 * but not totalCount.
 */
package com.edu.common.base.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 批量处理结果
 */
@Data
public class HandleResultVo implements Serializable {

    private String msg;

    private Integer totalCount;

    private Integer successCount;

    private Integer failCount;

    private List<String> errors;
}
