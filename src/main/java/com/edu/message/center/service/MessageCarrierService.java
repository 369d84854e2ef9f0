package com.edu.message.center.service;

import com.edu.common.core.service.BaseService;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.entity.MessageCarrier;

import java.util.List;

/**
 * <p>
 * 消息传输载体 服务类
 * </p>
 *
 */
public interface MessageCarrierService extends BaseService<MessageCarrier> {

    /**
     * 增加消息传递载体
     *
     * @param message message
     * @param carrier carrier
     * @return Boolean
     */
    Boolean setMessageCarrier(Message message, String carrier);

    /**
     * 根据消息id集合删除消息传输载体
     *
     * @param messageIds messageIds
     * @return Boolean
     */
    Boolean deleteByMessageIds(List<Long> messageIds);
}
