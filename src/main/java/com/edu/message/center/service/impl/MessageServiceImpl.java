/*
 * Handles the lifecycle of messages: listing received and sent messages, saving, deleting, reading
 * and fetching. Saving writes the message row first and then hands its id to the carrier and
 * receiver services, all inside one transaction. Deleting skips messages that are already read or
 * replied to. It removes the rest along with their carrier and receiver rows. It then builds a
 * count-based result through ResultUtils. Lookups by id go through getNative, which throws when
 * the row is absent.
 */
package com.edu.message.center.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.extra.cglib.CglibUtil;

import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.message.ResultUtils;
import com.edu.message.center.mapper.MessageMapper;
import com.edu.message.center.model.dto.MessageDto;
import com.edu.message.center.model.entity.Message;
import com.edu.message.center.model.query.MessageQueryDto;
import com.edu.message.center.model.vo.MessageVo;
import com.edu.message.center.service.MessageCarrierService;
import com.edu.message.center.service.MessageReceiverService;
import com.edu.message.center.service.MessageService;
import com.edu.message.core.enums.MessageErrorEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息服务实现类
 * </p>
 *
 */
@Service
public class MessageServiceImpl extends BaseServiceImpl<MessageMapper, Message> implements MessageService {

    @Autowired
    private MessageCarrierService messageCarrierService;

    @Autowired
    MessageReceiverService messageReceiverService;

    @Autowired
    private MessageMapper messageMapper;

    @Autowired
    private ResultUtils resultUtils;

    @Override
    public List<MessageVo> list(MessageQueryDto queryDto) {
        // Both the receiving user and the application id are required; a null in either fails the
        // assertion before any query runs.
        Assert.notNull(queryDto.getToUser(), MessageErrorEnum.USERID_NOT_NULL.getMsg());
        Assert.notNull(queryDto.getAppId(), MessageErrorEnum.APPLICATION_ID_NOT_NULL.getMsg());
        // A blank read flag defaults to unread, so callers get only unread messages unless they
        // ask otherwise.
        if (StringUtils.isBlank(queryDto.getReadFlag())) {
            queryDto.setReadFlag(GlobalEnum.WHETHER.NO.getValue());
        }
        //查询未删除数据
        queryDto.queryUnDelete();
        return messageMapper.list(queryDto);
    }

    @Override
    public List<MessageVo> listMySend(MessageQueryDto queryDto) {
        // Sent messages are keyed by the sender instead of the receiver.
        Assert.notNull(queryDto.getFromUser(), MessageErrorEnum.USERID_NOT_NULL.getMsg());
        Assert.notNull(queryDto.getAppId(), MessageErrorEnum.APPLICATION_ID_NOT_NULL.getMsg());
        //查询未删除数据
        queryDto.queryUnDelete();
        QueryAnalysis.getQueryWrapper(Message.class, queryDto);
        return messageMapper.listMySend(queryDto);
    }

    @Override
    @Transactional(rollbackOn = Exception.class)
    public Boolean save(MessageDto messageDto) {
        return persist(messageDto, ActionTypeEnum.ADD);
    }

    @Override
    public HandleResultVo delete(Long[] ids) {
        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        // Ids with no matching row are simply absent here, so totalCount counts only messages that
        // exist.
        List<Message> messages = super.listByIds(PubUtils.asList(ids));
        HandleResultVo handleResultVo = new HandleResultVo();
        List<String> errorList = new ArrayList<>();
        Integer totalCount = 0;
        Integer successCount = 0;
        if (!messages.isEmpty() && messages.size() != 0) {
            List<Long> messageIds = new ArrayList<>();
            for (Message message : messages) {
                // A read message is reported first even if it was also replied to. Each rejected
                // message adds exactly one error entry.
                if (message.getReadFlag().equals(GlobalEnum.WHETHER.YES.getValue())) {
                    errorList.add(MessageErrorEnum.MESSAGE_READED.getMsg());
                } else if (message.getReplyFlag().equals(GlobalEnum.WHETHER.YES.getValue())) {
                    errorList.add(MessageErrorEnum.MESSAGE_REPLYED.getMsg());
                } else {
                    messageIds.add(message.getId());
                }
            }
            // Carrier and receiver rows are removed for the same accepted ids, so no orphan rows
            // remain for deleted messages.
            super.removeByIds(messageIds);
            messageCarrierService.deleteByMessageIds(messageIds);
            messageReceiverService.deleteByMessageIds(messageIds);
            totalCount = messages.size();
            // Because each rejected message adds one error, success is found by subtraction. For
            // example, 3 found with 1 already read gives 3 - 1 = 2.
            successCount = totalCount - errorList.size();
        } else {
            // When no requested id exists, totalCount and successCount both stay 0.
            errorList.add(MessageErrorEnum.MESSAGE_NOT_EXISTED.getMsg());
        }
        handleResultVo.setTotalCount(totalCount);
        return resultUtils.getResult(ActionTypeEnum.DELETE, handleResultVo, successCount, errorList);
    }

    @Override
    public Boolean read(Long id) {
        Assert.notNull(id, ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        // getNative throws when the id is unknown, so message is never null here.
        Message message = this.getNative(id);
        message.setReadFlag(GlobalEnum.WHETHER.YES.getValue());
        return message.updateById();
    }

    @Override
    public MessageVo get(Long id) {
        // CglibUtil.copy fills a new MessageVo from the entity's matching properties.
        return CglibUtil.copy(this.getNative(id), MessageVo.class);
    }

    @Override
    public Message getNative(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        Message message = super.getById(id);
        if (null == message) {
            throw new BusinessException(MessageErrorEnum.MESSAGE_NOT_EXISTED);
        }
        return message;
    }

    private Boolean persist(MessageDto messageDto, ActionTypeEnum actionType) {
        // A null or empty recipient list is rejected before anything is written.
        if (!PubUtils.isNull(messageDto.getToUsers()) && !messageDto.getToUsers().isEmpty()) {
            switch (actionType) {
                case ADD:
                    //将消息Dto转换为消息对象
                    Message message = CglibUtil.copy(messageDto, Message.class);

                    setUnreadAndUnreplied(message);
                    // The insert fills in the message id, which the carrier and receiver rows
                    // below depend on.
                    Boolean result = message.insert();

                    if (result && !messageDto.getToUsers().isEmpty()) {
                        // Each map sends carrier names to user lists. For example, [{c1:[u1,u2]}]
                        // writes one carrier row for c1 and two receiver rows. The returned result
                        // comes from the last carrier or receiver call made.
                        for (Map<String, List<String>> map : messageDto.getToUsers()) {
                            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                                String carrier = entry.getKey();
                                List<String> toUsers = entry.getValue();

                                result = messageCarrierService.setMessageCarrier(message, carrier);
                                if (!toUsers.isEmpty()) {
                                    result = messageReceiverService.setMessageReceivers(message, carrier, toUsers);
                                }
                            }
                        }
                    }
                    return result;
                // Only ADD is handled; any other action type is rejected.
                default:
                    throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
            }
        } else {
            throw new BusinessException(MessageErrorEnum.TO_USER_NOT_NULL);
        }
    }

    private void setUnreadAndUnreplied(Message message) {
        message.setReadFlag(GlobalEnum.WHETHER.NO.getValue());
        message.setReplyFlag(GlobalEnum.WHETHER.NO.getValue());
    }
}
