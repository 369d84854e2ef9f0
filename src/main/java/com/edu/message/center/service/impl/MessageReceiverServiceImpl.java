/*
 * Keeps one receiver row per target user for a message and carrier, each starting as unread and
 * unreplied. Removes these rows by message id when messages are deleted. The boolean results
 * report whether every write succeeded.
 */
package com.edu.message.center.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.message.center.mapper.MessageReceiverMapper;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.entity.MessageReceiver;
import com.edu.message.center.model.query.MessageQueryDto;
import com.edu.message.center.service.MessageReceiverService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息接收者表 服务实现类
 * </p>
 *
 */
@Service
public class MessageReceiverServiceImpl extends BaseServiceImpl<MessageReceiverMapper, MessageReceiver> implements MessageReceiverService {


    @Override
    public Boolean setMessageReceivers(Message message, String carrier, List<String> toUsers) {
        // Counts successful inserts, so the method returns true only when every user got a row.
        // For example, 3 users with 2 inserts gives false. An empty list gives 0 == 0, so true.
        Integer count = 0;
        for (String toUser : toUsers) {
            MessageReceiver receiver = new MessageReceiver(message.getId(), toUser, carrier);
            // New receivers begin unread and unreplied, matching the flags set on the message
            // itself.
            receiver.setReadFlag(GlobalEnum.WHETHER.NO.getValue());
            receiver.setReplyFlag(GlobalEnum.WHETHER.NO.getValue());
            Boolean result = receiver.insert();
            if (result) {
                count++;
            }
        }

        return toUsers.size() == count;
    }

    @Override
    public Boolean deleteByMessageIds(List<Long> messageIds) {
        MessageQueryDto queryDto = new MessageQueryDto(messageIds);
        // Matches rows by the message ids carried in the MessageQueryDto, the same pattern the
        // carrier service uses.
        QueryWrapper<MessageReceiver> queryWrapper = QueryAnalysis.getQueryWrapper(MessageReceiver.class, queryDto);

        return super.remove(queryWrapper);
    }

}
