package com.edu.message.client.model.query;

import com.edu.common.base.dto.BaseQueryDto;

import lombok.Data;

/**
 * 查询:应用表
 *
 */
@Data
public class ApplicationQueryDto extends BaseQueryDto {

}
