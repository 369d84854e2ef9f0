/*
 * Serializable base for transfer objects, carrying only a Long id with Lombok accessors.
 */
package com.edu.common.base.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 传输基类
 */
@Data
public class BaseDto implements Serializable {

    private Long id;
}
