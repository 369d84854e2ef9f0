package com.edu.message.center.service;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.core.service.BaseService;
import com.edu.message.center.model.dto.MessageDto;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.query.MessageQueryDto;
import com.edu.message.center.model.vo.MessageVo;

import java.util.List;

/**
 * <p>
 * 消息服务类
 * </p>
 *
 */
public interface MessageService extends BaseService<Message> {

    /**
     * 查询 （我收到的消息，默认未读）
     *
     * @param queryDto queryDto
     * @return List<MessageVo>
     */
    List<MessageVo> list(MessageQueryDto queryDto);

    /**
     * 查询 （我发送的消息）
     *
     * @param queryDto queryDto
     * @return List<MessageVo>
     */
    List<MessageVo> listMySend(MessageQueryDto queryDto);

    /**
     * 新增消息
     *
     * @param messageDto messageDto
     * @return Boolean
     */
    Boolean save(MessageDto messageDto);

    /**
     * 删除消息
     *
     * @param ids ids
     * @return HandleResultVo 结果
     */
    HandleResultVo delete(Long[] ids);

    /**
     * 已读
     *
     * @param id id
     * @return Boolean
     */
    Boolean read(Long id);

    /**
     * 根据id获取信息对象
     *
     * @param id id
     * @return MessageVo
     */
    MessageVo get(Long id);

    /**
     * 根据id获取信息实体对象
     *
     * @param id id
     * @return Message
     */
    Message getNative(Long id);

}
