package com.edu.message.client.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.client.model.entity.Application;

/**
 * Mapper:应用表
 *
 */
public interface ApplicationMapper extends IBaseMapper<Application> {
}
