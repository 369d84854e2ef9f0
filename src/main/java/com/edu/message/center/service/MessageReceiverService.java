package com.edu.message.center.service;

import com.edu.common.core.service.BaseService;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.entity.MessageReceiver;

import java.util.List;

/**
 * <p>
 * 消息接收者服务类
 * </p>
 *
 */
public interface MessageReceiverService extends BaseService<MessageReceiver> {

    /**
     * 新增消息接受者
     *
     * @param message message
     * @param carrier carrier
     * @param toUsers toUsers
     * @return Boolean
     */
    Boolean setMessageReceivers(Message message, String carrier, List<String> toUsers);

    /**
     * 根据消息id集合删除消息接收者
     *
     * @param messageIds messageIds
     * @return Boolean
     */
    Boolean deleteByMessageIds(List<Long> messageIds);
}
