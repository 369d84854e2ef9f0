/*
 * One page of results: the total count of matching rows over all pages, and the rows of this page.
 */
package com.edu.common.base.vo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 分页应答
 */
@Data
@AllArgsConstructor
public class PageVo<V> implements Serializable {

    private Long total;

    private List<V> list;
}
