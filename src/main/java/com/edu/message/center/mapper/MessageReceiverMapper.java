package com.edu.message.center.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.center.model.entity.MessageReceiver;

/**
 * 消息接受人 Mapper 接口
 */
public interface MessageReceiverMapper extends IBaseMapper<MessageReceiver> {

}
