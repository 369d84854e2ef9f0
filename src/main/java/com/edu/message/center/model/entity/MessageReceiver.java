/*
 * Stores one row in mc_message_receiver for each recipient of a message. The row links a messageId
 * to a toUser and carrier, and keeps the read and reply state as short strings of at most two
 * characters.
 */
package com.edu.message.center.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 消息接收人
 */
@Entity
@Table(name = "mc_message_receiver")
@TableName(value = "mc_message_receiver")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class MessageReceiver extends BaseEntity {


    /**
     * 消息Id
     */
    @Column
    private Long messageId;


    /**
     * 接收用户
     */
    @Column
    private String toUser;


    /**
     * 承接应用
     */
    @Column
    private String carrier;


    /**
     * 是否已读
     */
    @Column(length = 2)
    private String readFlag;

    /**
     * 是否回复
     */
    @Column(length = 2)
    private String replyFlag;

    /**
     * Sets only the link fields. readFlag and replyFlag stay null, so callers that need a default
     * read state must set it themselves.
     */
    public MessageReceiver(Long messageId, String toUser, String carrier) {
        this.messageId = messageId;
        this.toUser = toUser;
        this.carrier = carrier;
    }

}
