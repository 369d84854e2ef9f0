/*
 * Input for creating or renaming an application; beyond what BaseDto holds, it carries only the
 * name.
 */
package com.edu.message.client.model.dto;

import com.edu.common.base.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 传输:应用表
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ApplicationDto extends BaseDto {

    private String name;
}
