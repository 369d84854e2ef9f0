/*
 * Records and removes which delivery carrier each message uses. Message saving adds one row per
 * carrier, and message deletion removes rows by message id.
 */
package com.edu.message.center.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.message.center.mapper.MessageCarrierMapper;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.entity.MessageCarrier;
import com.edu.message.center.model.query.MessageQueryDto;
import com.edu.message.center.service.MessageCarrierService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息传输载体 服务实现类
 * </p>
 *
 */
@Service
public class MessageCarrierServiceImpl extends BaseServiceImpl<MessageCarrierMapper, MessageCarrier> implements MessageCarrierService {

    @Override
    public Boolean setMessageCarrier(Message message, String carrier) {
        // Needs a message that is already inserted, because getId() must hold its key. The entity
        // saves itself through its own insert().
        MessageCarrier messageCarrier = new MessageCarrier(message.getId(), carrier);

        return messageCarrier.insert();
    }

    @Override
    public Boolean deleteByMessageIds(List<Long> messageIds) {
        // Wrapping the ids in a MessageQueryDto lets QueryAnalysis build the removal condition.
        // The receiver service builds its condition the same way.
        MessageQueryDto queryDto = new MessageQueryDto(messageIds);
        QueryWrapper<MessageCarrier> queryWrapper = QueryAnalysis.getQueryWrapper(MessageCarrier.class, queryDto);

        return super.remove(queryWrapper);
    }

}
