/*
 * Adds two custom list queries to the base mapper. Both take the same MessageQueryDto criteria and
 * return MessageVo rows instead of Message entities.
 */
package com.edu.message.center.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.query.MessageQueryDto;
import com.edu.message.center.model.vo.MessageVo;

import java.util.List;

/**
 * 消息表 Mapper 接口
 */
public interface MessageMapper extends IBaseMapper<Message> {

	List<MessageVo> list(MessageQueryDto queryDto);

    List<MessageVo> listMySend(MessageQueryDto queryDto);
}
