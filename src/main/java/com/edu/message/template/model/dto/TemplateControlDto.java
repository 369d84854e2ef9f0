package com.edu.message.template.model.dto;

import com.edu.common.base.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * (TemplateControl)实体类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class TemplateControlDto extends BaseDto {


}
