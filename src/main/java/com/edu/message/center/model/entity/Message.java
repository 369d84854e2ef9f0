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
 * 消息
 */
@Entity
@Table(name = "mc_message")
@TableName("mc_message")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class Message extends BaseEntity {

    /**
     * 发送人
     */
    @Column
    private String fromUser;

    /**
     * 应用Id
     */
    @Column
    private Long appId;

    /**
     * 标题
     */
    @Column
    private String title;

    /**
     * 内容
     */
    @Column(length = 4000)
    private String content;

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

}
