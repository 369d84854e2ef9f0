package com.edu.message.template.model.query;

import com.edu.common.base.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * (Template)查询使用的实体类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class TemplateQueryDto extends BaseQueryDto {


}
