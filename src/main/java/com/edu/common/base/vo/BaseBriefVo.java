/*
 * Serializable base for brief response objects, carrying only a Long id.
 */
package com.edu.common.base.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 简要应答基类
 */
@Data
public class BaseBriefVo implements Serializable {

    private Long id;
}
