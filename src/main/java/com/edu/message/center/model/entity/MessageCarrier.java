package com.edu.message.center.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 消息承载
 */
@Entity
@Table(name = "mc_message_carrier")
@TableName("mc_message_carrier")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class MessageCarrier extends BaseEntity {

    /**
     * 消息id
     */
    @Column
    private Long messageId;


    /**
     * 承载者
     */
    @Column
    private String carrier;


}
