package com.edu.message.center.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.center.model.entity.MessageCarrier;

/**
 * <p>
 * 消息承载表 Mapper 接口
 * </p>
 */
public interface MessageCarrierMapper extends IBaseMapper<MessageCarrier> {

}
